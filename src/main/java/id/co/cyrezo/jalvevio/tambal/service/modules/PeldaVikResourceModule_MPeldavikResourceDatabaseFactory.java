/*
 * Gives callers the resource database in two ways. get() pulls a configuration from the stored
 * provider on each call. The static proxy serves a caller that already holds the module and a
 * configuration. Both call PeldaVikResourceModule.mPeldavikResourceDatabase and reject a null
 * result with a NullPointerException carrying the fixed message.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import com.peldavik.kiwari.peldavik.api.conf.AppConfigAndroid;
import com.peldavik.kiwari.peldavik.api.db.PeldavikResourceDatabaseAndroid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PeldaVikResourceModule_MPeldavikResourceDatabaseFactory implements Factory<PeldavikResourceDatabaseAndroid> {
  private final PeldaVikResourceModule module;

  private final Provider<AppConfigAndroid> mAppConfigProvider;

  public PeldaVikResourceModule_MPeldavikResourceDatabaseFactory(PeldaVikResourceModule module, Provider<AppConfigAndroid> mAppConfigProvider) {
    this.module = module;
    this.mAppConfigProvider = mAppConfigProvider;
  }

  @Override
  public PeldavikResourceDatabaseAndroid get() {
    // The provider is queried on every get(), so each database receives whatever configuration
    // instance the provider returns at that moment.
    return Preconditions.checkNotNull(module.mPeldavikResourceDatabase(mAppConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PeldaVikResourceModule_MPeldavikResourceDatabaseFactory create(PeldaVikResourceModule module, Provider<AppConfigAndroid> mAppConfigProvider) {
    return new PeldaVikResourceModule_MPeldavikResourceDatabaseFactory(module, mAppConfigProvider);
  }

  /**
   * Skips the Provider, so the caller chooses which configuration the database receives.
   */
  public static PeldavikResourceDatabaseAndroid proxyMPeldavikResourceDatabase(PeldaVikResourceModule instance, AppConfigAndroid mAppConfig) {
    return Preconditions.checkNotNull(instance.mPeldavikResourceDatabase(mAppConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
