/*
 * Wraps PeldavikSyncModule.mContactService. The instance get() and the static proxy both return a
 * new contact service built from the module's Context, and reject null.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import com.peldavik.kiwari.peldavik.api.android.ContactService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class PeldavikSyncModule_MContactServiceFactory implements Factory<ContactService> {
  private final PeldavikSyncModule module;

  public PeldavikSyncModule_MContactServiceFactory(PeldavikSyncModule module) {
    this.module = module;
  }

  @Override
  public ContactService get() {
    // No provider is involved, so the only precondition is that the module holds a Context.
    return Preconditions.checkNotNull(module.mContactService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PeldavikSyncModule_MContactServiceFactory create(PeldavikSyncModule module) {
    return new PeldavikSyncModule_MContactServiceFactory(module);
  }

  public static ContactService proxyMContactService(PeldavikSyncModule instance) {
    return Preconditions.checkNotNull(instance.mContactService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
