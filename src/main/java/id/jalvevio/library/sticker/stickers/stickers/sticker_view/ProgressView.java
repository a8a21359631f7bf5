/*
 * Hook for showing or hiding progress with a value.
 */
package id.jalvevio.library.sticker.stickers.stickers.sticker_view;

public interface ProgressView {
    void updateProgress(boolean show, int progress);
}
