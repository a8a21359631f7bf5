/*
 * Sets the stickerService, localDbService and mZenrovioConfig fields of a SearchPackageFullscreen
 * from three Providers. The factory and constructor keep the providers. injectMembers calls get()
 * on each in turn and passes the result to a static setter that writes the field directly. This
 * works because the fields are package-visible and this class is in their package.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.searchFullscreen;

import dagger.MembersInjector;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;

import javax.inject.Provider;

public final class SearchPackageFullscreen_MembersInjector implements MembersInjector<SearchPackageFullscreen> {
  private final Provider<ZenrovioStickerService> stickerServiceProvider;

  private final Provider<ZenrovioLocalDbService> localDbServiceProvider;

  private final Provider<ZenrovioConfig> mZenrovioConfigProvider;

  public SearchPackageFullscreen_MembersInjector(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    this.stickerServiceProvider = stickerServiceProvider;
    this.localDbServiceProvider = localDbServiceProvider;
    this.mZenrovioConfigProvider = mZenrovioConfigProvider;
  }

  public static MembersInjector<SearchPackageFullscreen> create(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    return new SearchPackageFullscreen_MembersInjector(stickerServiceProvider, localDbServiceProvider, mZenrovioConfigProvider);
  }

  /**
   * SearchPackageFullscreen uses the service and config in onCreate, where it calls initialize
   * right after injecting, so all three fields must be filled by then.
   */
  @Override
  public void injectMembers(SearchPackageFullscreen instance) {
    injectStickerService(instance, stickerServiceProvider.get());
    injectLocalDbService(instance, localDbServiceProvider.get());
    injectMZenrovioConfig(instance, mZenrovioConfigProvider.get());
  }

  /**
   * Each setter assigns one field and can be called on its own, without the other providers.
   */
  public static void injectStickerService(SearchPackageFullscreen instance,
      ZenrovioStickerService stickerService) {
    instance.stickerService = stickerService;
  }

  public static void injectLocalDbService(SearchPackageFullscreen instance,
      ZenrovioLocalDbService localDbService) {
    instance.localDbService = localDbService;
  }

  public static void injectMZenrovioConfig(SearchPackageFullscreen instance,
      ZenrovioConfig mZenrovioConfig) {
    instance.mZenrovioConfig = mZenrovioConfig;
  }
}
