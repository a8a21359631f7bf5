/*
 * Wraps PeldavikSyncModule.mPeldavikApiContactService. get() takes its configuration from a stored
 * provider. The static proxy takes it as an argument. Both reject a null result with the fixed
 * message.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import com.peldavik.kiwari.peldavik.api.PeldavikApiContactService;
import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PeldavikSyncModule_MPeldavikApiContactServiceFactory implements Factory<PeldavikApiContactService> {
  private final PeldavikSyncModule module;

  private final Provider<AppConfigAndroid> mAppConfigProvider;

  public PeldavikSyncModule_MPeldavikApiContactServiceFactory(PeldavikSyncModule module, Provider<AppConfigAndroid> mAppConfigProvider) {
    this.module = module;
    this.mAppConfigProvider = mAppConfigProvider;
  }

  @Override
  public PeldavikApiContactService get() {
    // The provider is asked for a configuration on every call, so repeated get() calls can yield
    // services with different configuration instances.
    return Preconditions.checkNotNull(module.mPeldavikApiContactService(mAppConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PeldavikSyncModule_MPeldavikApiContactServiceFactory create(PeldavikSyncModule module, Provider<AppConfigAndroid> mAppConfigProvider) {
    return new PeldavikSyncModule_MPeldavikApiContactServiceFactory(module, mAppConfigProvider);
  }

  /**
   * DaggerSyncContactInjector uses this, passing a new AppConfig2 from PeldavikModule for each
   * injected contact API service.
   */
  public static PeldavikApiContactService proxyMPeldavikApiContactService(PeldavikSyncModule instance, AppConfigAndroid mAppConfig) {
    return Preconditions.checkNotNull(instance.mPeldavikApiContactService(mAppConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
