/*
 * Wraps PeldavikModule.mAppConfig. The instance get() and the static proxy both build a new
 * configuration on each call and reject null.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class PeldavikModule_MAppConfigFactory implements Factory<AppConfigAndroid> {
  private final PeldavikModule module;

  public PeldavikModule_MAppConfigFactory(PeldavikModule module) {
    this.module = module;
  }

  @Override
  public AppConfigAndroid get() {
    return Preconditions.checkNotNull(module.mAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PeldavikModule_MAppConfigFactory create(PeldavikModule module) {
    return new PeldavikModule_MAppConfigFactory(module);
  }

  /**
   * DaggerSyncContactInjector calls this four times per inject, so it gets four distinct
   * configuration objects.
   */
  public static AppConfigAndroid proxyMAppConfig(PeldavikModule instance) {
    return Preconditions.checkNotNull(instance.mAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
