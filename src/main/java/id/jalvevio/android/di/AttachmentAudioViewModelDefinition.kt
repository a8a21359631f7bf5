/*
 * Gives Koin a new AttachmentAudioViewModel on every invoke. It needs nothing from the scope and
 * ignores the definition parameters.
 */
package id.jalvevio.android.di

import id.jalvevio.android.ui.attachment.audio.AttachmentAudioViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AttachmentAudioViewModelDefinition :
    (Scope, DefinitionParameters) -> AttachmentAudioViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AttachmentAudioViewModel {
        return AttachmentAudioViewModel()
    }
}
