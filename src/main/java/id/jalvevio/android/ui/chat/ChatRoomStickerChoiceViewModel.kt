/*
 * Packages the arguments of a Koin view-model lookup into a no-argument function, so that
 * MJTStickerChoiceViewModel is resolved only when the function is invoked.
 */
package id.jalvevio.android.ui.chat

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.zenrovio.mojitokuikit.viewmodel.MJTStickerChoiceViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/** Resolves [MJTStickerChoiceViewModel] for the activity through Koin. */
internal class ChatRoomStickerChoiceViewModel(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val state: (() -> Bundle)?, private val owner: () -> ViewModelOwner, private val parameters: (() -> DefinitionParameters)?) : () -> ViewModel {
    /**
     * Every call goes through Koin's getViewModel. For the same store owner and qualifier,
     * Android's ViewModelProvider returns the already created instance. Null qualifier, state or
     * parameters use Koin defaults.
     */
    override fun invoke(): ViewModel = activity.getViewModel(qualifier, state, owner, MJTStickerChoiceViewModel::class, parameters)
}
