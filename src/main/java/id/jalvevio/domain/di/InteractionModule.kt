/*
 * Registers use-case bindings with Koin so that the rest of the app can ask for a use-case
 * interface and receive a concrete implementation. Each binding is a factory, so every injection
 * builds a fresh object and no instance is shared between callers. Most implementations take a
 * single dependency that Koin resolves by type from other loaded modules through get(). The
 * remaining bindings hand the whole creation step to a helper function, passing it the resolving
 * scope and any injection parameters. The module only declares bindings and does nothing until it
 * is loaded with startKoin or loadKoinModules.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.usecases.ChatUseCase
import id.jalvevio.domain.usecases.OtpLoginUseCase
import id.jalvevio.domain.usecases.OtpResendUseCase
import id.jalvevio.domain.usecases.OtpVerifyUseCase
import id.jalvevio.domain.usecases.attachment.GetDocumentFilesUseCase
import id.jalvevio.domain.usecases.auth.DeleteAcoountUseCase
import id.jalvevio.domain.usecases.auth.GetNonceUseCase
import id.jalvevio.domain.usecases.auth.IsBlockedPhoneNumberUseCase
import id.jalvevio.domain.usecases.auth.LogoutLocalUseCase
import id.jalvevio.domain.usecases.auth.LogoutUseCase
import id.jalvevio.domain.usecases.auth.RegisterDeviceTokenUseCase
import id.jalvevio.domain.usecases.call.AddUserAsteriskUseCase
import id.jalvevio.domain.usecases.call.CheckUserAsteriskUseCase
import id.jalvevio.domain.usecases.call.GetDetailAsteriskUseCase
import id.jalvevio.domain.usecases.call.GetHistoryCallUseCase
import id.jalvevio.domain.usecases.call.SaveHistoryCallUseCase
import id.jalvevio.domain.usecases.call.v2.AddUserAsteriskV2UseCase
import id.jalvevio.domain.usecases.call.v2.CheckUserAsteriskV2UseCase
import id.jalvevio.domain.usecases.chat.CreateGroupUseCase
import id.jalvevio.domain.usecases.chat.DeletePinChatRoomUseCase
import id.jalvevio.domain.usecases.chat.DeletePinChatUseCase
import id.jalvevio.domain.usecases.chat.GetChannelChatroomUseCase
import id.jalvevio.domain.usecases.chat.GetChatRoomsLocalUseCase
import id.jalvevio.domain.usecases.chat.GetChatRoomsUseCase
import id.jalvevio.domain.usecases.chat.GetListPinRoomUseCase
import id.jalvevio.domain.usecases.chat.GetOrCreateRoomUseCase
import id.jalvevio.domain.usecases.chat.GetPinChatListUseCase
import id.jalvevio.domain.usecases.chat.GetRoomByGroupCodeUseCase
import id.jalvevio.domain.usecases.chat.JoinChannelUseCase
import id.jalvevio.domain.usecases.chat.JoinGroupByCodeUseCase
import id.jalvevio.domain.usecases.chat.LeaveChannelUseCase
import id.jalvevio.domain.usecases.chat.LoadCommentsBeforeUseCase
import id.jalvevio.domain.usecases.chat.LoadCommentsLocalUseCase
import id.jalvevio.domain.usecases.chat.LoadCommentsUseCase
import id.jalvevio.domain.usecases.chat.LoadOlderCommentUseCase
import id.jalvevio.domain.usecases.chat.PinChatRoomUseCase
import id.jalvevio.domain.usecases.chat.PinChatUseCase
import id.jalvevio.domain.usecases.chat.PostCommentAnonimUseCase
import id.jalvevio.domain.usecases.chat.SendMessageUseCase
import id.jalvevio.domain.usecases.chat.TriggerAutoResponderUseCase
import id.jalvevio.domain.usecases.chat.UpdateChatRoomCommentUseCase
import id.jalvevio.domain.usecases.chat.UpdateCommentUseCase
import id.jalvevio.domain.usecases.chatroom.ChatRoomUseCase
import id.jalvevio.domain.usecases.contact.GetContactByPhoneUseCase
import id.jalvevio.domain.usecases.contact.GetContactListUseCase
import id.jalvevio.domain.usecases.contact.GetLocalContactByPhoneNumberUseCase
import id.jalvevio.domain.usecases.contact.GetLocalContactByPeldavikEmailUseCase
import id.jalvevio.domain.usecases.contact.GetLocalContactUseCase
import id.jalvevio.domain.usecases.contact.GetPhonebookContactUseCase
import id.jalvevio.domain.usecases.contact.GetRemoteContactUseCase
import id.jalvevio.domain.usecases.contact.SearchBotByUsernameUseCase
import id.jalvevio.domain.usecases.contact.SearchContactByEmailUseCase
import id.jalvevio.domain.usecases.contact.SearchContactByPhoneUseCase
import id.jalvevio.domain.usecases.contact.SearchOAByUsernameUseCase
import id.jalvevio.domain.usecases.contact.SyncContactUseCase
import id.jalvevio.domain.usecases.discover.AddBotUseCase
import id.jalvevio.domain.usecases.discover.DeleteBotUseCase
import id.jalvevio.domain.usecases.discover.GetAddedBotUseCase
import id.jalvevio.domain.usecases.discover.GetDiscoverListUseCase
import id.jalvevio.domain.usecases.discover.RemoveBotUseCase
import id.jalvevio.domain.usecases.discover.SearchDiscoverUseCase
import id.jalvevio.domain.usecases.discover.TrackVisitRoomUseCase
import id.jalvevio.domain.usecases.editprofile.EditProfilUseCase
import id.jalvevio.domain.usecases.filemanager.DeleteFileManagerUseCase
import id.jalvevio.domain.usecases.filemanager.DeleteMediaUseCase
import id.jalvevio.domain.usecases.filemanager.ForwardFileManagerUseCase
import id.jalvevio.domain.usecases.filemanager.GetFileManagerUseCase
import id.jalvevio.domain.usecases.filemanager.SendFileMessageUseCase
import id.jalvevio.domain.usecases.filemanager.SendLinkMessageUseCase
import id.jalvevio.domain.usecases.filemanager.UploadFileUseCase
import id.jalvevio.domain.usecases.group_info.DoAddAdminGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoAddGroupParticipantUseCase
import id.jalvevio.domain.usecases.group_info.DoChangeInfoGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoGenerateRoomCodeUseCase
import id.jalvevio.domain.usecases.group_info.DoLeaveGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoRemoveAdminGroupUseCase
import id.jalvevio.domain.usecases.group_info.DoRemoveGroupParticipantUseCase
import id.jalvevio.domain.usecases.group_info.DoSwitchGroupInviteLinkUseCase
import id.jalvevio.domain.usecases.group_info.GetGroupInfoUseCase
import id.jalvevio.domain.usecases.group_info.UpdateRoomAvatarUseCase
import id.jalvevio.domain.usecases.search.SearchChatsContactsUseCase
import id.jalvevio.domain.usecases.story.DeleteStoryUseCase
import id.jalvevio.domain.usecases.story.GetOtherUserStoriesUseCase
import id.jalvevio.domain.usecases.story.GetUserStoriesUseCase
import id.jalvevio.domain.usecases.story.PostStoryUseCase
import id.jalvevio.domain.usecases.story.UpdateSeenStoryUseCase
import id.jalvevio.domain.usecases.user.LengkapiProfileUseCase

import id.jalvevio.domain.usecases.OtpLoginUseCaseImpl
import id.jalvevio.domain.usecases.OtpResendUseCaseImpl
import id.jalvevio.domain.usecases.OtpVerifyUseCaseImpl
import id.jalvevio.domain.usecases.attachment.GetDocumentFilesUseCaseImpl
import id.jalvevio.domain.usecases.auth.IsBlockedPhonenumberImpl
import id.jalvevio.domain.usecases.auth.LogoutLocalUseCaseImpl
import id.jalvevio.domain.usecases.auth.LogoutUseCaseImpl
import id.jalvevio.domain.usecases.auth.RegisterDeviceTokenImpl
import id.jalvevio.domain.usecases.call.AddUserAsteriskUseCaseImpl
import id.jalvevio.domain.usecases.call.CheckUserAsteriskUseCaseImpl
import id.jalvevio.domain.usecases.call.GetDetailAsteriskUseCaseImpl
import id.jalvevio.domain.usecases.call.GetHistoryCallUseCaseImpl
import id.jalvevio.domain.usecases.call.SaveHisotryCallUseCaseImpl
import id.jalvevio.domain.usecases.call.v2.AddUserAsteriskV2UseCaseImpl
import id.jalvevio.domain.usecases.call.v2.CheckUserAsteriskV2UseCaseImpl
import id.jalvevio.domain.usecases.chat.CreateGroupUseCaseImpl
import id.jalvevio.domain.usecases.chat.DeletePinChatRoomUseCaseImpl
import id.jalvevio.domain.usecases.chat.DeletePinChatUseCaseImpl
import id.jalvevio.domain.usecases.chat.GetChatRoomsLocalUseCaseImpl
import id.jalvevio.domain.usecases.chat.GetChatRoomsUseCaseImpl
import id.jalvevio.domain.usecases.chat.GetListPinRoomUseCaseImpl
import id.jalvevio.domain.usecases.chat.GetOrCreateRoomUseCaseImpl
import id.jalvevio.domain.usecases.chat.GetPinChatListUseCaseImpl
import id.jalvevio.domain.usecases.chat.LoadCommentsLocalUseCaseImpl
import id.jalvevio.domain.usecases.chat.LoadCommentsUseCaseImpl
import id.jalvevio.domain.usecases.chat.LoadOlderCommentUseCaseImpl
import id.jalvevio.domain.usecases.chat.PinChatUseCaseImpl
import id.jalvevio.domain.usecases.chat.SendMessageUseCaseImpl
import id.jalvevio.domain.usecases.chat.UpdateChatRoomCommentUseCaseImpl
import id.jalvevio.domain.usecases.chat.UpdateCommentUseCaseImpl
import id.jalvevio.domain.usecases.chatroom.ChatRoomUseCaseImpl
import id.jalvevio.domain.usecases.contact.GetContactByPhoneUseCaseImpl
import id.jalvevio.domain.usecases.contact.GetContactListUseCaseImpl
import id.jalvevio.domain.usecases.contact.GetLocalContactByPeldavikEmailUseCaseImpl
import id.jalvevio.domain.usecases.contact.GetLocalContactByPhoneNumberImpl
import id.jalvevio.domain.usecases.contact.GetPhonebookContactUseCaseImpl
import id.jalvevio.domain.usecases.contact.GetRemoteContactUseCaseImpl
import id.jalvevio.domain.usecases.contact.SearchBotByUsernameUseCaseImpl
import id.jalvevio.domain.usecases.contact.SearchContactByEmailUseCaseImpl
import id.jalvevio.domain.usecases.contact.SearchContactByPhoneUseCaseImpl
import id.jalvevio.domain.usecases.contact.SearchOAByUsernameUseCaseImpl
import id.jalvevio.domain.usecases.discover.AddBotUseCaseImpl
import id.jalvevio.domain.usecases.discover.DeleteBotUseCaseImpl
import id.jalvevio.domain.usecases.discover.GetDiscoverListUseCaseImpl
import id.jalvevio.domain.usecases.discover.RemoveBotUseCaseImpl
import id.jalvevio.domain.usecases.discover.TrackVisitRoomUseCaseImpl
import id.jalvevio.domain.usecases.filemanager.DeleteFileManagerUseCaseImpl
import id.jalvevio.domain.usecases.filemanager.DeleteMediaUseCaseImpl
import id.jalvevio.domain.usecases.filemanager.ForwardFileManagerUseCaseImpl
import id.jalvevio.domain.usecases.filemanager.GetFileManagerUseCaseImpl
import id.jalvevio.domain.usecases.filemanager.SendFileMessageUseCaseImpl
import id.jalvevio.domain.usecases.filemanager.SendLinkMessageUseCaseImpl
import id.jalvevio.domain.usecases.filemanager.UploadFileUseCaseImpl
import id.jalvevio.domain.usecases.group_info.UpdateRoomAvatarUseCaseImpl
import id.jalvevio.domain.usecases.story.UpdateSeenStoryUseCaseImpl
import id.jalvevio.domain.usecases.user.LengkapiProfileUseCaseImpl
import org.koin.dsl.module

/**
 * Kept internal, so only code compiled in the same Kotlin module can reference this value and
 * include it in a Koin start-up list. The module { } builder just records definitions here. A
 * binding whose dependency has no definition in any loaded module fails only when that binding is
 * first requested, not when this block runs.
 */
