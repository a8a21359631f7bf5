/*
 * Fills the three injected fields of a StickerSearchFullscreen (the sticker service, the local
 * database service and the config) from three providers. injectMembers reads each provider once
 * per call and hands the value to a static helper that assigns one field. The helpers can also be
 * called on their own to set a single field, and create is just a static factory for the
 * constructor.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view;

import dagger.MembersInjector;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;

import javax.inject.Provider;

public final class StickerSearchFullscreen_MembersInjector implements MembersInjector<StickerSearchFullscreen> {
  private final Provider<ZenrovioStickerService> stickerServiceProvider;

  private final Provider<ZenrovioLocalDbService> localDbServiceProvider;

  private final Provider<ZenrovioConfig> mZenrovioConfigProvider;

  public StickerSearchFullscreen_MembersInjector(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    this.stickerServiceProvider = stickerServiceProvider;
    this.localDbServiceProvider = localDbServiceProvider;
    this.mZenrovioConfigProvider = mZenrovioConfigProvider;
  }

  public static MembersInjector<StickerSearchFullscreen> create(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    return new StickerSearchFullscreen_MembersInjector(stickerServiceProvider, localDbServiceProvider, mZenrovioConfigProvider);
  }

  @Override
  public void injectMembers(StickerSearchFullscreen instance) {
    // get() is called on every injectMembers call and nothing is cached here, so whether two
    // targets share an instance depends on the providers passed in.
    injectStickerService(instance, stickerServiceProvider.get());
    injectLocalDbService(instance, localDbServiceProvider.get());
    injectMZenrovioConfig(instance, mZenrovioConfigProvider.get());
  }

  public static void injectStickerService(StickerSearchFullscreen instance,
      ZenrovioStickerService stickerService) {
    // The field is assigned directly, so it must not be private in StickerSearchFullscreen, and
    // this class must stay in the same package.
    instance.stickerService = stickerService;
  }

  public static void injectLocalDbService(StickerSearchFullscreen instance,
      ZenrovioLocalDbService localDbService) {
    instance.localDbService = localDbService;
  }

  public static void injectMZenrovioConfig(StickerSearchFullscreen instance,
      ZenrovioConfig mZenrovioConfig) {
    instance.mZenrovioConfig = mZenrovioConfig;
  }
}
