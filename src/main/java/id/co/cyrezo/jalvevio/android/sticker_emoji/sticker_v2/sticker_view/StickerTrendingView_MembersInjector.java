/*
 * Fills the three injected fields of a StickerTrendingView (the sticker service, the local
 * database service and the config) from three providers. injectMembers reads each provider once
 * per call and passes the value to a static helper that sets one field. The helpers can be called
 * directly to set a single field, and create is a static shortcut for the constructor.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view;

import dagger.MembersInjector;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;

import javax.inject.Provider;

public final class StickerTrendingView_MembersInjector implements MembersInjector<StickerTrendingView> {
  private final Provider<ZenrovioStickerService> stickerServiceProvider;

  private final Provider<ZenrovioLocalDbService> localDbServiceProvider;

  private final Provider<ZenrovioConfig> mZenrovioConfigProvider;

  public StickerTrendingView_MembersInjector(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    this.stickerServiceProvider = stickerServiceProvider;
    this.localDbServiceProvider = localDbServiceProvider;
    this.mZenrovioConfigProvider = mZenrovioConfigProvider;
  }

  public static MembersInjector<StickerTrendingView> create(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    return new StickerTrendingView_MembersInjector(stickerServiceProvider, localDbServiceProvider, mZenrovioConfigProvider);
  }

  @Override
  public void injectMembers(StickerTrendingView instance) {
    // Nothing is cached here, so each injection asks every provider anew.
    injectStickerService(instance, stickerServiceProvider.get());
    injectLocalDbService(instance, localDbServiceProvider.get());
    injectMZenrovioConfig(instance, mZenrovioConfigProvider.get());
  }

  public static void injectStickerService(StickerTrendingView instance,
      ZenrovioStickerService stickerService) {
    // The field is written directly, which requires it to be non-private in StickerTrendingView
    // and this class to share its package.
    instance.stickerService = stickerService;
  }

  public static void injectLocalDbService(StickerTrendingView instance,
      ZenrovioLocalDbService localDbService) {
    instance.localDbService = localDbService;
  }

  public static void injectMZenrovioConfig(StickerTrendingView instance,
      ZenrovioConfig mZenrovioConfig) {
    instance.mZenrovioConfig = mZenrovioConfig;
  }
}
