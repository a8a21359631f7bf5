/*
 * Fills the dependency fields of fourteen sticker view and fullscreen search types from one
 * EmojiFragmentModule. The builder must receive the module through app before build, and the
 * component keeps it as its only state. Each public inject override hands off to a private injectX
 * method, which calls that type's MembersInjector setters with values obtained by passing the
 * module to the factory proxies. The component caches nothing, so two targets injected by the same
 * component get different service and config objects. StickerRecentView receives only a database
 * service, and every other type receives three values.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import dagger.internal.Preconditions;

import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerAlimView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerAlimView_MembersInjector;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerChattaView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerChattaView_MembersInjector;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerCoronaView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerCoronaView_MembersInjector;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerDroidView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerDroidView_MembersInjector;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerFajaView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerFajaView_MembersInjector;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerHealthyView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerHealthyView_MembersInjector;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerRecentView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerRecentView_MembersInjector;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerRecommendedView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerRecommendedView_MembersInjector;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerSearchFullscreen;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerSearchFullscreen_MembersInjector;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerSearchView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerSearchView_MembersInjector;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerTrendingView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerTrendingView_MembersInjector;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerZookizView;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerZookizView_MembersInjector;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.searchFullscreen.SearchPackageFullscreen;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.searchFullscreen.SearchPackageFullscreen_MembersInjector;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.searchFullscreen.SearchStickerFullscreen;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.searchFullscreen.SearchStickerFullscreen_MembersInjector;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;

/**
 * Callers see only EmojiFragmentComponent. The constructor is private, so instances come only from
 * Builder.build.
 */
public final class DaggerEmojiFragmentComponent extends EmojiFragmentComponent {
  /**
   * Set once by initialize from the builder and passed by every injectX method to the factory
   * proxies. The null check in build keeps it non-null.
   */
  private EmojiFragmentModule emojiFragmentModule;

  /**
   * Reached only from Builder.build, after the module null check has passed.
   */
  private DaggerEmojiFragmentComponent(DaggerEmojiFragmentComponent.Builder builder) {

    initialize(builder);
  }

  /**
   * Each call returns a fresh builder with no module set, so app must be called on it before build
   * or build throws.
   */
  public static EmojiFragmentComponent.Builder builder() {
    return new DaggerEmojiFragmentComponent.Builder();
  }

  /**
   * Each call creates a new network service and wraps it in a new sticker service. That network
   * service gets its own ZenrovioConfig, separate from the object injected as mZenrovioConfig.
   */
  private ZenrovioStickerService getZenrovioStickerService() {
    return EmojiFragmentModule_ZenrovioStickerServiceFactory.proxyZenrovioStickerService(
        emojiFragmentModule,
        EmojiFragmentModule_NetworkServiceFactory.proxyNetworkService(emojiFragmentModule));
  }

  /**
   * The builder's module is read only here, so a later app call on the same builder does not
   * change this component's module.
   */
  private void initialize(final DaggerEmojiFragmentComponent.Builder builder) {
    this.emojiFragmentModule = builder.emojiFragmentModule;
  }

  /**
   * Each public inject override delegates to the matching private method and discards the instance
   * it returns.
   */
  @Override
  public void inject(StickerRecentView target) {
    injectStickerRecentView(target);
  }

  @Override
  public void inject(StickerRecommendedView target) {
    injectStickerRecommendedView(target);
  }

  @Override
  public void inject(StickerChattaView target) {
    injectStickerChattaView(target);
  }

  @Override
  public void inject(StickerTrendingView target) {
    injectStickerTrendingView(target);
  }

  @Override
  public void inject(StickerSearchView target) {
    injectStickerSearchView(target);
  }

  /**
   * The parameter is named activity, but the three fullscreen types go through the same three
   * setters as the view types.
   */
  @Override
  public void inject(StickerSearchFullscreen activity) {
    injectStickerSearchFullscreen(activity);
  }

  @Override
  public void inject(SearchStickerFullscreen activity) {
    injectSearchStickerFullscreen(activity);
  }

  @Override
  public void inject(SearchPackageFullscreen activity) {
    injectSearchPackageFullscreen(activity);
  }

  @Override
  public void inject(StickerDroidView target) {
    injectStickerDroidView(target);
  }

