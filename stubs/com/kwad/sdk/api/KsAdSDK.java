package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the content SDK's init entry (the real SDK is served by no registry). Each init
 * makes a new load manager for that app id; before the first init there is none.
 */
public final class KsAdSDK {
    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    /**
     * The stand-in keeps no context: it reads no device and fetches nothing.
     */
    public static void init(Context context, String appId) {
        loadManager = new KsLoadManager(appId);
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
