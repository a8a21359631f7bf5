/*
 * Gives Koin a builder for MJTStickerChoiceViewModel, a class from an imported library package.
 * Its no-argument constructor leaves the scope and parameters unused.
 */
package id.jalvevio.android.di

import com.zenrovio.mojitokuikit.viewmodel.MJTStickerChoiceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MJTStickerChoiceViewModelDefinition : Function2<Scope, DefinitionParameters, MJTStickerChoiceViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MJTStickerChoiceViewModel {
        return MJTStickerChoiceViewModel()
    }
}