  @Override
  public void inject(StickerFajaView target) {
    injectStickerFajaView(target);
  }

  @Override
  public void inject(StickerCoronaView target) {
    injectStickerCoronaView(target);
  }

  @Override
  public void inject(StickerHealthyView target) {
    injectStickerHealthyView(target);
  }

  @Override
  public void inject(StickerAlimView target) {
    injectStickerAlimView(target);
  }

  @Override
  public void inject(StickerZookizView target) {
    injectStickerZookizView(target);
  }

  /**
   * Sets only the local database service, so this component gives a StickerRecentView no sticker
   * service and no config.
   */
  private StickerRecentView injectStickerRecentView(StickerRecentView instance) {
    StickerRecentView_MembersInjector.injectZenrovioLocalDbService(
        instance,
        EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    return instance;
  }

  /**
   * Sets the sticker service, then the database service, then the config, each built at the moment
   * it is set. Going by the module's provider methods, one call builds one NetworkServicesVolley
   * with its own ZenrovioConfig, one ZenrovioLocalDbServiceOrmLite, and a second ZenrovioConfig
   * for mZenrovioConfig. The view therefore ends up holding two distinct config objects.
   */
  private StickerRecommendedView injectStickerRecommendedView(StickerRecommendedView instance) {
    StickerRecommendedView_MembersInjector.injectStickerService(
            instance, getZenrovioStickerService());
    StickerRecommendedView_MembersInjector.injectLocalDbService(
            instance,
            EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    StickerRecommendedView_MembersInjector.injectMZenrovioConfig(
            instance,
            EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
    return instance;
  }

  /**
   * Uses the same three setters as StickerRecommendedView. A Chatta view injected here shares no
   * service object with any view injected earlier by this component, because every value is built
   * anew.
   */
  private StickerChattaView injectStickerChattaView(StickerChattaView instance) {
    StickerChattaView_MembersInjector.injectStickerService(
        instance, getZenrovioStickerService());
    StickerChattaView_MembersInjector.injectLocalDbService(
        instance,
        EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    StickerChattaView_MembersInjector.injectMZenrovioConfig(
        instance,
        EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
    return instance;
  }

  /**
   * Every injection from one component uses the same module. The database and network services
   * built here are therefore constructed with the same Context, though each is a separate object.
   */
  private StickerTrendingView injectStickerTrendingView(StickerTrendingView instance) {
    StickerTrendingView_MembersInjector.injectStickerService(
        instance, getZenrovioStickerService());
    StickerTrendingView_MembersInjector.injectLocalDbService(
        instance,
        EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    StickerTrendingView_MembersInjector.injectMZenrovioConfig(
        instance,
        EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
    return instance;
  }

  /**
   * A StickerSearchView gets its own sticker service and network service, separate from those of
   * any other view this component injects.
   */
  private StickerSearchView injectStickerSearchView(StickerSearchView instance) {
    StickerSearchView_MembersInjector.injectStickerService(
            instance, getZenrovioStickerService());
    StickerSearchView_MembersInjector.injectLocalDbService(
            instance,
            EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    StickerSearchView_MembersInjector.injectMZenrovioConfig(
            instance,
            EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
    return instance;
  }

  /**
   * When this type is injected through the builder helper, its module is built from the object
   * itself rather than from getContext. The injection steps here are the same as for the views.
   */
  private StickerSearchFullscreen injectStickerSearchFullscreen(StickerSearchFullscreen instance) {
    StickerSearchFullscreen_MembersInjector.injectStickerService(
            instance, getZenrovioStickerService());
    StickerSearchFullscreen_MembersInjector.injectLocalDbService(
            instance,
            EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    StickerSearchFullscreen_MembersInjector.injectMZenrovioConfig(
            instance,
            EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
    return instance;
  }

  /**
   * SearchStickerFullscreen and SearchPackageFullscreen below follow the same three steps. Each
   * receives its own sticker service, its own network service and two config objects.
   */
  private SearchStickerFullscreen injectSearchStickerFullscreen(SearchStickerFullscreen instance) {
    SearchStickerFullscreen_MembersInjector.injectStickerService(
            instance, getZenrovioStickerService());
    SearchStickerFullscreen_MembersInjector.injectLocalDbService(
            instance,
            EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    SearchStickerFullscreen_MembersInjector.injectMZenrovioConfig(
            instance,
            EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
    return instance;
  }

  private SearchPackageFullscreen injectSearchPackageFullscreen(SearchPackageFullscreen instance) {
    SearchPackageFullscreen_MembersInjector.injectStickerService(
            instance, getZenrovioStickerService());
    SearchPackageFullscreen_MembersInjector.injectLocalDbService(
            instance,
            EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    SearchPackageFullscreen_MembersInjector.injectMZenrovioConfig(
            instance,
            EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
    return instance;
  }

  /**
   * The Droid, Faja, Corona, Healthy, Alim and Zookiz views below all get the same three fields in
   * the same order. The setter calls in each method are the only place those targets receive
   * values from this component.
   */
  private StickerDroidView injectStickerDroidView(StickerDroidView instance) {
    StickerDroidView_MembersInjector.injectStickerService(
        instance, getZenrovioStickerService());
    StickerDroidView_MembersInjector.injectLocalDbService(
        instance,
        EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    StickerDroidView_MembersInjector.injectMZenrovioConfig(
        instance,
        EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
    return instance;
  }

  private StickerFajaView injectStickerFajaView(StickerFajaView instance) {
    StickerFajaView_MembersInjector.injectStickerService(
        instance, getZenrovioStickerService());
    StickerFajaView_MembersInjector.injectLocalDbService(
        instance,
        EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    StickerFajaView_MembersInjector.injectMZenrovioConfig(
        instance,
        EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
    return instance;
  }

  /**
   * Works like the Droid and Faja methods above. One call yields one database service, one sticker
   * service wrapping one network service, and one separately built config.
   */
  private StickerCoronaView injectStickerCoronaView(StickerCoronaView instance) {
    StickerCoronaView_MembersInjector.injectStickerService(
            instance, getZenrovioStickerService());
    StickerCoronaView_MembersInjector.injectLocalDbService(
            instance,
            EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    StickerCoronaView_MembersInjector.injectMZenrovioConfig(
            instance,
            EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
    return instance;
  }

  private StickerHealthyView injectStickerHealthyView(StickerHealthyView instance) {
    StickerHealthyView_MembersInjector.injectStickerService(
            instance, getZenrovioStickerService());
    StickerHealthyView_MembersInjector.injectLocalDbService(
            instance,
            EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    StickerHealthyView_MembersInjector.injectMZenrovioConfig(
            instance,
            EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
    return instance;
  }

  private StickerAlimView injectStickerAlimView(StickerAlimView instance) {
    StickerAlimView_MembersInjector.injectStickerService(
            instance, getZenrovioStickerService());
    StickerAlimView_MembersInjector.injectLocalDbService(
            instance,
            EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    StickerAlimView_MembersInjector.injectMZenrovioConfig(
            instance,
            EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
    return instance;
  }

  private StickerZookizView injectStickerZookizView(StickerZookizView instance) {
    StickerZookizView_MembersInjector.injectStickerService(
            instance, getZenrovioStickerService());
    StickerZookizView_MembersInjector.injectLocalDbService(
            instance,
            EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
    StickerZookizView_MembersInjector.injectMZenrovioConfig(
            instance,
            EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
    return instance;
  }

  /**
   * Holds the module between app and build. The abstract Builder's inject helpers call app and
   * then build on this object, so reusing one builder across helpers replaces its module on each
   * call.
   */
  private static final class Builder extends EmojiFragmentComponent.Builder {
    private EmojiFragmentModule emojiFragmentModule;

    @Override
    public EmojiFragmentComponent build() {
      // Stops a component from being created without a module, since every injectX method hands
      // that module to the factory proxies.
      if (emojiFragmentModule == null) {
        throw new IllegalStateException(
            EmojiFragmentModule.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerEmojiFragmentComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null, so the module can never be
     * set to null. Returning this lets build follow in one chain, and the narrower return type is
     * a legal covariant override.
     */
    @Override
    public DaggerEmojiFragmentComponent.Builder app(
            EmojiFragmentModule emojiFragmentModule) {
      this.emojiFragmentModule = Preconditions.checkNotNull(emojiFragmentModule);
      return this;
    }
  }
}
