package com.evvator.qingdan.video.utils;

import android.app.Activity;

import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsTubePage;
import com.kwad.sdk.api.tube.KSTubeChannelData;

/**
 * The caller's side of a drama page: it decides which episodes are blocked and shows the ad that
 * completes the reward callback.
 */
public interface TurboDjInteractListener {
    void onTubeChannelClick(KSTubeChannelData tubeChannelData);

    boolean isNeedBlock(KsContentPage.ContentItem contentItem);

    void showAdIfNeeded(Activity activity, KsContentPage.ContentItem contentItem, KsTubePage.RewardCallback rewardCallback);
}
