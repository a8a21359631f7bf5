/*
 * Dagger members injector for StickerRecommendedView. It keeps one provider each for the sticker
 * service, the local DB service and the config. Each injectMembers call takes one instance from
 * each provider and assigns it to the view's matching field. The static methods perform the single
 * field writes and can be called without an injector instance.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view;

import dagger.MembersInjector;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;

import javax.inject.Provider;

/**
 * Built through create() or the constructor. Both take the same three providers in the same order.
 */
public final class StickerRecommendedView_MembersInjector implements MembersInjector<StickerRecommendedView> {
  private final Provider<ZenrovioStickerService> stickerServiceProvider;

  private final Provider<ZenrovioLocalDbService> localDbServiceProvider;

  private final Provider<ZenrovioConfig> mZenrovioConfigProvider;

  public StickerRecommendedView_MembersInjector(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    this.stickerServiceProvider = stickerServiceProvider;
    this.localDbServiceProvider = localDbServiceProvider;
    this.mZenrovioConfigProvider = mZenrovioConfigProvider;
  }

  public static MembersInjector<StickerRecommendedView> create(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    return new StickerRecommendedView_MembersInjector(stickerServiceProvider, localDbServiceProvider, mZenrovioConfigProvider);
  }

  @Override
  public void injectMembers(StickerRecommendedView instance) {
    // Order: stickerService, then localDbService, then mZenrovioConfig. Each provider is queried
    // once per injection.
    injectStickerService(instance, stickerServiceProvider.get());
    injectLocalDbService(instance, localDbServiceProvider.get());
    injectMZenrovioConfig(instance, mZenrovioConfigProvider.get());
  }

  /**
   * Assigns the package-private field directly, so the view's injected fields must stay visible
   * within this package.
   */
  public static void injectStickerService(StickerRecommendedView instance,
      ZenrovioStickerService stickerService) {
    instance.stickerService = stickerService;
  }

  public static void injectLocalDbService(StickerRecommendedView instance,
      ZenrovioLocalDbService localDbService) {
    instance.localDbService = localDbService;
  }

  /**
   * The config is set last. The view reads it only later, in init(), when the service is
   * initialized.
   */
  public static void injectMZenrovioConfig(StickerRecommendedView instance,
      ZenrovioConfig mZenrovioConfig) {
    instance.mZenrovioConfig = mZenrovioConfig;
  }
}
