/*
 * Binds each domain repository interface to its data-layer implementation for Koin, so callers ask
 * for the interface and receive the matching implementation class. Every binding is a factory, so
 * each injection builds a new repository instance. Constructor arguments come from Koin:
 * unqualified get() resolves by the parameter's type, named(...) selects a qualified binding, and
 * androidContext() supplies the application Context.
 */
package id.jalvevio.data.di

import id.jalvevio.data.repositories.AttachmentRepositoryImpl
import id.jalvevio.data.repositories.AuthRepositoryImpl
import id.jalvevio.data.repositories.CallRepositoryImpl
import id.jalvevio.data.repositories.ChatRepositoryImpl
import id.jalvevio.data.repositories.ChatRoomRepositoryImpl
import id.jalvevio.data.repositories.ContactRepositoryImpl
import id.jalvevio.data.repositories.DiscoverRepositoryImpl
import id.jalvevio.data.repositories.EditProfilRepoImpl
import id.jalvevio.data.repositories.FileManagerRepositoryImpl
import id.jalvevio.data.repositories.GroupInfoRepositoryImpl
import id.jalvevio.data.repositories.SearchRepositoryImpl
import id.jalvevio.data.repositories.StoryRepositoryImpl
import id.jalvevio.data.repositories.UserRepositoryImpl
import id.jalvevio.domain.repositories.AttachmentRepository
import id.jalvevio.domain.repositories.AuthRepository
import id.jalvevio.domain.repositories.CallRepository
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.repositories.ChatRoomRepository
import id.jalvevio.domain.repositories.ContactRepository
import id.jalvevio.domain.repositories.DiscoverRepository
import id.jalvevio.domain.repositories.EditProfilRepo
import id.jalvevio.domain.repositories.FileManagerRepository
import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.repositories.SearchRepository
import id.jalvevio.domain.repositories.StoryRepository
import id.jalvevio.domain.repositories.UserRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Because factory is used instead of single, repositories keep no state between injections; any
 * shared state must live in the DAOs, prefs or Retrofit instances they receive.
 */
val repositoryModule = module {
    // The DAOs, prefs and Retrofit must each be declared in some other loaded module, or
    // resolution fails when an AuthRepository is first requested.
    factory<AuthRepository> {
        AuthRepositoryImpl(
            retrofit = get(),
            roomDao = get(),
            contactDao = get(),
            commentDao = get(),
            pinRoomDao = get(),
            mutedRoomDao = get(),
            prefs = get()
        )
    }
    factory<UserRepository> { UserRepositoryImpl(retrofit = get(), prefs = get()) }
    // androidContext() throws unless Koin was started with an Android context.
    factory<ContactRepository> { ContactRepositoryImpl(retrofit = get(), prefs = get(), contactDao = get(), context = androidContext()) }
    // peldavikRetrofit needs the Retrofit registered under the "peldavik" qualifier. An unqualified
    // get() would resolve the default Retrofit instead, and a missing "peldavik" binding fails
    // when this factory runs.
    factory<ChatRepository> { ChatRepositoryImpl(retrofit = get(), peldavikRetrofit = get(named("peldavik")), roomDao = get(), pinRoomDao = get(), commentDao = get(), contactDao = get(), mutedRoomDao = get(), mContext = androidContext(), prefs = get()) }
    // Unlike most bindings here, this retrofit argument comes from the "file_manager" qualifier,
    // not the default unqualified binding.
    factory<FileManagerRepository> { FileManagerRepositoryImpl(retrofit = get(named("file_manager")), mContext = androidContext()) }
    // The arguments are positional: the first takes the "asterisk" qualifier and the other two
    // resolve by the types of the second and third constructor parameters.
    factory<CallRepository> { CallRepositoryImpl(get(named("asterisk")), get(), get()) }
    factory<AttachmentRepository> { AttachmentRepositoryImpl(androidContext()) }
    factory<DiscoverRepository> { DiscoverRepositoryImpl(retrofit = get(), context = androidContext(), prefs = get()) }
    factory<SearchRepository> { SearchRepositoryImpl(retrofit = get(), contactDao = get()) }
    factory<EditProfilRepo> { EditProfilRepoImpl(retrofit = get(), prefs = get()) }
    factory<GroupInfoRepository> { GroupInfoRepositoryImpl(
        retrofit = get(),
        context = androidContext(),
        prefs = get(),
        contactDao = get()
    ) }
    // The context here comes from a plain get() type lookup rather than androidContext().
    factory<StoryRepository> { StoryRepositoryImpl(retrofit = get(), prefs = get(), contactStoryDao = get(), context = get()) }
    factory<ChatRoomRepository> {
        ChatRoomRepositoryImpl(
            retrofit = get(),
            prefs = get(),
            mContext = androidContext()
        )
    }
}
