package id.jalvevio.android.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each screen's ViewModel is registered through a named definition object, and a ViewModel not
 * listed here cannot be resolved by Koin.
 */
val presentationModule = module {
    viewModel(definition = SplashViewModelDefinition)
    viewModel(definition = MainViewModelDefinition)
    viewModel(definition = CreateGroupViewModelDefinition)
    viewModel(definition = ContactInfoViewModelDefinition)
    viewModel(definition = DiscoverViewModelDefinition)
    viewModel(definition = PrivateBotsViewModelDefinition)
    viewModel(definition = AsteriskViewModelDefinition)
    viewModel(definition = AttachmentContactViewModelDefinition)
    viewModel(definition = AttachmentAudioViewModelDefinition)
    viewModel(definition = JalveVioViewModelFactory)
    viewModel(definition = AuthViewModelFactory)
    viewModel(definition = ChatViewModelDefinition)
    viewModel(definition = ContactListViewModelDefinition)
    viewModel(definition = GroupInfoViewModelFactory)
    viewModel(definition = AddNewParticipantViewModelFactory)
    viewModel(definition = EditInfoGroupViewModelFactory)
    viewModel(definition = GroupInviteLinkViewModelFactory)
    viewModel(definition = SearchParticipantViewModelDefinition)
    viewModel(definition = SyncContactViewModelDefinition)
    viewModel(definition = AccountViewModelDefinition)
    viewModel(definition = StoryViewModelDefinition)
    viewModel(definition = SearchViewModelFactory)
    viewModel(definition = EditProfileViewModelFactory)
    viewModel(definition = DeleteAccountViewModelDefinition)
    viewModel(definition = WallpaperViewModelDefinition)
    viewModel(definition = MJTStickerChoiceViewModelDefinition)
}