internal val interactionModule = module {
    // The type argument sets the lookup key to the interface, not the Impl. A request such as
    // inject<OtpLoginUseCase>() runs this lambda, and get() infers the constructor's parameter
    // type and resolves it. A direct request for OtpLoginUseCaseImpl finds no definition, because
    // no secondary type is bound. Two separate inject calls return two distinct objects.
    factory<OtpLoginUseCase> {
        OtpLoginUseCaseImpl(get())
    }
    factory<OtpResendUseCase> {
        OtpResendUseCaseImpl(get())
    }
    factory<OtpVerifyUseCase> {
        OtpVerifyUseCaseImpl(get())
    }
    // The fully qualified type names from here on resolve to the same interfaces the import list
    // already brings in. They produce the same keys as the short names used further down, so
    // switching between the two forms changes nothing.
    factory<id.jalvevio.domain.usecases.user.LengkapiProfileUseCase> {
        LengkapiProfileUseCaseImpl(get())
    }
    // In a Koin factory lambda, this is the Scope doing the resolution and it is the
    // ParametersHolder from the call site. Passing both on lets the helper call get() itself and
    // read values supplied with parametersOf(...). For example, get<GetNonceUseCase> {
    // parametersOf(x) } arrives with x inside it. A call that supplies no parameters passes an
    // empty holder.
    factory<id.jalvevio.domain.usecases.auth.GetNonceUseCase> {
        GetNonceUseCaseFactory(this, it)
    }
    factory<id.jalvevio.domain.usecases.contact.SyncContactUseCase> {
        SyncContactUseCaseFactory(this, it)
    }
    factory<id.jalvevio.domain.usecases.contact.GetLocalContactUseCase> {
        GetLocalContactUseCaseDefinition(this, it)
    }
    // This binding is the plain pattern: one get() for the constructor argument and no use of the
    // call-site parameters. Any parametersOf values a caller supplies are ignored on this path.
    factory<id.jalvevio.domain.usecases.contact.GetRemoteContactUseCase> {
        GetRemoteContactUseCaseImpl(get())
    }
    factory<id.jalvevio.domain.usecases.chat.PinChatRoomUseCase> {
        PinChatRoomUseCaseFactory(this, it)
    }
    factory<id.jalvevio.domain.usecases.chat.DeletePinChatRoomUseCase> {
        DeletePinChatRoomUseCaseImpl(get())
    }
    factory<id.jalvevio.domain.usecases.chat.UpdateCommentUseCase> {
        UpdateCommentUseCaseImpl(get())
    }
    factory<id.jalvevio.domain.usecases.chat.UpdateChatRoomCommentUseCase> {
        UpdateChatRoomCommentUseCaseImpl(get())
    }
    factory<id.jalvevio.domain.usecases.auth.LogoutUseCase> {
        LogoutUseCaseImpl(get())
    }
    factory<id.jalvevio.domain.usecases.auth.LogoutLocalUseCase> {
        LogoutLocalUseCaseImpl(get())
    }
    factory<id.jalvevio.domain.usecases.chat.LoadCommentsUseCase> {
        LoadCommentsUseCaseImpl(get())
    }
    factory<id.jalvevio.domain.usecases.chat.LoadCommentsLocalUseCase> {
        LoadCommentsLocalUseCaseImpl(get())
    }
    // Because factory gives no caching, anything that must outlive a single request cannot be held
    // in these use-case objects. For example, a screen and a background worker that both inject
    // this interface each get their own instance. They can only share state through the dependency
    // that get() resolves, if that dependency is itself registered as a single.
    factory<GetFileManagerUseCase> {
        GetFileManagerUseCaseImpl(get())
    }
    factory<DeleteMediaUseCase> {
        DeleteMediaUseCaseImpl(get())
    }
    factory<GetContactListUseCase> {
        GetContactListUseCaseImpl(get())
    }
    factory<GetOrCreateRoomUseCase> {
        GetOrCreateRoomUseCaseImpl(get())
    }
    factory<GetListPinRoomUseCase> {
        GetListPinRoomUseCaseImpl(get())
    }
    factory<SearchContactByEmailUseCase> {
        SearchContactByEmailUseCaseImpl(get())
    }
    factory<SearchBotByUsernameUseCase> {
        SearchBotByUsernameUseCaseImpl(get())
    }
    factory<SearchOAByUsernameUseCase> {
        SearchOAByUsernameUseCaseImpl(get())
    }
    factory<SearchContactByPhoneUseCase> {
        SearchContactByPhoneUseCaseImpl(get())
    }
    factory<GetContactByPhoneUseCase> {
        GetContactByPhoneUseCaseImpl(get())
    }
    factory<GetLocalContactByPeldavikEmailUseCase> {
        GetLocalContactByPeldavikEmailUseCaseImpl(get())
    }
    // The implementation class name does not have to match the interface name; only the type
    // argument on factory decides which requests this lambda answers.
    factory<GetLocalContactByPhoneNumberUseCase> {
        GetLocalContactByPhoneNumberImpl(get())
    }
    factory<IsBlockedPhoneNumberUseCase> {
        IsBlockedPhonenumberImpl(get())
    }
    factory<RegisterDeviceTokenUseCase> {
        RegisterDeviceTokenImpl(get())
    }
    factory<GetChatRoomsUseCase> {
        GetChatRoomsUseCaseImpl(get())
    }
    factory<GetChatRoomsLocalUseCase> {
        GetChatRoomsLocalUseCaseImpl(get())
    }
    // These call-related use cases follow the same one-dependency pattern. Each get() is resolved
    // on its own, so the five bindings can receive different dependency types depending on each
    // constructor's parameter.
    factory<CheckUserAsteriskUseCase> {
        CheckUserAsteriskUseCaseImpl(get())
    }
    factory<GetDetailAsteriskUseCase> {
        GetDetailAsteriskUseCaseImpl(get())
    }
    factory<AddUserAsteriskUseCase> {
        AddUserAsteriskUseCaseImpl(get())
    }
    factory<GetHistoryCallUseCase> {
        GetHistoryCallUseCaseImpl(get())
    }
    factory<SaveHistoryCallUseCase> {
        SaveHisotryCallUseCaseImpl(get())
    }
    // The V2 interfaces are separate keys from the unversioned ones above. Requesting
    // CheckUserAsteriskUseCase never yields the V2 implementation, and the reverse is also true,
    // so both versions can be injected at the same time.
    factory<CheckUserAsteriskV2UseCase> {
        CheckUserAsteriskV2UseCaseImpl(get())
    }
    factory<AddUserAsteriskV2UseCase> {
        AddUserAsteriskV2UseCaseImpl(get())
    }
    factory<GetPhonebookContactUseCase> {
        GetPhonebookContactUseCaseImpl(get())
    }
    factory<GetDocumentFilesUseCase> {
        GetDocumentFilesUseCaseImpl(get())
    }
    factory<CreateGroupUseCase> {
        CreateGroupUseCaseImpl(get())
    }
    factory<GetDiscoverListUseCase> {
        GetDiscoverListUseCaseImpl(get())
    }
    factory<AddBotUseCase> {
        AddBotUseCaseImpl(get())
    }
    factory<TrackVisitRoomUseCase> {
        TrackVisitRoomUseCaseImpl(get())
    }
    factory<DeleteBotUseCase> {
        DeleteBotUseCaseImpl(get())
    }
    factory<RemoveBotUseCase> {
        RemoveBotUseCaseImpl(get())
    }
    // From here on, several discover and chat bindings delegate to helper functions instead of
    // calling an Impl constructor. The helper receives the scope and the parameters, so its return
    // value must be a GetAddedBotUseCase for this definition to type-check. Any failure inside it
    // surfaces when the interface is requested, not when the module loads.
    factory<GetAddedBotUseCase> {
        GetAddedBotUseCaseFactory(this, it)
    }
    factory<SearchDiscoverUseCase> {
        SearchDiscoverUseCaseFactory(this, it)
    }
    factory<GetRoomByGroupCodeUseCase> {
        GetRoomByGroupCodeUseCaseFactory(this, it)
    }
    factory<JoinGroupByCodeUseCase> {
        JoinGroupByCodeUseCaseFactory(this, it)
    }
    factory<GetChannelChatroomUseCase> {
        GetChannelChatroomUseCaseFactory(this, it)
    }
    factory<JoinChannelUseCase> {
        JoinChannelUseCaseFactory(this, it)
    }
    factory<LeaveChannelUseCase> {
        LeaveChannelUseCaseFactory(this, it)
    }
    factory<TriggerAutoResponderUseCase> {
        TriggerAutoResponderUseCaseFactory(this, it)
    }
    factory<PostCommentAnonimUseCase> {
        PostCommentAnonimUseCaseFactory(this, it)
    }
    factory<SearchChatsContactsUseCase> {
        SearchChatsContactsUseCaseFactory(this, it)
    }
    factory<EditProfilUseCase> {
        EditProfilUseCaseFactory(this, it)
    }
    factory<GetGroupInfoUseCase> {
        GetGroupInfoUseCaseFactory(this, it)
    }
    // The group-management bindings use helpers that take the same two arguments, the scope and
    // the parameters, as the Factory-style helpers above. Callers see no difference between the
    // two styles; each request still runs the helper again and gets a new object.
    factory<DoLeaveGroupUseCase> {
        DoLeaveGroupUseCaseDefinition(this, it)
    }
    factory<DoRemoveGroupParticipantUseCase> {
        DoRemoveGroupParticipantUseCaseDefinition(this, it)
    }
    factory<DoAddAdminGroupUseCase> {
        DoAddAdminGroupUseCaseDefinition(this, it)
    }
    factory<DoRemoveAdminGroupUseCase> {
        DoRemoveAdminGroupUseCaseDefinition(this, it)
    }
    factory<DoAddGroupParticipantUseCase> {
        DoAddGroupParticipantUseCaseDefinition(this, it)
    }
    factory<DoGenerateRoomCodeUseCase> {
        DoGenerateRoomCodeUseCaseDefinition(this, it)
    }
    factory<DoSwitchGroupInviteLinkUseCase> {
        DoSwitchGroupInviteLinkUseCaseDefinition(this, it)
    }
    factory<DoChangeInfoGroupUseCase> {
        DoChangeInfoGroupUseCaseDefinition(this, it)
    }
    // The story bindings mix both styles. Posting, listing and deleting stories go through helpers
    // that get the call-site parameters. Marking a story as seen, bound further down, uses a
    // direct constructor call that ignores them.
    factory<PostStoryUseCase> {
        PostStoryUseCaseDefinition(this, it)
    }
    factory<GetUserStoriesUseCase> {
        GetUserStoriesUseCaseDefinition(this, it)
    }
    factory<GetOtherUserStoriesUseCase> {
        GetOtherUserStoriesUseCaseDefinition(this, it)
    }
    factory<DeleteStoryUseCase> {
        DeleteStoryUseCaseDefinition(this, it)
    }
    // A direct get() here means any parametersOf values supplied when injecting
    // UpdateSeenStoryUseCase are not passed on to its construction.
    factory<UpdateSeenStoryUseCase> {
        UpdateSeenStoryUseCaseImpl(get())
    }
    factory<UpdateRoomAvatarUseCase> {
        UpdateRoomAvatarUseCaseImpl(get())
    }
    // The upload, forward and send bindings each build their implementation from one resolved
    // dependency. A failed resolution throws at injection time, before any upload or send call can
    // be made.
    factory<UploadFileUseCase> {
        UploadFileUseCaseImpl(get())
    }
    factory<ForwardFileManagerUseCase> {
        ForwardFileManagerUseCaseImpl(get())
    }
    factory<SendFileMessageUseCase> {
        SendFileMessageUseCaseImpl(get())
    }
    factory<LoadOlderCommentUseCase> {
        LoadOlderCommentUseCaseImpl(get())
    }
    factory<SendLinkMessageUseCase> {
        SendLinkMessageUseCaseImpl(get())
    }
    factory<GetPinChatListUseCase> {
        GetPinChatListUseCaseImpl(get())
    }
    factory<PinChatUseCase> {
        PinChatUseCaseImpl(get())
    }
    factory<DeletePinChatUseCase> {
        DeletePinChatUseCaseImpl(get())
    }
    factory<SendMessageUseCase> {
        SendMessageUseCaseImpl(get())
    }
    // The ChatRoomUseCase key is separate from ChatUseCase at the end of this module. The two are
    // resolved independently even though both concern chats.
    factory<ChatRoomUseCase> {
        ChatRoomUseCaseImpl(get())
    }
    factory<DeleteFileManagerUseCase> {
        DeleteFileManagerUseCaseImpl(get())
    }
    // This helper-based binding sits beside the constructor-based LoadCommentsUseCase and
    // LoadOlderCommentUseCase bindings. The three have different keys, so each can be injected on
    // its own.
    factory<LoadCommentsBeforeUseCase> {
        LoadCommentsBeforeUseCaseFactory(this, it)
    }
    // The interface key keeps the DeleteAcoountUseCase spelling from its import, while the helper
    // has its own name. Only the type argument decides which requests this lambda serves, so the
    // two names need not match.
    factory<DeleteAcoountUseCase> {
        DeleteAccountUseCaseFactory(this, it)
    }
    // ChatUseCase is imported from the top-level usecases package rather than a feature
    // subpackage. Its binding still works like the other helper-based ones: the scope and the
    // parameters are passed on, and a new instance is built on every request.
    factory<ChatUseCase> {
        ChatUseCaseFactory(this, it)
    }
}
