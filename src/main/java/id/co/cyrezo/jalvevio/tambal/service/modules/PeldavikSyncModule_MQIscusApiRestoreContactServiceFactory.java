/*
 * Wraps PeldavikSyncModule.mPeldaVikApiRestoreContactService under the factory name
 * MQIscusApiRestoreContactService. get() takes its configuration from the stored provider. The
 * static proxy accepts one directly. Both reject null.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.co.cyrezo.jalvevio.tambal.service.PeldaVikApiRestoreContactService;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PeldavikSyncModule_MQIscusApiRestoreContactServiceFactory implements Factory<PeldaVikApiRestoreContactService> {
  private final PeldavikSyncModule module;

  private final Provider<AppConfigAndroid> mAppConfigProvider;

  public PeldavikSyncModule_MQIscusApiRestoreContactServiceFactory(PeldavikSyncModule module, Provider<AppConfigAndroid> mAppConfigProvider) {
    this.module = module;
    this.mAppConfigProvider = mAppConfigProvider;
  }

  @Override
  public PeldaVikApiRestoreContactService get() {
    // The configuration is fetched before the module method runs, and a fresh restore service is
    // built on every call.
    return Preconditions.checkNotNull(module.mPeldaVikApiRestoreContactService(mAppConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PeldavikSyncModule_MQIscusApiRestoreContactServiceFactory create(PeldavikSyncModule module, Provider<AppConfigAndroid> mAppConfigProvider) {
    return new PeldavikSyncModule_MQIscusApiRestoreContactServiceFactory(module, mAppConfigProvider);
  }

  /**
   * DaggerSyncContactInjector calls this once per inject, with its own configuration instance, to
   * fill the service's restore field.
   */
  public static PeldaVikApiRestoreContactService proxyMQIscusApiRestoreContactService(PeldavikSyncModule instance, AppConfigAndroid mAppConfig) {
    return Preconditions.checkNotNull(instance.mPeldaVikApiRestoreContactService(mAppConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
