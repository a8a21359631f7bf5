/*
 * Dagger members injector for StickerRecentView. It holds one provider and, on each injectMembers
 * call, takes one service instance from it and writes it into the view's zenrovioLocalDbService
 * field.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view;

import dagger.MembersInjector;

import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;

import javax.inject.Provider;

public final class StickerRecentView_MembersInjector implements MembersInjector<StickerRecentView> {
  private final Provider<ZenrovioLocalDbService> zenrovioLocalDbServiceProvider;

  public StickerRecentView_MembersInjector(
      Provider<ZenrovioLocalDbService> zenrovioLocalDbServiceProvider) {
    this.zenrovioLocalDbServiceProvider = zenrovioLocalDbServiceProvider;
  }

  public static MembersInjector<StickerRecentView> create(
      Provider<ZenrovioLocalDbService> zenrovioLocalDbServiceProvider) {
    return new StickerRecentView_MembersInjector(zenrovioLocalDbServiceProvider);
  }

  @Override
  public void injectMembers(StickerRecentView instance) {
    // The provider is queried once per injection, so what each view receives depends on that
    // provider's scoping.
    injectZenrovioLocalDbService(instance, zenrovioLocalDbServiceProvider.get());
  }

  /**
   * Writes the package-private field directly. That direct write is why the field cannot be
   * private.
   */
  public static void injectZenrovioLocalDbService(StickerRecentView instance,
      ZenrovioLocalDbService zenrovioLocalDbService) {
    instance.zenrovioLocalDbService = zenrovioLocalDbService;
  }
}
