/*
 * Fills the three injected fields of a StickerCoronaView from providers. Each injectMembers call
 * gets one value from each provider, in this order: sticker service, local DB service, config. It
 * assigns each value directly to the view's package-visible field. The static inject methods set
 * one field alone, for callers that already hold the value.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view;

import dagger.MembersInjector;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;

import javax.inject.Provider;

/**
 * Keeps one provider per injected view field; the providers are fixed at construction.
 */
public final class StickerCoronaView_MembersInjector implements MembersInjector<StickerCoronaView> {
  private final Provider<ZenrovioStickerService> stickerServiceProvider;

  private final Provider<ZenrovioLocalDbService> localDbServiceProvider;

  private final Provider<ZenrovioConfig> mZenrovioConfigProvider;

  public StickerCoronaView_MembersInjector(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    this.stickerServiceProvider = stickerServiceProvider;
    this.localDbServiceProvider = localDbServiceProvider;
    this.mZenrovioConfigProvider = mZenrovioConfigProvider;
  }

  /**
   * Static factory that passes its three providers to the constructor.
   */
  public static MembersInjector<StickerCoronaView> create(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    return new StickerCoronaView_MembersInjector(
        stickerServiceProvider, localDbServiceProvider, mZenrovioConfigProvider);
  }

  @Override
  public void injectMembers(StickerCoronaView instance) {
    // Each call asks every provider again, so what a view receives depends on how each provider
    // supplies values.
    injectStickerService(instance, stickerServiceProvider.get());
    injectLocalDbService(instance, localDbServiceProvider.get());
    injectMZenrovioConfig(instance, mZenrovioConfigProvider.get());
  }

  /**
   * Direct assignment that relies on the view field not being private.
   */
  public static void injectStickerService(
      StickerCoronaView instance, ZenrovioStickerService stickerService) {
    instance.stickerService = stickerService;
  }

  public static void injectLocalDbService(
      StickerCoronaView instance, ZenrovioLocalDbService localDbService) {
    instance.localDbService = localDbService;
  }

  public static void injectMZenrovioConfig(
      StickerCoronaView instance, ZenrovioConfig mZenrovioConfig) {
    instance.mZenrovioConfig = mZenrovioConfig;
  }
}
