package com.evvator.qingdan.video.utils;

import com.kwad.sdk.api.KsContentPage;

/**
 * The caller's side of a page's enter, resume, pause and leave events.
 */
public interface TurboCtAdPageListener {
    void onPageEnter(KsContentPage.ContentItem contentItem);

    void onPageResume(KsContentPage.ContentItem contentItem);

    void onPagePause(KsContentPage.ContentItem contentItem);

    void onPageLeave(KsContentPage.ContentItem contentItem);
}
