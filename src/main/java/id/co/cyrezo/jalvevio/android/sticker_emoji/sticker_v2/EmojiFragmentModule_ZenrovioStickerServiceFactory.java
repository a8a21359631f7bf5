/*
 * Dagger factory that builds a ZenrovioStickerService from the module. It first pulls a
 * NetworkService from the injected provider and passes it to zenrovioStickerService(). The null
 * check turns a null return into an immediate NullPointerException.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.network.NetworkService;

import javax.inject.Provider;

public final class EmojiFragmentModule_ZenrovioStickerServiceFactory
    implements Factory<ZenrovioStickerService> {
  private final EmojiFragmentModule module;

  /**
   * Resolved on every get() call, so the provider's own scoping decides whether each service
   * shares one NetworkService.
   */
  private final Provider<NetworkService> networkServiceProvider;

  public EmojiFragmentModule_ZenrovioStickerServiceFactory(
      EmojiFragmentModule module, Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ZenrovioStickerService get() {
    return Preconditions.checkNotNull(
        module.zenrovioStickerService(networkServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EmojiFragmentModule_ZenrovioStickerServiceFactory create(
      EmojiFragmentModule module, Provider<NetworkService> networkServiceProvider) {
    return new EmojiFragmentModule_ZenrovioStickerServiceFactory(module, networkServiceProvider);
  }

  /**
   * Takes an already resolved NetworkService instead of a provider, for callers that build that
   * dependency themselves, and applies the same null check.
   */
  public static ZenrovioStickerService proxyZenrovioStickerService(
      EmojiFragmentModule instance, NetworkService networkService) {
    return Preconditions.checkNotNull(
        instance.zenrovioStickerService(networkService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
