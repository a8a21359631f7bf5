/*
 * Builds one Koin view model definition for each of 29 screen view models and adds each one to the
 * Module passed to invoke. Every block follows the same steps: a builder lambda, fresh Options
 * from makeOptions(false), a factory-kind BeanDefinition bound to the module's root scope with no
 * qualifier and no secondary types, then addDefinition followed by setIsViewModel. Dependencies
 * are fetched inside each lambda with scope.get by class, so they are resolved only when a view
 * model is created, not when the module is loaded. Across blocks the only shared state is the
 * qualifier variable, which stays null, and the reassigned options variable.
 */
package id.jalvevio.android.di

import androidx.lifecycle.SavedStateHandle

import com.zenrovio.mojitokuikit.viewmodel.MJTStickerChoiceViewModel

import id.jalvevio.android.JalveVioViewModel
import id.jalvevio.android.ui.attachment.audio.AttachmentAudioViewModel
import id.jalvevio.android.ui.attachment.contact.AttachmentContactViewModel
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentViewModel
import id.jalvevio.android.ui.auth.AuthViewModel
import id.jalvevio.android.ui.call.AsteriskViewModel
import id.jalvevio.android.ui.chat.contact_info.ContactInfoViewModel
import id.jalvevio.android.ui.contact.ContactListViewModel
import id.jalvevio.android.ui.contact.SyncContactViewModel
import id.jalvevio.android.ui.discover.DiscoverViewModel
import id.jalvevio.android.ui.discover.private_bots.PrivateBotsViewModel
import id.jalvevio.android.ui.editprofile.EditProfileViewModel
import id.jalvevio.android.ui.group_info.GroupInfoViewModel
import id.jalvevio.android.ui.group_info.add_new_participant.AddNewParticipantViewModel
import id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupViewModel
import id.jalvevio.android.ui.group_info.invite_link.GroupInviteLinkViewModel
import id.jalvevio.android.ui.group_info.search.SearchParticipantViewModel
import id.jalvevio.android.ui.main.ChatViewModel
import id.jalvevio.android.ui.main.MainViewModel
import id.jalvevio.android.ui.main.fragment.account.AccountViewModel
import id.jalvevio.android.ui.main.group.CreateGroupViewModel
import id.jalvevio.android.ui.media.MediaViewModel
import id.jalvevio.android.ui.media.gallery.GalleryViewModel
import id.jalvevio.android.ui.pengaturan.deleteaccount.DeleteAccountViewModel
import id.jalvevio.android.ui.pengaturan.wallpaper.WallpaperViewModel
import id.jalvevio.android.ui.search.SearchViewModel
import id.jalvevio.android.ui.splash.SplashViewModel
import id.jalvevio.android.ui.story.StoryViewModel

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

