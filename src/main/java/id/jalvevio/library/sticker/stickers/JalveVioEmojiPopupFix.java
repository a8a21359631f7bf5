package id.jalvevio.library.sticker.stickers;

/**
 * The emoji popup the sticker pager adapters are handed and keep (EmojiFragmentStickerPagerAdapter,
 * EmojiFragmentStatePagerAdapter); the app's chat room passes none, and no member of it is called.
 */
public class JalveVioEmojiPopupFix {
}
