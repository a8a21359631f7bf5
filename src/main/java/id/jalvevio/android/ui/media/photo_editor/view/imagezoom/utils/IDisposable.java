/*
 * Declares one release hook for implementations that hold resources.
 */
package id.jalvevio.android.ui.media.photo_editor.view.imagezoom.utils;

public interface IDisposable {
    /**
     * Dispose resources
     */
    void dispose();
}
