/*
 * Registers the domain use cases with Koin so that each use-case interface resolves to one shared
 * implementation wrapping a repository. Each factory lambda pulls its repository from the same
 * container through get, so the AuthRepository, ChatRepository, FileManagerRepository and
 * ContactRepository bindings must come from another module loaded alongside this one. A use case
 * is built the first time it is requested, not when the module loads.
 */
package id.jalvevio.domain.di

import id.jalvevio.domain.repositories.AuthRepository
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.repositories.FileManagerRepository
import id.jalvevio.domain.usecases.OtpLoginUseCase
import id.jalvevio.domain.usecases.OtpLoginUseCaseImpl
import id.jalvevio.domain.usecases.OtpResendUseCase
import id.jalvevio.domain.usecases.OtpResendUseCaseImpl
import id.jalvevio.domain.usecases.auth.LogoutLocalUseCase
import id.jalvevio.domain.usecases.auth.LogoutLocalUseCaseImpl
import id.jalvevio.domain.usecases.auth.LogoutUseCase
import id.jalvevio.domain.usecases.auth.LogoutUseCaseImpl
import id.jalvevio.domain.usecases.chat.DeletePinChatRoomUseCase
import id.jalvevio.domain.usecases.chat.DeletePinChatRoomUseCaseImpl
import id.jalvevio.domain.usecases.chat.GetListPinRoomUseCase
import id.jalvevio.domain.usecases.chat.GetListPinRoomUseCaseImpl
import id.jalvevio.domain.usecases.chat.GetOrCreateRoomUseCase
import id.jalvevio.domain.usecases.chat.GetOrCreateRoomUseCaseImpl
import id.jalvevio.domain.usecases.chat.LoadCommentsLocalUseCase
import id.jalvevio.domain.usecases.chat.LoadCommentsLocalUseCaseImpl
import id.jalvevio.domain.usecases.chat.LoadCommentsUseCase
import id.jalvevio.domain.usecases.chat.LoadCommentsUseCaseImpl
import id.jalvevio.domain.usecases.chat.UpdateChatRoomCommentUseCase
import id.jalvevio.domain.usecases.chat.UpdateChatRoomCommentUseCaseImpl
import id.jalvevio.domain.usecases.chat.UpdateCommentUseCase
import id.jalvevio.domain.usecases.chat.UpdateCommentUseCaseImpl
import id.jalvevio.domain.usecases.contact.GetContactListUseCase
import id.jalvevio.domain.usecases.contact.GetContactListUseCaseImpl
import id.jalvevio.domain.usecases.filemanager.DeleteMediaUseCase
import id.jalvevio.domain.usecases.filemanager.DeleteMediaUseCaseImpl
import id.jalvevio.domain.usecases.filemanager.GetFileManagerUseCase
import id.jalvevio.domain.usecases.filemanager.GetFileManagerUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Consumers must ask for the interface types named in the angle brackets; the Impl classes are not
 * registered under their own types, so requesting one by its concrete type fails.
 */
val interactionModule: Module = module {
    // Because single is lazy, the order of these lines does not matter, and a missing
    // AuthRepository binding only shows up when this use case is first resolved.
    single<OtpLoginUseCase> { OtpLoginUseCaseImpl(get<AuthRepository>()) }
    single<OtpResendUseCase> { OtpResendUseCaseImpl(get<AuthRepository>()) }
    single<DeletePinChatRoomUseCase> { DeletePinChatRoomUseCaseImpl(get<ChatRepository>()) }
    single<UpdateCommentUseCase> { UpdateCommentUseCaseImpl(get<ChatRepository>()) }
    single<UpdateChatRoomCommentUseCase> { UpdateChatRoomCommentUseCaseImpl(get<ChatRepository>()) }
    // The remote and local logout use cases are separate singletons, and each resolves
    // AuthRepository through get when it is built.
    single<LogoutUseCase> { LogoutUseCaseImpl(get<AuthRepository>()) }
    single<LogoutLocalUseCase> { LogoutLocalUseCaseImpl(get<AuthRepository>()) }
    single<LoadCommentsUseCase> { LoadCommentsUseCaseImpl(get<ChatRepository>()) }
    single<LoadCommentsLocalUseCase> { LoadCommentsLocalUseCaseImpl(get<ChatRepository>()) }
    // Within one Koin container each of these objects is created once and then reused by every
    // caller.
    single<GetFileManagerUseCase> { GetFileManagerUseCaseImpl(get<FileManagerRepository>()) }
    single<DeleteMediaUseCase> { DeleteMediaUseCaseImpl(get<FileManagerRepository>()) }
    single<GetContactListUseCase> { GetContactListUseCaseImpl(get<ContactRepository>()) }
    single<GetOrCreateRoomUseCase> { GetOrCreateRoomUseCaseImpl(get<ChatRepository>()) }
    single<GetListPinRoomUseCase> { GetListPinRoomUseCaseImpl(get<ChatRepository>()) }
}
