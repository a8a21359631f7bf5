package id.jalvevio.android.di

import id.jalvevio.android.ui.main.ChatViewModel
import id.jalvevio.data.local.dao.MutedRoomDao
import id.jalvevio.data.local.dao.PinRoomDao
import id.jalvevio.data.local.dao.RoomDao
import id.jalvevio.data.local.dao.WallpaperDao
import id.jalvevio.data.services.downloader.core.FileBox
import id.jalvevio.domain.usecases.ChatUseCase
import id.jalvevio.domain.usecases.chat.DeletePinChatRoomUseCase
import id.jalvevio.domain.usecases.chat.DeletePinChatUseCase
import id.jalvevio.domain.usecases.chat.GetOrCreateRoomUseCase
import id.jalvevio.domain.usecases.chat.GetPinChatListUseCase
import id.jalvevio.domain.usecases.chat.LoadCommentsBeforeUseCase
import id.jalvevio.domain.usecases.chat.LoadCommentsLocalUseCase
import id.jalvevio.domain.usecases.chat.LoadCommentsUseCase
import id.jalvevio.domain.usecases.chat.LoadOlderCommentUseCase
import id.jalvevio.domain.usecases.chat.PinChatRoomUseCase
import id.jalvevio.domain.usecases.chat.PinChatUseCase
import id.jalvevio.domain.usecases.chat.SendMessageUseCase
import id.jalvevio.domain.usecases.chat.TriggerAutoResponderUseCase
import id.jalvevio.domain.usecases.chat.UpdateCommentUseCase
import id.jalvevio.domain.usecases.filemanager.DeleteFileManagerUseCase
import id.jalvevio.domain.usecases.filemanager.SendFileMessageUseCase
import id.jalvevio.domain.usecases.filemanager.SendLinkMessageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds ChatViewModel from 22 scope lookups and ignores p2. WallpaperDao is the same type
 * WallpaperViewModel takes, so both get it from one definition.
 */
internal object ChatViewModelDefinition: Function2<Scope, DefinitionParameters, ChatViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChatViewModel {
        // Arguments are passed by position in constructor order. Every type differs, so a
        // misordered list fails to compile instead of swapping dependencies. Lookups run left to
        // right, and the first unregistered type throws before anything is built.
        return ChatViewModel(
            p1.get<FileBox>(), p1.get<PinChatRoomUseCase>(), p1.get<DeletePinChatRoomUseCase>(), p1.get<RoomDao>(), p1.get<PinRoomDao>(), p1.get<MutedRoomDao>(), p1.get<UpdateCommentUseCase>(),
            p1.get<LoadCommentsUseCase>(), p1.get<LoadCommentsLocalUseCase>(), p1.get<TriggerAutoResponderUseCase>(), p1.get<WallpaperDao>(), p1.get<SendFileMessageUseCase>(), p1.get<LoadOlderCommentUseCase>(), p1.get<SendLinkMessageUseCase>(), p1.get<PinChatUseCase>(),
            p1.get<GetPinChatListUseCase>(), p1.get<DeletePinChatUseCase>(), p1.get<SendMessageUseCase>(), p1.get<DeleteFileManagerUseCase>(), p1.get<LoadCommentsBeforeUseCase>(), p1.get<GetOrCreateRoomUseCase>(), p1.get<ChatUseCase>()
        )
    }
}
