/*
 * Dagger factory that supplies ZenrovioConfig from EmojiFragmentModule.mZenrovioConfig() and fails
 * with a NullPointerException when the module returns null.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;

/**
 * Calls the module again on every get(), so whether the ZenrovioConfig is shared depends on the
 * module, not on this factory.
 */
public final class EmojiFragmentModule_MZenrovioConfigFactory implements Factory<ZenrovioConfig> {
  private final EmojiFragmentModule module;

  public EmojiFragmentModule_MZenrovioConfigFactory(EmojiFragmentModule module) {
    this.module = module;
  }

  @Override
  public ZenrovioConfig get() {
    return Preconditions.checkNotNull(
        module.mZenrovioConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmojiFragmentModule_MZenrovioConfigFactory create(EmojiFragmentModule module) {
    return new EmojiFragmentModule_MZenrovioConfigFactory(module);
  }

  /**
   * Static variant that takes the module directly, with no factory instance, and applies the same
   * non-null check so a null config fails here rather than later in whatever consumes it.
   */
  public static ZenrovioConfig proxyMZenrovioConfig(EmojiFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.mZenrovioConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
