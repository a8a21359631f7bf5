/*
 * Writes a sticker service, a local database service and a config into the matching fields of an
 * EmojiFragmentRecommendSticker. An injector object holds one provider per dependency and reads
 * all three on each injectMembers call. The static inject methods let a caller that already has
 * the values set one field at a time without building an injector.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker.fragment;

import dagger.MembersInjector;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;

import javax.inject.Provider;

/**
 * Sets the three Zenrovio dependencies on an EmojiFragmentRecommendSticker. Each injectMembers call
 * asks every provider once, so whether fragments share objects depends only on what the providers
 * return.
 */
public final class EmojiFragmentRecommendSticker_MembersInjector
    implements MembersInjector<EmojiFragmentRecommendSticker> {
  /**
   * Each provider is stored as given and read only inside injectMembers, so a null provider is not
   * caught here and fails at its get call.
   */
  private final Provider<ZenrovioStickerService> stickerServiceProvider;

  private final Provider<ZenrovioLocalDbService> localDbServiceProvider;

  private final Provider<ZenrovioConfig> mZenrovioConfigProvider;

  public EmojiFragmentRecommendSticker_MembersInjector(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    this.stickerServiceProvider = stickerServiceProvider;
    this.localDbServiceProvider = localDbServiceProvider;
    this.mZenrovioConfigProvider = mZenrovioConfigProvider;
  }

  /**
   * Builds a new injector on each call. It holds the providers passed in and fetches nothing from
   * them until injectMembers runs.
   */
  public static MembersInjector<EmojiFragmentRecommendSticker> create(
      Provider<ZenrovioStickerService> stickerServiceProvider,
      Provider<ZenrovioLocalDbService> localDbServiceProvider,
      Provider<ZenrovioConfig> mZenrovioConfigProvider) {
    return new EmojiFragmentRecommendSticker_MembersInjector(
        stickerServiceProvider, localDbServiceProvider, mZenrovioConfigProvider);
  }

  /**
   * Sets the sticker service, then the database service, then the config. Each setter only assigns
   * a field, so the three values do not depend on one another.
   */
  @Override
  public void injectMembers(EmojiFragmentRecommendSticker instance) {
    injectStickerService(instance, stickerServiceProvider.get());
    injectLocalDbService(instance, localDbServiceProvider.get());
    injectMZenrovioConfig(instance, mZenrovioConfigProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's stickerService, like the other two targets, must
   * be visible from this package, which means it cannot be private.
   */
  public static void injectStickerService(
      EmojiFragmentRecommendSticker instance, ZenrovioStickerService stickerService) {
    instance.stickerService = stickerService;
  }

  public static void injectLocalDbService(
      EmojiFragmentRecommendSticker instance, ZenrovioLocalDbService localDbService) {
    instance.localDbService = localDbService;
  }

  public static void injectMZenrovioConfig(
      EmojiFragmentRecommendSticker instance, ZenrovioConfig mZenrovioConfig) {
    instance.mZenrovioConfig = mZenrovioConfig;
  }
}
