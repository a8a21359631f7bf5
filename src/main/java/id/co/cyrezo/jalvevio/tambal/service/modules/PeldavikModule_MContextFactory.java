/*
 * Wraps PeldavikModule.mContext. Both get() and the static proxy return the module's stored
 * Context.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class PeldavikModule_MContextFactory implements Factory<Context> {
  private final PeldavikModule module;

  public PeldavikModule_MContextFactory(PeldavikModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A module built with a null Context fails here with NullPointerException, not later at the
    // point of use.
    return Preconditions.checkNotNull(module.mContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PeldavikModule_MContextFactory create(PeldavikModule module) {
    return new PeldavikModule_MContextFactory(module);
  }

  public static Context proxyMContext(PeldavikModule instance) {
    return Preconditions.checkNotNull(instance.mContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
