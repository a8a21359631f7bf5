/* Stand-in for the chat SDK's image compression settings (com.peldavik.sdk.chat.core.data.model, missing): written from its callers. */
package com.peldavik.sdk.chat.core.data.model;

public class PeldavikImageCompressionConfig {
    private float maxHeight = 1280f;
    private float maxWidth = 720f;
    private int quality = 80;

    public PeldavikImageCompressionConfig setMaxHeight(float maxHeight) { this.maxHeight = maxHeight; return this; }
    public PeldavikImageCompressionConfig setMaxWidth(float maxWidth) { this.maxWidth = maxWidth; return this; }
    public PeldavikImageCompressionConfig setQuality(int quality) { this.quality = quality; return this; }
}
