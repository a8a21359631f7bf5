package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric's kit initialisation (io.fabric.sdk.android, served by no registry), called members only.
 */
public class Fabric {
    public static Fabric with(Context context, Object... kits) { return new Fabric(); }
}
