package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeParam;

/**
 * Stand-in for the content SDK's load manager: it makes the pages locally, at once, for the app
 * id it was initialised with.
 */
public class KsLoadManager {
    private final String appId;

    KsLoadManager(String appId) {
        this.appId = appId;
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(appId, scene);
    }

    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        return new KsTubePage(appId, scene, param);
    }
}
