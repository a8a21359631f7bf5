/*
 * Adapts EmojiFragmentModule's networkService method to Dagger's Factory interface. create wraps a
 * module, get forwards to the static proxy, and the proxy calls the module and rejects a null
 * result.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import id.co.cyrezo.jalvevio.sticker.zenrovio.network.NetworkService;

/**
 * Factory for the module's NetworkService; each get asks the module for a new one.
 */
public final class EmojiFragmentModule_NetworkServiceFactory implements Factory<NetworkService> {
  private final EmojiFragmentModule module;

  public EmojiFragmentModule_NetworkServiceFactory(EmojiFragmentModule module) {
    this.module = module;
  }

  @Override
  public NetworkService get() {
    return proxyNetworkService(module);
  }

  public static EmojiFragmentModule_NetworkServiceFactory create(EmojiFragmentModule module) {
    return new EmojiFragmentModule_NetworkServiceFactory(module);
  }

  public static NetworkService proxyNetworkService(EmojiFragmentModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when
    // networkService returns null.
    return Preconditions.checkNotNull(
        instance.networkService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
