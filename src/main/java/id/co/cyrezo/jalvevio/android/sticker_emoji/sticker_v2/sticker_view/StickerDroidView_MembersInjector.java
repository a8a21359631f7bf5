/*
 * Fills the three injected fields of StickerDroidView from providers. The constructor and create
 * only store the providers; injectMembers takes one value from each provider, in the order sticker
 * service, local db service, config, and writes it straight into the instance. The static inject
 * methods set one field each from a given value, which works because those fields are
 * package-private in the same package.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view;

import dagger.MembersInjector;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;

import javax.inject.Provider;

public final class StickerDroidView_MembersInjector implements MembersInjector<StickerDroidView> {
  /**
   * Queried once per injectMembers call; whether views share an instance depends on the provider.
   */
  private final Provider<ZenrovioStickerService> stickerServiceProvider;

  private final Provider<ZenrovioLocalDbService> localDbServiceProvider;

  private final Provider<ZenrovioConfig> mZenrovioConfigProvider;

  public StickerDroidView_MembersInjector(Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    this.stickerServiceProvider = stickerServiceProvider;
    this.localDbServiceProvider = localDbServiceProvider;
    this.mZenrovioConfigProvider = mZenrovioConfigProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<StickerDroidView> create(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    return new StickerDroidView_MembersInjector(stickerServiceProvider, localDbServiceProvider, mZenrovioConfigProvider);
  }

  @Override
  public void injectMembers(StickerDroidView instance) {
    injectStickerService(instance, stickerServiceProvider.get());
    injectLocalDbService(instance, localDbServiceProvider.get());
    injectMZenrovioConfig(instance, mZenrovioConfigProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null service is stored as it is.
   */
  public static void injectStickerService(StickerDroidView instance,
      ZenrovioStickerService stickerService) {
    instance.stickerService = stickerService;
  }

  public static void injectLocalDbService(StickerDroidView instance,
      ZenrovioLocalDbService localDbService) {
    instance.localDbService = localDbService;
  }

  /**
   * Same plain assignment for the config field.
   */
  public static void injectMZenrovioConfig(StickerDroidView instance, ZenrovioConfig mZenrovioConfig) {
    instance.mZenrovioConfig = mZenrovioConfig;
  }
}
