/*
 * Supplies Koin with a builder for ChatViewModel, the largest constructor in this set. invoke
 * pulls the DAOs, FileBox and the chat and file-manager use cases from the scope, then wires them
 * by position into a new view model on each call.
 */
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
 * Builds ChatViewModel from 22 scope lookups and ignores `parameters`. WallpaperDao is the same type
 * WallpaperViewModel takes, so both get it from one definition.
 */
internal object ChatViewModelDefinition: Function2<Scope, DefinitionParameters, ChatViewModel> {
    /**
     * The scope is only a lookup source and nothing is cached here, so whether callers share one
     * ChatViewModel depends on how this definition is registered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatViewModel {
        // Lookups run left to right across the arguments, so the first unbound type aborts the
        // call with a Koin exception and later lookups never run. Some types are near-alike, such
        // as PinChatRoomUseCase and PinChatUseCase, DeletePinChatRoomUseCase and
        // DeletePinChatUseCase, and the four comment loaders. Every type is distinct, so a
        // misplaced argument fails to compile rather than being silently swapped.
        return ChatViewModel(
            scope.get<FileBox>(), scope.get<PinChatRoomUseCase>(), scope.get<DeletePinChatRoomUseCase>(), scope.get<RoomDao>(), scope.get<PinRoomDao>(), scope.get<MutedRoomDao>(), scope.get<UpdateCommentUseCase>(),
            scope.get<LoadCommentsUseCase>(), scope.get<LoadCommentsLocalUseCase>(), scope.get<TriggerAutoResponderUseCase>(), scope.get<WallpaperDao>(), scope.get<SendFileMessageUseCase>(), scope.get<LoadOlderCommentUseCase>(), scope.get<SendLinkMessageUseCase>(), scope.get<PinChatUseCase>(),
            scope.get<GetPinChatListUseCase>(), scope.get<DeletePinChatUseCase>(), scope.get<SendMessageUseCase>(), scope.get<DeleteFileManagerUseCase>(), scope.get<LoadCommentsBeforeUseCase>(), scope.get<GetOrCreateRoomUseCase>(), scope.get<ChatUseCase>()
        )
    }
}
