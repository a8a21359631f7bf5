/*
 * A Dagger members injector for the recent sticker fragment. injectMembers takes a database
 * service from the provider. The static injectLocalDbService assigns a given service and is what
 * DaggerEmojiFragmentComponent calls.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker.fragment;

import dagger.MembersInjector;

import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;

import javax.inject.Provider;

public final class EmojiFragmentRecentSticker_MembersInjector implements MembersInjector<EmojiFragmentRecentSticker> {
  private final Provider<ZenrovioLocalDbService> localDbServiceProvider;

  public EmojiFragmentRecentSticker_MembersInjector(
      Provider<ZenrovioLocalDbService> localDbServiceProvider) {
    this.localDbServiceProvider = localDbServiceProvider;
  }

  public static MembersInjector<EmojiFragmentRecentSticker> create(
      Provider<ZenrovioLocalDbService> localDbServiceProvider) {
    return new EmojiFragmentRecentSticker_MembersInjector(localDbServiceProvider);
  }

  @Override
  public void injectMembers(EmojiFragmentRecentSticker instance) {
    injectLocalDbService(instance, localDbServiceProvider.get());
  }

  public static void injectLocalDbService(EmojiFragmentRecentSticker instance,
      ZenrovioLocalDbService localDbService) {
    // The field is assigned directly, which is why localDbService in the fragment cannot be
    // private; Dagger field injection needs non-private fields.
    instance.localDbService = localDbService;
  }
}
