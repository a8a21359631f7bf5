// Stands in for com.vanniktech:emoji-one's EmojiOneProvider: the only served emoji-one (0.5.1) calls an
// Emoji(int, int) constructor that the served emoji 0.6.0 lacks. This provider is written for emoji
// 0.6.0's EmojiProvider/EmojiCategory API and offers the real Unicode emoji of a few blocks, so
// EmojiManager (installed by App) can find, list and replace emoji in text. It ships no EmojiOne
// artwork: each category's emoji and its icon draw one of the app's own placeholders, a shape and
// colour of their own per category.
package com.vanniktech.emoji.one;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

public final class EmojiOneProvider implements EmojiProvider {
    /** Faces (U+1F600..U+1F64F), animals (U+1F400..U+1F43F), food (U+1F345..U+1F37F), hearts and signs. */
    private static final int[][] BLOCKS = {
        {0x1F600, 0x1F64F}, {0x1F400, 0x1F43F}, {0x1F345, 0x1F37F}, {0x1F493, 0x1F49F}
    };

    /** The placeholder of each block: faces, animals, food, hearts. */
    private static final int[] ART = {
        id.jalvevio.android.R.drawable.ic_emoji_faces, id.jalvevio.android.R.drawable.ic_emoji_animals,
        id.jalvevio.android.R.drawable.ic_emoji_food, id.jalvevio.android.R.drawable.ic_emoji_hearts
    };

    private final EmojiCategory[] categories;

    public EmojiOneProvider() {
        categories = new EmojiCategory[BLOCKS.length];
        for (int i = 0; i < BLOCKS.length; i++) {
            int from = BLOCKS[i][0], to = BLOCKS[i][1], art = ART[i];
            final Emoji[] emojis = new Emoji[to - from + 1];
            for (int cp = from; cp <= to; cp++) {
                emojis[cp - from] = new Emoji(cp, art, false);
            }
            categories[i] = new EmojiCategory() {
                @Override public Emoji[] getEmojis() { return emojis; }
                @Override public int getIcon() { return art; }
            };
        }
    }

    @Override
    public EmojiCategory[] getCategories() {
        return categories;
    }
}
