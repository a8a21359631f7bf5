/*
 * Wraps PeldavikMediaModule.MMediaService. get() and the static proxy both call it on the given
 * module and reject a null result.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import com.peldavik.kiwari.peldavik.api.android.MediaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class PeldavikMediaModule_MMediaServiceFactory implements Factory<MediaService> {
  private final PeldavikMediaModule module;

  public PeldavikMediaModule_MMediaServiceFactory(PeldavikMediaModule module) {
    this.module = module;
  }

  @Override
  public MediaService get() {
    // No dependencies are needed, so each call simply builds a new media service from the module's
    // Context.
    return Preconditions.checkNotNull(module.MMediaService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PeldavikMediaModule_MMediaServiceFactory create(PeldavikMediaModule module) {
    return new PeldavikMediaModule_MMediaServiceFactory(module);
  }

  public static MediaService proxyMMediaService(PeldavikMediaModule instance) {
    return Preconditions.checkNotNull(instance.MMediaService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
