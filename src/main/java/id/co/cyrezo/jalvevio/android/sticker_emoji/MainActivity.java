/*
 * Shows a demo screen with an emoji text field whose emoji and sticker popup opens by itself
 * shortly after the activity is created. The emoji provider is installed before setContentView, so
 * it is already registered when the layout's EmojiEditText is inflated. The popup is anchored to
 * the R.id.container root view, and closing the soft keyboard calls dismissEmoji, which does
 * nothing.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiManager;

import id.co.cyrezo.jalvevio.android.sticker_emoji.categories.JalveVioEmojiProvider;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerGridViewHolder;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

public class MainActivity extends AppCompatActivity {
  JalveVioEmojiPopupFix mJalveVioEmojiPopupFix;

  private JalveVioEmojiPopupFix emojiPopup;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    EmojiManager.install(new JalveVioEmojiProvider());

    setContentView(R.layout.activity_main);

    emojiPopup = JalveVioEmojiPopupFix.Builder.fromRootView(findViewById(R.id.container))
        .setOnSoftKeyboardCloseListener(this::dismissEmoji)
        .build((EmojiEditText) findViewById(R.id.text), getSupportFragmentManager(), new EmojiFragmentStickerGridViewHolder.StickerClickListener() {
          @Override
          public void onClick(Sticker sticker) {
            try {
              // Each sticker click is serialised to JSON with Jackson and logged at error level
              // under the tag "XLOG"; a serialisation failure is printed instead of rethrown, so a
              // click cannot crash the activity.
              Log.e("XLOG", "XLOGG " + new ObjectMapper().writeValueAsString(sticker));
            } catch (JsonProcessingException e) {
              e.printStackTrace();
            }
          }
        });

    // The no-argument Handler binds to the looper of the thread running onCreate, so showAtBottom
    // runs on the main thread 1000 ms after the activity is created.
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
