/* Stand-in for the older chat SDK's image compression settings (com.peldavik.sdk, missing): called members only. */
package com.peldavik.sdk.chat.core.data.model;

public class PeldavikImageCompressionConfig {
    private float maxWidth = 1280f, maxHeight = 1280f;
    private int quality = 80;

    public PeldavikImageCompressionConfig setMaxWidth(float maxWidth) { this.maxWidth = maxWidth; return this; }
    public PeldavikImageCompressionConfig setMaxHeight(float maxHeight) { this.maxHeight = maxHeight; return this; }
    public PeldavikImageCompressionConfig setQuality(int quality) { this.quality = quality; return this; }
    public float getMaxWidth() { return maxWidth; }
    public float getMaxHeight() { return maxHeight; }
    public int getQuality() { return quality; }
}
