/*
 * Adapts the module's config method to Dagger's Factory interface. An instance made by create
 * holds the module and calls it on get, while the static proxy takes the module as an argument.
 * DaggerEmojiFragmentComponent uses the proxy to set mZenrovioConfig on the recommend fragment.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;

/**
 * Every get or proxy call returns a fresh ZenrovioConfig from the module. A null return throws
 * NullPointerException rather than being injected.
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

  public static ZenrovioConfig proxyMZenrovioConfig(EmojiFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.mZenrovioConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
