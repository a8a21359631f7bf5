/*
 * A Dagger factory for ZenrovioStickerService, which needs a NetworkService as input. The factory
 * form pulls that input from a Provider on every get, so each call pairs a new sticker service
 * with whatever the provider returns. The static proxy instead takes a ready network service, and
 * that is how DaggerEmojiFragmentComponent calls it. A null result from the module throws
 * NullPointerException.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.network.NetworkService;

import javax.inject.Provider;

public final class EmojiFragmentModule_ZenrovioStickerServiceFactory implements Factory<ZenrovioStickerService> {
  private final EmojiFragmentModule module;

  private final Provider<NetworkService> networkServiceProvider;

  public EmojiFragmentModule_ZenrovioStickerServiceFactory(EmojiFragmentModule module,
      Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ZenrovioStickerService get() {
    return Preconditions.checkNotNull(
        module.zenrovioStickerService(networkServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmojiFragmentModule_ZenrovioStickerServiceFactory create(EmojiFragmentModule module,
      Provider<NetworkService> networkServiceProvider) {
    return new EmojiFragmentModule_ZenrovioStickerServiceFactory(module, networkServiceProvider);
  }

  public static ZenrovioStickerService proxyZenrovioStickerService(EmojiFragmentModule instance,
      NetworkService networkService) {
    return Preconditions.checkNotNull(
        instance.zenrovioStickerService(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
