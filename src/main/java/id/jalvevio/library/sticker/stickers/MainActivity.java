/*
 * Launches the demo screen: it installs the emoji provider, builds a popup anchored to the
 * container view, starts the sticker scraper service, and then shows the popup after one second.
 */
package id.jalvevio.library.sticker.stickers;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.vanniktech.emoji.EmojiManager;

import id.jalvevio.library.sticker.R;
import id.jalvevio.library.sticker.db.StickerScrapperService;
import id.jalvevio.library.sticker.stickers.categories.JalveVioEmojiProvider;

public class MainActivity extends AppCompatActivity {

    private JalveVioEmojiPopupFix emojiPopup;
    JalveVioEmojiPopupFix mJalveVioEmojiPopupFix;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EmojiManager.install(new JalveVioEmojiProvider());
        setContentView(R.layout.activity_main);
        MainActivity activity = this;


        // Closing the soft keyboard calls dismissEmoji, and the sticker callback passed to build
        // does nothing.
        emojiPopup = JalveVioEmojiPopupFix.Builder.fromRootView(findViewById(R.id.container))
                .setOnSoftKeyboardCloseListener(() -> activity.dismissEmoji())
                .build(getSupportFragmentManager(), sticker -> {
                });

        StickerScrapperService.start(this);
        // Posted to the main thread's looper, so the popup opens 1000 ms later, after onCreate has
        // returned rather than during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                emojiPopup.showAtBottom();
            }
        }, 1000);

    }

    private void dismissEmoji() {
    }
}
