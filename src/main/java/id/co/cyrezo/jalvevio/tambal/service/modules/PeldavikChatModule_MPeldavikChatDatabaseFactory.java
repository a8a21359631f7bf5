/*
 * Exposes PeldavikChatModule.mPeldavikChatDatabase in two ways. get() fetches a configuration from
 * the stored provider first. The static proxy takes a module and a configuration directly. Both
 * turn a null result into a NullPointerException with the fixed message.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;
import com.peldavik.kiwari.peldavik.api.db.PeldavikChatDatabaseAndroid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PeldavikChatModule_MPeldavikChatDatabaseFactory implements Factory<PeldavikChatDatabaseAndroid> {
  private final PeldavikChatModule module;

  private final Provider<AppConfigAndroid> mAppConfigProvider;

  public PeldavikChatModule_MPeldavikChatDatabaseFactory(PeldavikChatModule module, Provider<AppConfigAndroid> mAppConfigProvider) {
    this.module = module;
    this.mAppConfigProvider = mAppConfigProvider;
  }

  @Override
  public PeldavikChatDatabaseAndroid get() {
    // The configuration is fetched from the provider on every call, before the module method runs.
    return Preconditions.checkNotNull(module.mPeldavikChatDatabase(mAppConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PeldavikChatModule_MPeldavikChatDatabaseFactory create(PeldavikChatModule module, Provider<AppConfigAndroid> mAppConfigProvider) {
    return new PeldavikChatModule_MPeldavikChatDatabaseFactory(module, mAppConfigProvider);
  }

  /**
   * DaggerSyncContactInjector uses this path, passing a fresh configuration from PeldavikModule
   * each time it injects.
   */
  public static PeldavikChatDatabaseAndroid proxyMPeldavikChatDatabase(PeldavikChatModule instance, AppConfigAndroid mAppConfig) {
    return Preconditions.checkNotNull(instance.mPeldavikChatDatabase(mAppConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
