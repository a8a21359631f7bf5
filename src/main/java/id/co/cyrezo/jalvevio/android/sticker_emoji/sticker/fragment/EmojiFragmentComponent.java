/*
 * Declares the Dagger component that injects the two sticker fragments from EmojiFragmentModule.
 * On every call, the builder's inject helpers make a new module from the fragment's context and a
 * new component. They must therefore run after the fragment is attached, when getContext is no
 * longer null.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker.fragment;

import dagger.Component;

@Component(modules = {EmojiFragmentModule.class})
public abstract class EmojiFragmentComponent {
    public abstract void inject(EmojiFragmentRecentSticker EmojiFragmentRecentSticker);

    public abstract void inject(EmojiFragmentRecommendSticker EmojiFragmentRecommendSticker);

    @Component.Builder
    public static abstract class Builder {
        public abstract EmojiFragmentComponent build();

        public abstract Builder app(EmojiFragmentModule emojiFragmentModule);

        public void inject(EmojiFragmentRecentSticker fragment) {
            app(new EmojiFragmentModule(fragment.getContext()))
                    .build()
                    .inject(fragment);
        }

        public void inject(EmojiFragmentRecommendSticker fragment) {
            app(new EmojiFragmentModule(fragment.getContext()))
                    .build()
                    .inject(fragment);
        }
    }

}
