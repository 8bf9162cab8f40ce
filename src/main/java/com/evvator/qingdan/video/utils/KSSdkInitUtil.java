package com.evvator.qingdan.video.utils;

import android.app.Application;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

/**
 * The content SDK's entry points as TurboCtAd uses them.
 */
public class KSSdkInitUtil {

    /**
     * Initialises the SDK with this app id on every call: TurboCtAd re-initialises on purpose.
     */
    public static void initSDK(Application application, String appId) {
        KsAdSDK.init(application, appId);
    }

    public static KsScene.Builder createKSSceneBuilder(long posId) {
        return new KsScene.Builder(posId);
    }

    /**
     * Null until the first initSDK.
     */
    public static KsLoadManager getLoadManager() {
        return KsAdSDK.getLoadManager();
    }
}