// Registers every presentation-layer view model as a Koin factory in the root scope.
object PresentationModuleDefinition : Function1<Module, Unit> {
  /**
   * Mutates the given module in place. Because every definition here carries override false,
   * calling this twice on the same Module would try to add each definition again, and Koin does
   * not let that duplicate replace the first. Implementing Function1<Module, Unit> gives the
   * object the same shape as a Module receiver lambda, so it can be used wherever that function
   * type is expected.
   */
  override fun invoke(module: Module) {
    // Never reassigned, so all 29 definitions are unqualified. Each view model is found by its
    // class alone, and a second definition for the same class would collide with the first instead
    // of sitting beside it under another name.
    var qualifier: Qualifier? = null
    // The lambda receives the resolving scope and the caller's parameters. This one ignores both
    // because SplashViewModel is constructed with no arguments.
    var definition: Function2<Scope, DefinitionParameters, SplashViewModel> = {
          scope: Scope, it: DefinitionParameters ->
      SplashViewModel()
    }
    // makeOptions(false) asks for a definition that does not override and is not created eagerly.
    // A factory is not built at start in any case; its lambda runs only when SplashViewModel is
    // resolved.
    var options: Options = module.makeOptions(false)
    // Arguments in order: the module's root scope as the owning scope, the class the definition is
    // looked up by, the null qualifier, the builder lambda, Kind.Factory so the lambda runs on
    // every resolution, an empty secondary-type list so the definition cannot be found through a
    // supertype, and the options.
    var definition1: BeanDefinition<*> = BeanDefinition(module.rootScope, SplashViewModel::class, qualifier, definition, Kind.Factory,
        emptyList(), options)
    // Puts the definition into the module's collection. Only after this, and after the module is
    // loaded into Koin, can SplashViewModel be resolved.
    module.definitions.addDefinition(definition1)
    // Tags the definition so Koin's Android view model helpers accept it. Those helpers go through
    // ViewModelProvider, which keeps one instance per owner, so the factory lambda runs only when
    // an owner has no instance yet. The tag is set on the same object already held in the module's
    // definitions, so applying it after the add still takes effect.
    definition1.setIsViewModel()
    // Each scope.get resolves by class, with no qualifier and no parameters. The three results are
    // passed by position, so their order must follow AuthViewModel's constructor. If one of these
    // use cases has no definition, the lambda throws when the view model is created, not when this
    // module is added.
    var definition2: Function2<Scope, DefinitionParameters, AuthViewModel> = { scope: Scope, it: DefinitionParameters ->
      AuthViewModel(scope.get(UseCaseModule.LoginWithPhoneNumber::class, null, null), scope.get(UseCaseModule.LoginWithNickName::class, null, null), scope.get(UseCaseModule.GetCountryCodeAuth::class, null, null))
    }
    // Reassigned in every block so that each definition gets its own Options from a new
    // makeOptions(false) call instead of holding the previous block's value.
    options = module.makeOptions(false)
    var definition3: BeanDefinition<*> = BeanDefinition(module.rootScope, AuthViewModel::class, qualifier, definition2, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition3)
    definition3.setIsViewModel()
    // DeleteAccountViewModel depends on a single use case. Like every lambda here except the
    // sticker one, it ignores the DefinitionParameters.
    var definition4: Function2<Scope, DefinitionParameters, DeleteAccountViewModel> = { scope: Scope, it: DefinitionParameters ->
      DeleteAccountViewModel(scope.get(UseCaseModule.DeleteAccount::class, null, null))
    }
    options = module.makeOptions(false)
    var definition5: BeanDefinition<*> = BeanDefinition(module.rootScope, DeleteAccountViewModel::class, qualifier, definition4, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition5)
    definition5.setIsViewModel()
    // Gallery asks for the group delete use case before the contact one. ChatViewModel below uses
    // the opposite order, so each argument list follows its own constructor, and neither can be
    // copied into the other block unchanged.
    var definition6: Function2<Scope, DefinitionParameters, GalleryViewModel> = { scope: Scope, it: DefinitionParameters ->
      GalleryViewModel(scope.get(UseCaseModule.SaveMedia::class, null, null), scope.get(UseCaseModule.DeleteMessageFromGroup::class, null, null), scope.get(UseCaseModule.DeleteMessageFromContact::class, null, null))
    }
    options = module.makeOptions(false)
    var definition7: BeanDefinition<*> = BeanDefinition(module.rootScope, GalleryViewModel::class, qualifier, definition6, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition7)
    definition7.setIsViewModel()
    // SyncContact, CacheContactIdMap and CacheLatestContactLookup are requested in this same order
    // by SyncContactViewModel, CreateGroupViewModel, AddNewParticipantViewModel and
    // SearchParticipantViewModel. Whether those view models share one instance of each use case
    // depends on how the use cases themselves are defined, not on anything in this block.
    var definition8: Function2<Scope, DefinitionParameters, SyncContactViewModel> = { scope: Scope, it: DefinitionParameters ->
      SyncContactViewModel(scope.get(UseCaseModule.SyncContact::class, null, null), scope.get(UseCaseModule.CacheContactIdMap::class, null, null),
          scope.get(UseCaseModule.CacheLatestContactLookup::class, null, null))
    }
    options = module.makeOptions(false)
    var definition9: BeanDefinition<*> = BeanDefinition(module.rootScope, SyncContactViewModel::class, qualifier, definition8, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition9)
    definition9.setIsViewModel()
    // Seven use cases are looked up here. Because the lookups sit inside the lambda, every new
    // ChatViewModel runs all seven scope.get calls again.
    var definition10: Function2<Scope, DefinitionParameters, ChatViewModel> = { scope: Scope, it: DefinitionParameters ->
      ChatViewModel(scope.get(UseCaseModule.UpdateBadgeChat::class, null, null),
          scope.get(UseCaseModule.CacheAccountId::class, null, null),
          scope.get(UseCaseModule.GetUserPresence::class, null, null),
          scope.get(UseCaseModule.GetAttachmentDefaultLocation::class, null, null),
          scope.get(UseCaseModule.UpdateReadTimestampChat::class, null, null),
          scope.get(UseCaseModule.DeleteMessageFromContact::class, null, null),
          scope.get(UseCaseModule.DeleteMessageFromGroup::class, null, null))
    }
    options = module.makeOptions(false)
    var definition11: BeanDefinition<*> = BeanDefinition(module.rootScope, ChatViewModel::class, qualifier, definition10, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition11)
    definition11.setIsViewModel()
    // AccountViewModel, SplashViewModel and StoryViewModel are the three built with no arguments,
    // so their lambdas never touch scope or parameters.
    var definition12: Function2<Scope, DefinitionParameters, AccountViewModel> = { scope: Scope, it: DefinitionParameters ->
      AccountViewModel()
    }
    options = module.makeOptions(false)
    var definition13: BeanDefinition<*> = BeanDefinition(module.rootScope, AccountViewModel::class, qualifier, definition12, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition13)
    definition13.setIsViewModel()
    // The three media-list use cases are passed in contact, group, status order, and that order
    // must match MediaViewModel's constructor.
    var definition14: Function2<Scope, DefinitionParameters, MediaViewModel> = { scope: Scope, it: DefinitionParameters ->
      MediaViewModel(scope.get(UseCaseModule.GetListMediaFromContact::class, null, null),
          scope.get(UseCaseModule.GetListMediaFromGroup::class, null, null),
          scope.get(UseCaseModule.GetListMediaFromStatus::class, null, null))
    }
    options = module.makeOptions(false)
    var definition15: BeanDefinition<*> = BeanDefinition(module.rootScope, MediaViewModel::class, qualifier, definition14, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition15)
    definition15.setIsViewModel()
    // Takes only CacheContactIdMap, the same class also requested by the contact-sync,
    // group-creation, participant and call view models.
    var definition16: Function2<Scope, DefinitionParameters, ContactListViewModel> = { scope: Scope, it: DefinitionParameters ->
      ContactListViewModel(scope.get(UseCaseModule.CacheContactIdMap::class, null, null))
    }
    options = module.makeOptions(false)
    var definition17: BeanDefinition<*> = BeanDefinition(module.rootScope, ContactListViewModel::class, qualifier, definition16, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition17)
    definition17.setIsViewModel()
    // MainViewModel and JalveVioViewModel both take GetAccountId first. Each still resolves it
    // through its own scope.get call.
    var definition18: Function2<Scope, DefinitionParameters, MainViewModel> = { scope: Scope, it: DefinitionParameters ->
      MainViewModel(scope.get(UseCaseModule.GetAccountId::class, null, null),
          scope.get(UseCaseModule.GetDefaultHostFlavor::class, null, null))
    }
    options = module.makeOptions(false)
    var definition19: BeanDefinition<*> = BeanDefinition(module.rootScope, MainViewModel::class, qualifier, definition18, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition19)
    definition19.setIsViewModel()
    // Adds CreateGroup as a fourth argument after the shared contact trio, so the trio keeps the
    // first three positions.
    var definition20: Function2<Scope, DefinitionParameters, CreateGroupViewModel> = { scope: Scope, it: DefinitionParameters ->
      CreateGroupViewModel(scope.get(UseCaseModule.SyncContact::class, null, null), scope.get(UseCaseModule.CacheContactIdMap::class, null, null),
          scope.get(UseCaseModule.CacheLatestContactLookup::class, null, null),
          scope.get(UseCaseModule.CreateGroup::class, null, null))
    }
    options = module.makeOptions(false)
    var definition21: BeanDefinition<*> = BeanDefinition(module.rootScope, CreateGroupViewModel::class, qualifier, definition20, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition21)
    definition21.setIsViewModel()
    // This view model takes both the group and the contact mute use cases, ordered group mute,
    // group unmute, contact unmute, contact mute. GroupInfoViewModel below puts contact mute
    // before contact unmute, so the two lists are not interchangeable.
    var definition22: Function2<Scope, DefinitionParameters, ContactInfoViewModel> = { scope: Scope, it: DefinitionParameters ->
      ContactInfoViewModel(scope.get(UseCaseModule.GetAllMediaFromContact::class, null, null),
          scope.get(UseCaseModule.MuteGroup::class, null, null),
          scope.get(UseCaseModule.UnMuteGroup::class, null, null),
          scope.get(UseCaseModule.UnMuteContact::class, null, null),
          scope.get(UseCaseModule.MuteContact::class, null, null),
          scope.get(UseCaseModule.DeleteMessageFromContact::class, null, null))
    }
    options = module.makeOptions(false)
    var definition23: BeanDefinition<*> = BeanDefinition(module.rootScope, ContactInfoViewModel::class, qualifier, definition22, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition23)
    definition23.setIsViewModel()
    // Takes GetUserPresence, which ChatViewModel also requests, as its second argument after
    // CacheDiscoverModel.
    var definition24: Function2<Scope, DefinitionParameters, DiscoverViewModel> = { scope: Scope, it: DefinitionParameters ->
      DiscoverViewModel(scope.get(UseCaseModule.CacheDiscoverModel::class, null, null),
          scope.get(UseCaseModule.GetUserPresence::class, null, null))
    }
    options = module.makeOptions(false)
    var definition25: BeanDefinition<*> = BeanDefinition(module.rootScope, DiscoverViewModel::class, qualifier, definition24, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition25)
    definition25.setIsViewModel()
    var definition26: Function2<Scope, DefinitionParameters, PrivateBotsViewModel> = { scope: Scope, it: DefinitionParameters ->
      PrivateBotsViewModel(scope.get(UseCaseModule.GetPrivateBots::class, null, null))
    }
    options = module.makeOptions(false)
    var definition27: BeanDefinition<*> = BeanDefinition(module.rootScope, PrivateBotsViewModel::class, qualifier, definition26, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition27)
    definition27.setIsViewModel()
    // Resolves five use cases in the order its constructor expects. CacheContactIdMap sits in the
    // third position here, unlike the second position it has in the contact-sync view models.
    var definition28: Function2<Scope, DefinitionParameters, AsteriskViewModel> = { scope: Scope, it: DefinitionParameters ->
      AsteriskViewModel(scope.get(UseCaseModule.SearchContact::class, null, null),
          scope.get(UseCaseModule.CacheAsterisk::class, null, null),
          scope.get(UseCaseModule.CacheContactIdMap::class, null, null),
          scope.get(UseCaseModule.CallAsterisk::class, null, null),
          scope.get(UseCaseModule.SaveLogAsterisk::class, null, null))
    }
    options = module.makeOptions(false)
    var definition29: BeanDefinition<*> = BeanDefinition(module.rootScope, AsteriskViewModel::class, qualifier, definition28, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition29)
    definition29.setIsViewModel()
    // The contact and group senders are separate use cases here. The audio and document view
    // models below share a different pair, SendAttachmentMessageToContacts and
    // SendAttachmentMessageToGroups.
    var definition30: Function2<Scope, DefinitionParameters, AttachmentContactViewModel> = { scope: Scope, it: DefinitionParameters ->
      AttachmentContactViewModel(scope.get(UseCaseModule.SendContactMessage::class, null, null),
          scope.get(UseCaseModule.SendContactMessageToGroups::class, null, null))
    }
    options = module.makeOptions(false)
    var definition31: BeanDefinition<*> = BeanDefinition(module.rootScope, AttachmentContactViewModel::class, qualifier, definition30, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition31)
    definition31.setIsViewModel()
    // The local audio path list use case sits between the contact and group senders. The document
    // view model takes only the two senders, so the shared pair is at positions one and three here
    // and at one and two there.
    var definition32: Function2<Scope, DefinitionParameters, AttachmentAudioViewModel> = { scope: Scope, it: DefinitionParameters ->
      AttachmentAudioViewModel(scope.get(UseCaseModule.SendAttachmentMessageToContacts::class, null, null),
          scope.get(UseCaseModule.GetLocalAudioAttachmentPathList::class, null, null),
          scope.get(UseCaseModule.SendAttachmentMessageToGroups::class, null, null))
    }
    options = module.makeOptions(false)
    var definition33: BeanDefinition<*> = BeanDefinition(module.rootScope, AttachmentAudioViewModel::class, qualifier, definition32, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition33)
    definition33.setIsViewModel()
    var definition34: Function2<Scope, DefinitionParameters, AttachmentDocumentViewModel> = { scope: Scope, it: DefinitionParameters ->
      AttachmentDocumentViewModel(scope.get(UseCaseModule.SendAttachmentMessageToContacts::class, null, null),
          scope.get(UseCaseModule.SendAttachmentMessageToGroups::class, null, null))
    }
    options = module.makeOptions(false)
    var definition35: BeanDefinition<*> = BeanDefinition(module.rootScope, AttachmentDocumentViewModel::class, qualifier, definition34, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition35)
    definition35.setIsViewModel()
    var definition36: Function2<Scope, DefinitionParameters, SearchViewModel> = { scope: Scope, it: DefinitionParameters ->
      SearchViewModel(scope.get(UseCaseModule.SearchMessage::class, null, null))
    }
    options = module.makeOptions(false)
    var definition37: BeanDefinition<*> = BeanDefinition(module.rootScope, SearchViewModel::class, qualifier, definition36, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition37)
    definition37.setIsViewModel()
    // The four profile use cases are passed in get, set, own-picture, people-picture order,
    // following EditProfileViewModel's constructor.
    var definition38: Function2<Scope, DefinitionParameters, EditProfileViewModel> = { scope: Scope, it: DefinitionParameters ->
      EditProfileViewModel(scope.get(UseCaseModule.GetAccountComplete::class, null, null),
          scope.get(UseCaseModule.SetAccountComplete::class, null, null),
          scope.get(UseCaseModule.SetProfilePictures::class, null, null),
          scope.get(UseCaseModule.SetPeopleProfilePictures::class, null, null))
    }
    options = module.makeOptions(false)
    var definition39: BeanDefinition<*> = BeanDefinition(module.rootScope, EditProfileViewModel::class, qualifier, definition38, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition39)
    definition39.setIsViewModel()
    var definition40: Function2<Scope, DefinitionParameters, JalveVioViewModel> = { scope: Scope, it: DefinitionParameters ->
      JalveVioViewModel(scope.get(UseCaseModule.GetAccountId::class, null, null),
          scope.get(UseCaseModule.IsHasUnreadMessage::class, null, null))
    }
    options = module.makeOptions(false)
    var definition41: BeanDefinition<*> = BeanDefinition(module.rootScope, JalveVioViewModel::class, qualifier, definition40, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition41)
    definition41.setIsViewModel()
    // The only definition that needs a SavedStateHandle. It gets it through an ordinary scope.get
    // by class, not from the DefinitionParameters, so creation succeeds only if the scope can
    // supply a SavedStateHandle by class lookup.
    var definition42: Function2<Scope, DefinitionParameters, GroupInfoViewModel> = { scope: Scope, it: DefinitionParameters ->
      GroupInfoViewModel(scope.get(SavedStateHandle::class, null, null), scope.get(UseCaseModule.MuteGroup::class, null, null),
          scope.get(UseCaseModule.UnMuteGroup::class, null, null),
          scope.get(UseCaseModule.DeleteMessageFromGroup::class, null, null),
          scope.get(UseCaseModule.RemoveParticipant::class, null, null),
          scope.get(UseCaseModule.MuteContact::class, null, null),
          scope.get(UseCaseModule.UnMuteContact::class, null, null),
          scope.get(UseCaseModule.DeleteMessageFromContact::class, null, null))
    }
    options = module.makeOptions(false)
    var definition43: BeanDefinition<*> = BeanDefinition(module.rootScope, GroupInfoViewModel::class, qualifier, definition42, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition43)
    definition43.setIsViewModel()
    // Follows the same contact trio with AddNewParticipantToGroup as the fourth argument, matching
    // the layout of the CreateGroupViewModel block.
    var definition44: Function2<Scope, DefinitionParameters, AddNewParticipantViewModel> = { scope: Scope, it: DefinitionParameters ->
      AddNewParticipantViewModel(scope.get(UseCaseModule.SyncContact::class, null, null), scope.get(UseCaseModule.CacheContactIdMap::class, null, null),
          scope.get(UseCaseModule.CacheLatestContactLookup::class, null, null),
          scope.get(UseCaseModule.AddNewParticipantToGroup::class, null, null))
    }
    options = module.makeOptions(false)
    var definition45: BeanDefinition<*> = BeanDefinition(module.rootScope, AddNewParticipantViewModel::class, qualifier, definition44, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition45)
    definition45.setIsViewModel()
    // Generating and revoking invite links are two separate use cases, passed generate first.
    var definition46: Function2<Scope, DefinitionParameters, GroupInviteLinkViewModel> = { scope: Scope, it: DefinitionParameters ->
      GroupInviteLinkViewModel(scope.get(UseCaseModule.GenerateGroupInviteLink::class, null, null),
          scope.get(UseCaseModule.RevokeGroupInviteLink::class, null, null))
    }
    options = module.makeOptions(false)
    var definition47: BeanDefinition<*> = BeanDefinition(module.rootScope, GroupInviteLinkViewModel::class, qualifier, definition46, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition47)
    definition47.setIsViewModel()
    var definition48: Function2<Scope, DefinitionParameters, EditInfoGroupViewModel> = { scope: Scope, it: DefinitionParameters ->
      EditInfoGroupViewModel(scope.get(UseCaseModule.SetGroupProfilePicture::class, null, null))
    }
    options = module.makeOptions(false)
    var definition49: BeanDefinition<*> = BeanDefinition(module.rootScope, EditInfoGroupViewModel::class, qualifier, definition48, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition49)
    definition49.setIsViewModel()
    var definition50: Function2<Scope, DefinitionParameters, StoryViewModel> = { scope: Scope, it: DefinitionParameters ->
      StoryViewModel()
    }
    options = module.makeOptions(false)
    var definition51: BeanDefinition<*> = BeanDefinition(module.rootScope, StoryViewModel::class, qualifier, definition50, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition51)
    definition51.setIsViewModel()
    // Receives exactly the contact trio and nothing else, the same argument list as
    // SyncContactViewModel.
    var definition52: Function2<Scope, DefinitionParameters, SearchParticipantViewModel> = { scope: Scope, it: DefinitionParameters ->
      SearchParticipantViewModel(scope.get(UseCaseModule.SyncContact::class, null, null), scope.get(UseCaseModule.CacheContactIdMap::class, null, null),
          scope.get(UseCaseModule.CacheLatestContactLookup::class, null, null))
    }
    options = module.makeOptions(false)
    var definition53: BeanDefinition<*> = BeanDefinition(module.rootScope, SearchParticipantViewModel::class, qualifier, definition52, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition53)
    definition53.setIsViewModel()
    // The wallpaper use cases are ordered set-all, get-all, local list, and that order must follow
    // WallpaperViewModel's constructor.
    var definition54: Function2<Scope, DefinitionParameters, WallpaperViewModel> = { scope: Scope, it: DefinitionParameters ->
      WallpaperViewModel(scope.get(UseCaseModule.SetAllChatWallpaper::class, null, null),
          scope.get(UseCaseModule.GetAllChatWallpaper::class, null, null),
          scope.get(UseCaseModule.GetLocalWallpapers::class, null, null))
    }
    options = module.makeOptions(false)
    var definition55: BeanDefinition<*> = BeanDefinition(module.rootScope, WallpaperViewModel::class, qualifier, definition54, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition55)
    definition55.setIsViewModel()
    // The only lambda that reads its parameters. Index 0 and index 1 are passed by position, so
    // whoever resolves this view model must supply at least two values in the constructor's order
    // and of its types. Fewer values fail when the lambda reads the missing index, and a wrongly
    // typed value fails with a cast error when the constructor is called.
    var definition56: Function2<Scope, DefinitionParameters, MJTStickerChoiceViewModel> = { scope: Scope, parametersHolder: DefinitionParameters ->
      MJTStickerChoiceViewModel(parametersHolder.get(0), parametersHolder.get(1))
    }
    options = module.makeOptions(false)
    // This class comes from the sticker UI library, but it is registered exactly like the app's
    // own view models: found by its own class, with no qualifier and as a factory.
    var definition57: BeanDefinition<*> = BeanDefinition(module.rootScope, MJTStickerChoiceViewModel::class, qualifier, definition56, Kind.Factory,
        emptyList(), options)
    module.definitions.addDefinition(definition57)
    // Last tag. After this the module holds 29 view model definitions, each unqualified, of
    // factory kind and marked as a view model.
    definition57.setIsViewModel()
  }
}
