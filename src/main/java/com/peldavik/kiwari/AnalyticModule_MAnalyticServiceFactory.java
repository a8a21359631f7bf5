/*
 * Wraps AnalyticModule's provider method so callers get a non-null AnalyticService, either through
 * a factory instance or through the static proxy call.
 */
package com.peldavik.kiwari;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.jalvevio.android.analytic.AnalyticService;

public final class AnalyticModule_MAnalyticServiceFactory implements Factory<AnalyticService> {
  private final AnalyticModule module;

  public AnalyticModule_MAnalyticServiceFactory(AnalyticModule module) {
    this.module = module;
  }

  @Override
  public AnalyticService get() {
    // Fails with a NullPointerException carrying this message if the module returns null; each
    // get() calls the module again, so it yields a new service.
    return Preconditions.checkNotNull(module.mAnalyticService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticModule_MAnalyticServiceFactory create(AnalyticModule module) {
    return new AnalyticModule_MAnalyticServiceFactory(module);
  }

  public static AnalyticService proxyMAnalyticService(AnalyticModule instance) {
    return Preconditions.checkNotNull(instance.mAnalyticService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
