package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeData;

/**
 * Stand-in for the content SDK's video feed page. It fetches and draws nothing: its one Fragment,
 * once it runs in an activity, plays the page's items in turn and tells the listeners. The items
 * are numbered from 1; {@link PageFragment#swipeToNext()} stands for the user's swipe to the next
 * one.
 */
public class KsContentPage {

    public interface VideoListener {
        void onVideoPlayStart(ContentItem contentItem);

        void onVideoPlayPaused(ContentItem contentItem);

        void onVideoPlayResume(ContentItem contentItem);

        void onVideoPlayCompleted(ContentItem contentItem);

        void onVideoPlayError(ContentItem contentItem, int what, int extra);
    }

    public interface PageListener {
        void onPageEnter(ContentItem contentItem);

        void onPageResume(ContentItem contentItem);

        void onPagePause(ContentItem contentItem);

        void onPageLeave(ContentItem contentItem);
    }

    public static class ContentItem {
        /**
         * Set on a drama page's episodes only.
         */
        public KSTubeData tubeData;
        final int number;
        private final String text;

        ContentItem(String appId, long posId, int number, KSTubeData tubeData) {
            this.number = number;
            this.tubeData = tubeData;
            this.text = "ContentItem{appId=" + appId + ", posId=" + posId + ", number=" + number + "}";
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * Runs the page while it is in an activity. Made again by the system after a recreation, it
     * has no page and tells nothing.
     */
    public static class PageFragment extends Fragment {
        KsContentPage page;

        /**
         * The user's swipe to the next item: the current video completes and the next one starts.
         */
        public void swipeToNext() {
            if (page != null) {
                page.playNext();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page != null) {
                page.resumed();
            }
        }

        @Override
        public void onPause() {
            if (page != null) {
                page.paused();
            }
            super.onPause();
        }

        @Override
        public void onDestroy() {
            if (page != null) {
                page.left();
            }
            super.onDestroy();
        }
    }

    final String appId;
    final long posId;
    private final PageFragment fragment = new PageFragment();
    VideoListener videoListener;
    PageListener pageListener;
    ContentItem current;
    boolean destroyed;
    private boolean playing;

    KsContentPage(String appId, KsScene scene) {
        this.appId = appId;
        this.posId = scene.posId;
        fragment.page = this;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    private void playNext() {
        if (destroyed || current == null) {
            return;
        }
        if (playing && videoListener != null) {
            videoListener.onVideoPlayCompleted(current);
        }
        playing = false;
        current = newItem(current.number + 1);
        play();
    }

    ContentItem newItem(int number) {
        return new ContentItem(appId, posId, number, null);
    }

    /**
     * Starts the current item. A drama page asks first whether it is blocked.
     */
    void play() {
        playing = true;
        if (videoListener != null) {
            videoListener.onVideoPlayStart(current);
        }
    }

    private void resumed() {
        if (destroyed) {
            return;
        }
        if (current == null) {
            current = newItem(1);
            if (pageListener != null) {
                pageListener.onPageEnter(current);
            }
            play();
            return;
        }
        if (pageListener != null) {
            pageListener.onPageResume(current);
        }
        if (playing && videoListener != null) {
            videoListener.onVideoPlayResume(current);
        }
    }

    private void paused() {
        if (destroyed) {
            return;
        }
        if (playing && videoListener != null) {
            videoListener.onVideoPlayPaused(current);
        }
        if (pageListener != null) {
            pageListener.onPagePause(current);
        }
    }

    private void left() {
        if (!destroyed && pageListener != null) {
            pageListener.onPageLeave(current);
        }
    }
}
