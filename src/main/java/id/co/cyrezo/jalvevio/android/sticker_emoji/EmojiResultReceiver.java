/*
 * Relays each result sent to this ResultReceiver to whatever Receiver callback is currently set,
 * on the thread of the Handler given to the constructor, and silently drops results while no
 * callback is set.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

public final class EmojiResultReceiver
    extends ResultReceiver {

  public interface Receiver {
    void onReceiveResult(int resultCode, Bundle resultData);
  }

  @Nullable
  private Receiver receiver;

  EmojiResultReceiver(Handler handler) {
    super(handler);
  }

  void setReceiver(Receiver receiver) {
    this.receiver = receiver;
  }

  @Override
  protected void onReceiveResult(int resultCode, Bundle resultData) {
    if (this.receiver != null) {
      this.receiver.onReceiveResult(resultCode, resultData);
    }
  }
}
