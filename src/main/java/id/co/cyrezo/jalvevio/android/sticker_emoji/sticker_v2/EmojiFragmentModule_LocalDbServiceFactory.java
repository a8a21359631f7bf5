/*
 * Dagger factory that supplies a ZenrovioLocalDbService by calling the module's localDbService()
 * on each get(), while the static proxy does the same for a module instance passed in. Both paths
 * turn a null result from the module into an immediate NullPointerException through
 * Preconditions.checkNotNull.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;

public final class EmojiFragmentModule_LocalDbServiceFactory implements Factory<ZenrovioLocalDbService> {
  private final EmojiFragmentModule module;

  public EmojiFragmentModule_LocalDbServiceFactory(EmojiFragmentModule module) {
    this.module = module;
  }

  @Override
  public ZenrovioLocalDbService get() {
    return Preconditions.checkNotNull(
        module.localDbService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmojiFragmentModule_LocalDbServiceFactory create(EmojiFragmentModule module) {
    return new EmojiFragmentModule_LocalDbServiceFactory(module);
  }

  /**
   * Static path for callers that hold a module but no factory, applying the same non-null check as
   * get().
   */
  public static ZenrovioLocalDbService proxyLocalDbService(EmojiFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.localDbService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
