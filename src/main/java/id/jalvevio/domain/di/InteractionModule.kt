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

import org.koin.dsl.module

/**
 * Every binding here is a factory, so each injection or get() builds a new use case and nothing a
 * use case keeps in its fields is shared between screens. The objects passed into a use case keep
 * whatever lifetime their own bindings give them. This module is internal, so only code in the
 * same Kotlin module can reference it and add it to the Koin start-up list. Until it is loaded,
 * none of these types can be resolved.
 */
internal val interactionModule = module {
    // Each get() is resolved by the type of the constructor parameter in that position. Adding,
    // removing or reordering a constructor parameter needs a matching change to the number of
    // get() calls here. If any parameter type has no binding in the loaded modules, Koin fails
    // when this use case is first requested, not at compile time or start-up.
    factory<OtpLoginUseCase> { OtpLoginUseCase(get(), get()) }
    factory<OtpResendUseCase> { OtpResendUseCase(get(), get()) }
    factory<OtpVerifyUseCase> { OtpVerifyUseCase(get(), get()) }
    // The fully qualified type argument names the same class as the import above. The binding key
    // is the same as with the short form, and callers asking for the imported name get this
    // factory.
    factory<id.jalvevio.domain.usecases.user.LengkapiProfileUseCase> {
        LengkapiProfileUseCase(get(), get())
    }
    factory<id.jalvevio.domain.usecases.auth.GetNonceUseCase> {
        GetNonceUseCase(get(), get())
    }
    factory<id.jalvevio.domain.usecases.contact.SyncContactUseCase> {
        // Four dependencies are resolved per instance. Any of them that is itself a factory is
        // also built anew each time this use case is created.
        SyncContactUseCase(get(), get(), get(), get())
    }
    factory<id.jalvevio.domain.usecases.contact.GetLocalContactUseCase> {
        GetLocalContactUseCase(get(), get())
    }
    factory<id.jalvevio.domain.usecases.contact.GetRemoteContactUseCase> {
        GetRemoteContactUseCase(get(), get())
    }
    factory<id.jalvevio.domain.usecases.chat.PinChatRoomUseCase> {
        PinChatRoomUseCase(get(), get())
    }
    factory<id.jalvevio.domain.usecases.chat.DeletePinChatRoomUseCase> {
        DeletePinChatRoomUseCase(get(), get())
    }
    factory<id.jalvevio.domain.usecases.chat.UpdateCommentUseCase> {
        UpdateCommentUseCase(get())
    }
    factory<id.jalvevio.domain.usecases.chat.UpdateChatRoomCommentUseCase> {
        UpdateChatRoomCommentUseCase(get())
    }
    factory<id.jalvevio.domain.usecases.auth.LogoutUseCase> {
        LogoutUseCase(get(), get())
    }
    factory<id.jalvevio.domain.usecases.auth.LogoutLocalUseCase> {
        LogoutLocalUseCase(get(), get())
    }
    factory<id.jalvevio.domain.usecases.chat.LoadCommentsUseCase> {
        LoadCommentsUseCase(get())
    }
    factory<id.jalvevio.domain.usecases.chat.LoadCommentsLocalUseCase> {
        LoadCommentsLocalUseCase(get())
    }
    factory<GetFileManagerUseCase> {
        GetFileManagerUseCase(get(), get())
    }
    factory<DeleteMediaUseCase> {
        DeleteMediaUseCase(get(), get())
    }
    factory<GetContactListUseCase> {
        GetContactListUseCase(get())
    }
    factory<GetOrCreateRoomUseCase> {
        GetOrCreateRoomUseCase(get())
    }
    factory<GetListPinRoomUseCase> {
        GetListPinRoomUseCase(get(), get())
    }
    factory<SearchContactByEmailUseCase> {
        SearchContactByEmailUseCase(get())
    }
    factory<SearchBotByUsernameUseCase> {
        SearchBotByUsernameUseCase(get())
    }
    factory<SearchOAByUsernameUseCase> {
        SearchOAByUsernameUseCase(get())
    }
    factory<SearchContactByPhoneUseCase> {
        SearchContactByPhoneUseCase(get())
    }
    factory<GetContactByPhoneUseCase> {
        GetContactByPhoneUseCase(get(), get())
    }
    factory<GetLocalContactByPeldavikEmailUseCase> {
        GetLocalContactByPeldavikEmailUseCase(get(), get())
    }
    factory<GetLocalContactByPhoneNumberUseCase> {
        GetLocalContactByPhoneNumberUseCase(get(), get())
    }
    factory<IsBlockedPhoneNumberUseCase> {
        IsBlockedPhoneNumberUseCase(get())
    }
    factory<RegisterDeviceTokenUseCase> {
        RegisterDeviceTokenUseCase(get())
    }
    factory<GetChatRoomsUseCase> {
        GetChatRoomsUseCase(get())
    }
    factory<GetChatRoomsLocalUseCase> {
        GetChatRoomsLocalUseCase(get())
    }
    factory<CheckUserAsteriskUseCase> {
        CheckUserAsteriskUseCase(get())
    }
    factory<GetDetailAsteriskUseCase> {
        GetDetailAsteriskUseCase(get())
    }
    factory<AddUserAsteriskUseCase> {
        AddUserAsteriskUseCase(get())
    }
    factory<GetHistoryCallUseCase> {
        GetHistoryCallUseCase(get())
    }
    factory<SaveHistoryCallUseCase> {
        SaveHistoryCallUseCase(get())
    }
    // The V2 call use cases are separate classes with their own bindings. Registering them does
    // not replace the older CheckUserAsteriskUseCase and AddUserAsteriskUseCase, and callers get
    // whichever type they ask for.
    factory<CheckUserAsteriskV2UseCase> {
        CheckUserAsteriskV2UseCase(get())
    }
    factory<AddUserAsteriskV2UseCase> {
        AddUserAsteriskV2UseCase(get())
    }
    factory<GetPhonebookContactUseCase> {
        GetPhonebookContactUseCase(get())
    }
    factory<GetDocumentFilesUseCase> {
        GetDocumentFilesUseCase(get())
    }
    factory<CreateGroupUseCase> {
        CreateGroupUseCase(get())
    }
    factory<GetDiscoverListUseCase> {
        GetDiscoverListUseCase(get(), get())
    }
    factory<AddBotUseCase> {
        AddBotUseCase(get(), get())
    }
    factory<TrackVisitRoomUseCase> {
        TrackVisitRoomUseCase(get())
    }
    factory<DeleteBotUseCase> {
        DeleteBotUseCase(get(), get())
    }
    factory<RemoveBotUseCase> {
        RemoveBotUseCase(get(), get())
    }
    factory<GetAddedBotUseCase> {
        GetAddedBotUseCase(get(), get())
    }
    factory<SearchDiscoverUseCase> {
        SearchDiscoverUseCase(get())
    }
    factory<GetRoomByGroupCodeUseCase> {
        GetRoomByGroupCodeUseCase(get())
    }
    factory<JoinGroupByCodeUseCase> {
        JoinGroupByCodeUseCase(get())
    }
    factory<GetChannelChatroomUseCase> {
        GetChannelChatroomUseCase(get(), get())
    }
    factory<JoinChannelUseCase> {
        JoinChannelUseCase(get(), get())
    }
    factory<LeaveChannelUseCase> {
        LeaveChannelUseCase(get(), get())
    }
    factory<TriggerAutoResponderUseCase> {
        TriggerAutoResponderUseCase(get())
    }
    factory<PostCommentAnonimUseCase> {
        PostCommentAnonimUseCase(get())
    }
    // This constructor takes no arguments, so this use case pulls nothing from the graph. It still
    // yields a new instance per request.
    factory<SearchChatsContactsUseCase> {
        SearchChatsContactsUseCase()
    }
    factory<EditProfilUseCase> {
        EditProfilUseCase(get())
    }
    factory<GetGroupInfoUseCase> {
        GetGroupInfoUseCase(get())
    }
    factory<DoLeaveGroupUseCase> {
        DoLeaveGroupUseCase(get(), get())
    }
    factory<DoRemoveGroupParticipantUseCase> {
        DoRemoveGroupParticipantUseCase(get(), get())
    }
    factory<DoAddAdminGroupUseCase> {
        DoAddAdminGroupUseCase(get(), get())
    }
    factory<DoRemoveAdminGroupUseCase> {
        DoRemoveAdminGroupUseCase(get(), get())
    }
    factory<DoAddGroupParticipantUseCase> {
        DoAddGroupParticipantUseCase(get(), get())
    }
    factory<DoGenerateRoomCodeUseCase> {
        DoGenerateRoomCodeUseCase(get())
    }
    factory<DoSwitchGroupInviteLinkUseCase> {
        DoSwitchGroupInviteLinkUseCase(get())
    }
    factory<DoChangeInfoGroupUseCase> {
        DoChangeInfoGroupUseCase(get())
    }
    factory<PostStoryUseCase> {
        PostStoryUseCase(get())
    }
    factory<GetUserStoriesUseCase> {
        GetUserStoriesUseCase(get())
    }
    factory<GetOtherUserStoriesUseCase> {
        GetOtherUserStoriesUseCase(get())
    }
    factory<DeleteStoryUseCase> {
        DeleteStoryUseCase(get())
    }
    factory<UpdateSeenStoryUseCase> {
        UpdateSeenStoryUseCase(get())
    }
    factory<UpdateRoomAvatarUseCase> {
        UpdateRoomAvatarUseCase(get())
    }
    factory<UploadFileUseCase> {
        UploadFileUseCase(get())
    }
    factory<ForwardFileManagerUseCase> {
        ForwardFileManagerUseCase(get())
    }
    factory<SendFileMessageUseCase> {
        SendFileMessageUseCase(get())
    }
    factory<LoadOlderCommentUseCase> {
        LoadOlderCommentUseCase(get(), get())
    }
    factory<SendLinkMessageUseCase> {
        SendLinkMessageUseCase(get())
    }
    factory<GetPinChatListUseCase> {
        GetPinChatListUseCase(get())
    }
    factory<PinChatUseCase> {
        PinChatUseCase(get())
    }
    factory<DeletePinChatUseCase> {
        DeletePinChatUseCase(get())
    }
    factory<SendMessageUseCase> {
        SendMessageUseCase(get(), get())
    }
    factory<ChatRoomUseCase> {
        ChatRoomUseCase(get(), get())
    }
    factory<DeleteFileManagerUseCase> {
        DeleteFileManagerUseCase(get())
    }
    factory<LoadCommentsBeforeUseCase> {
        LoadCommentsBeforeUseCase(get())
    }
    factory<DeleteAcoountUseCase> {
        DeleteAcoountUseCase(get())
    }
    // If two of these three parameters share a type, both are filled from that one binding. Under
    // a single binding they cannot be told apart unless a qualifier is added.
    factory<ChatUseCase> {
        ChatUseCase(get(), get(), get())
    }
}
