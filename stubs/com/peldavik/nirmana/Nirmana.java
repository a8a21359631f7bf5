package com.peldavik.nirmana;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.peldavik.sdk.chat.core.PeldavikCore;

/**
 * Stand-in for the maker's image loader Nirmana (com.peldavik.nirmana.Nirmana), written from its
 * callers: getInstance().get() hands out Glide's request manager for the application.
 */
public final class Nirmana {
    private static final Nirmana INSTANCE = new Nirmana();

    public static Nirmana getInstance() { return INSTANCE; }

    public RequestManager get() { return Glide.with(PeldavikCore.getApps()); }
}
