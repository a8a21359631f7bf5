/*
 * Fills the three @Inject fields of a SearchStickerFullscreen from Dagger providers. injectMembers
 * calls get() on each provider once per injection, in a fixed order: sticker service, local
 * database service, config. The static inject methods assign the fields directly, so those fields
 * must stay non-private for this package-level code to compile.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.searchFullscreen;

import dagger.MembersInjector;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;

import javax.inject.Provider;

public final class SearchStickerFullscreen_MembersInjector implements MembersInjector<SearchStickerFullscreen> {
  private final Provider<ZenrovioStickerService> stickerServiceProvider;

  private final Provider<ZenrovioLocalDbService> localDbServiceProvider;

  private final Provider<ZenrovioConfig> mZenrovioConfigProvider;

  public SearchStickerFullscreen_MembersInjector(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    this.stickerServiceProvider = stickerServiceProvider;
    this.localDbServiceProvider = localDbServiceProvider;
    this.mZenrovioConfigProvider = mZenrovioConfigProvider;
  }

  /**
   * Factory that simply wraps the three providers. No provider is called until injectMembers runs.
   */
  public static MembersInjector<SearchStickerFullscreen> create(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    return new SearchStickerFullscreen_MembersInjector(stickerServiceProvider, localDbServiceProvider, mZenrovioConfigProvider);
  }

  @Override
  public void injectMembers(SearchStickerFullscreen instance) {
    // Whether each get() returns a shared or a new object depends on the provider's binding, not
    // on this class.
    injectStickerService(instance, stickerServiceProvider.get());
    injectLocalDbService(instance, localDbServiceProvider.get());
    injectMZenrovioConfig(instance, mZenrovioConfigProvider.get());
  }

  public static void injectStickerService(SearchStickerFullscreen instance,
      ZenrovioStickerService stickerService) {
    // Plain field assignment with no null check. A null from a provider is stored as is.
    instance.stickerService = stickerService;
  }

  public static void injectLocalDbService(SearchStickerFullscreen instance,
      ZenrovioLocalDbService localDbService) {
    instance.localDbService = localDbService;
  }

  public static void injectMZenrovioConfig(SearchStickerFullscreen instance,
      ZenrovioConfig mZenrovioConfig) {
    instance.mZenrovioConfig = mZenrovioConfig;
  }
}
