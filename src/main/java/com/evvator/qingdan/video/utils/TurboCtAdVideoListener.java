/*
 * Lets a caller hear the video page's playback events for each item: start, pause, resume,
 * completion, and errors with their two codes.
 */
package com.evvator.qingdan.video.utils;

import com.kwad.sdk.api.KsContentPage;

/**
 * The caller's side of a page's video events.
 */
public interface TurboCtAdVideoListener {
    void onVideoPlayStart(KsContentPage.ContentItem contentItem);

    void onVideoPlayPaused(KsContentPage.ContentItem contentItem);

    void onVideoPlayResume(KsContentPage.ContentItem contentItem);

    void onVideoPlayCompleted(KsContentPage.ContentItem contentItem);

    void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra);
}
