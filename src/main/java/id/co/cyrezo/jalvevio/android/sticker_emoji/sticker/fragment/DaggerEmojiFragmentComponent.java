/*
 * Fills the @Inject fields of the recent and recommend sticker fragments from one
 * EmojiFragmentModule. The builder must receive a module before build. Nothing here caches
 * objects, so each inject call asks the module for new ones and two injections never share a
 * database, network or sticker service instance.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker.fragment;

import dagger.internal.Preconditions;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;

public final class DaggerEmojiFragmentComponent extends EmojiFragmentComponent {
    private EmojiFragmentModule emojiFragmentModule;

    private DaggerEmojiFragmentComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returned as the abstract Builder type so callers can use its inject helpers, which set the
     * module, build the component and inject in one call.
     */
    public static EmojiFragmentComponent.Builder builder() {
        return new Builder();
    }

    private ZenrovioStickerService getZenrovioStickerService() {
        // The network service is made first and passed into the sticker service proxy, and each
        // call makes a new pair.
        return EmojiFragmentModule_ZenrovioStickerServiceFactory.proxyZenrovioStickerService(emojiFragmentModule, EmojiFragmentModule_NetworkServiceFactory.proxyNetworkService(emojiFragmentModule));
    }

    private void initialize(final Builder builder) {
        this.emojiFragmentModule = builder.emojiFragmentModule;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void inject(EmojiFragmentRecentSticker emojiFragmentRecentSticker) {
        injectEmojiFragmentRecentSticker(emojiFragmentRecentSticker);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void inject(EmojiFragmentRecommendSticker emojiFragmentRecommendSticker) {
        injectEmojiFragmentRecommendSticker(emojiFragmentRecommendSticker);
    }

    private EmojiFragmentRecentSticker injectEmojiFragmentRecentSticker(EmojiFragmentRecentSticker instance) {
        EmojiFragmentRecentSticker_MembersInjector.injectLocalDbService(instance, EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
        return instance;
    }

    /**
     * The order is the sticker service, then the database service, then the config. The fragment's
     * onCreate calls initialize with the sticker service and config, so both must be set by this
     * point.
     */
    private EmojiFragmentRecommendSticker injectEmojiFragmentRecommendSticker(EmojiFragmentRecommendSticker instance) {
        EmojiFragmentRecommendSticker_MembersInjector.injectStickerService(instance, getZenrovioStickerService());
        EmojiFragmentRecommendSticker_MembersInjector.injectLocalDbService(instance, EmojiFragmentModule_LocalDbServiceFactory.proxyLocalDbService(emojiFragmentModule));
        EmojiFragmentRecommendSticker_MembersInjector.injectMZenrovioConfig(instance, EmojiFragmentModule_MZenrovioConfigFactory.proxyMZenrovioConfig(emojiFragmentModule));
        return instance;
    }

    private static final class Builder extends EmojiFragmentComponent.Builder {
        private EmojiFragmentModule emojiFragmentModule;

        @Override
        public EmojiFragmentComponent build() {
            // build throws IllegalStateException when app was never called, so no component exists
            // without its module.
            if (emojiFragmentModule == null) {
                throw new IllegalStateException(EmojiFragmentModule.class.getCanonicalName() + " must be set");
            }

            return new DaggerEmojiFragmentComponent(this);
        }

        @Override
        public Builder app(EmojiFragmentModule emojiFragmentModule) {
            // A null module is rejected here with a NullPointerException from checkNotNull instead
            // of failing later during injection.
            this.emojiFragmentModule = Preconditions.checkNotNull(emojiFragmentModule);
            return this;
        }
    }
}
