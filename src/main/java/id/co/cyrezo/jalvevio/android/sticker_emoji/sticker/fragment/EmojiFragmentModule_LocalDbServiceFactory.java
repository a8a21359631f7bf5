/*
 * A Dagger factory that calls EmojiFragmentModule.localDbService on each request, and each call
 * yields a new OrmLite-backed database service. Both get and the static proxy throw
 * NullPointerException with the given message when the module returns null. The component calls
 * proxyLocalDbService directly, without creating a factory instance.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker.fragment;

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

  public static ZenrovioLocalDbService proxyLocalDbService(EmojiFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.localDbService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
