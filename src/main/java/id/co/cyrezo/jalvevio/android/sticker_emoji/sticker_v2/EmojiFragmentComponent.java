/*
 * Declares the injection component for sticker views and fullscreen search screens, backed by
 * EmojiFragmentModule. Its Builder adds one inject helper per target type: the helper wraps the
 * target's Context in a new module, builds a new component with it and injects the target, all in
 * one call. The abstract inject methods are what the concrete component implements. Each target
 * type has both a helper and an abstract overload, so the one-line helper path works for each of
 * them.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import dagger.Component;

import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerAlimView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerChattaView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerCoronaView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerDroidView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerFajaView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerHealthyView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerRecentView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerRecommendedView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerSearchFullscreen;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerSearchView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerTrendingView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerZookizView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.searchFullscreen.SearchPackageFullscreen;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.searchFullscreen.SearchStickerFullscreen;

@Component(modules = EmojiFragmentModule.class)
public abstract class EmojiFragmentComponent {

  /**
   * Besides its two abstract steps, this builder carries concrete helpers. Each helper call
   * repeats the whole chain, so two calls create two modules and two components that share
   * nothing.
   */
  @Component.Builder
  public static abstract class Builder {
    /**
     * Must be called before build; the concrete builder rejects null here, and build throws if it
     * was never called.
     */
    public abstract Builder app(EmojiFragmentModule emojiFragmentModule);
    /**
     * Returns a component tied to the module given through app, and throws IllegalStateException
     * if none was given.
     */
    public abstract EmojiFragmentComponent build();
    public void inject(StickerRecentView view) {
      // Uses the view's getContext, so the module's database and network services are built with
      // whatever Context the view was created with.
      app(new EmojiFragmentModule(view.getContext())).build().inject(view);
    }
    public void inject(StickerRecommendedView view) {
      app(new EmojiFragmentModule(view.getContext())).build().inject(view);
    }
    public void inject(StickerChattaView view) {
      app(new EmojiFragmentModule(view.getContext())).build().inject(view);
    }
    public void inject(StickerTrendingView view) {
      app(new EmojiFragmentModule(view.getContext())).build().inject(view);
    }
    public void inject(StickerSearchView view) { app( new EmojiFragmentModule(view.getContext())).build().inject(view); }
    /**
     * Unlike the other helpers, this passes the argument itself to the module constructor, which
     * takes a Context, so StickerSearchFullscreen must be a Context subclass.
     */
    public void inject(StickerSearchFullscreen activity) {
      app(new EmojiFragmentModule(activity)).build().inject(activity);
    }
    /**
     * Despite the parameter name, this calls getContext like the view helpers do.
     */
    public void inject(SearchStickerFullscreen activity) {
      app(new EmojiFragmentModule(activity.getContext())).build().inject(activity);
    }
    public void inject(SearchPackageFullscreen activity) {
      app(new EmojiFragmentModule(activity.getContext())).build().inject(activity);
    }
    public void inject(StickerDroidView view) {
      app(new EmojiFragmentModule(view.getContext())).build().inject(view);
    }
    public void inject(StickerFajaView view) {
      app(new EmojiFragmentModule(view.getContext())).build().inject(view);
    }
    public void inject(StickerCoronaView view) {
      app(new EmojiFragmentModule(view.getContext())).build().inject(view);
    }
    public void inject(StickerHealthyView view) {
      app(new EmojiFragmentModule(view.getContext())).build().inject(view);
    }
    public void inject(StickerAlimView view) {
      app(new EmojiFragmentModule(view.getContext())).build().inject(view);
    }
    public void inject(StickerZookizView view) {
      app(new EmojiFragmentModule(view.getContext())).build().inject(view);
    }
  }

  /**
   * Each target type has its own overload, and the implementation decides which fields it fills.
   * For example, StickerRecentView receives only a database service.
   */
  public abstract void inject(StickerRecentView fragment);
  public abstract void inject(StickerRecommendedView fragment);
  public abstract void inject(StickerChattaView fragment);
  public abstract void inject(StickerTrendingView fragment);
  public abstract void inject(StickerSearchView fragment);
  public abstract void inject(StickerSearchFullscreen fragment);
  public abstract void inject(StickerDroidView fragment);
  public abstract void inject(StickerFajaView fragment);
  public abstract void inject(StickerCoronaView fragment);
  public abstract void inject(StickerHealthyView fragment);

  public abstract void inject(SearchStickerFullscreen fragment);
  public abstract void inject(SearchPackageFullscreen fragment);

  public abstract void inject(StickerAlimView fragment);
  public abstract void inject(StickerZookizView fragment);
}
