/*
 * Runs the video and drama pages end to end in a Robolectric activity and prints what happens, as
 * a walkthrough rather than a check. A single host activity is built and resumed for the run. show
 * adds each handed-over fragment to that activity and remembers the last one, which the swipe at
 * the end drives. One Printer serves as both listeners of the video page. The drama page's handler
 * completes each reward request at once.
 */
package com.evvator.qingdan.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvator.qingdan.video.utils.TurboCtAdPageListener;
import com.evvator.qingdan.video.utils.TurboCtAdVideoListener;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsContentPage.ContentItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the host's part for the video library: {@code mvn -q test -Dtest=TurboCtAdExample}.
 * An activity shows each fragment that TurboCtAd hands over; the events are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class TurboCtAdExample {
    /**
     * setup takes the activity through create, start and resume, so any fragment added later runs
     * straight to resumed.
     */
    private final ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    private Fragment shown;

    /**
     * Adds the fragment to the activity's content view. The commit is queued on the main looper,
     * so the page only starts once the looper is idled.
     */
    private void show(Fragment fragment) {
        shown = fragment;
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        System.out.println("shown: " + fragment.getClass().getSimpleName());
    }

    /**
     * Prints every page and video event with the item's text, which carries its app id, position
     * and number.
     */
    private static class Printer implements TurboCtAdVideoListener, TurboCtAdPageListener {
        public void onVideoPlayStart(ContentItem item) { System.out.println("video start: " + item); }

        public void onVideoPlayPaused(ContentItem item) { System.out.println("video pause: " + item); }

        public void onVideoPlayResume(ContentItem item) { System.out.println("video resume: " + item); }

        public void onVideoPlayCompleted(ContentItem item) { System.out.println("video complete: " + item); }

        public void onVideoPlayError(ContentItem item, int what, int extra) { System.out.println("video error: " + item); }

        public void onPageEnter(ContentItem item) { System.out.println("page enter: " + item); }

        public void onPageResume(ContentItem item) { System.out.println("page resume: " + item); }

        public void onPagePause(ContentItem item) { System.out.println("page pause: " + item); }

        public void onPageLeave(ContentItem item) { System.out.println("page leave: " + item); }
    }

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        Printer printer = new Printer();

        System.out.println("-- video page");
        // The Printer is passed twice, once as the video listener and once as the page listener.
        TurboCtAd.loadVideo(app, "90000001", 90000001001L, this::show, printer, printer);
        // Running the queued commit resumes the fragment, so the page enters item 1 and starts its
        // video.
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and resuming the host pauses the video and the page, then resumes the page and
        // the video.
        host.pause();
        host.resume();

        System.out.println("-- drama page: 1 free episode, 1 unlocked per reward");
        // Free count 1, unlock count 1. The handler prints the lock, grants the reward at once and
        // prints the lock again.
        TurboCtAd.loadDj(app, 1, 1, this::show, (item, reward) -> {
            System.out.println("locked, reward asked: " + item + " locked=" + item.tubeData.isLocked());
            TurboCtAd.notifySDKRewardSuccess(item, reward);
            System.out.println("reward arrived: " + item + " locked=" + item.tubeData.isLocked());
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Episode 2 is past the free count, so the handler runs with it locked. The reward raises
        // the last unlocked episode to max(1, 2 + 1 - 1) = 2 and clears its lock.
        System.out.println("swipe to episode 2");
        ((KsContentPage.PageFragment) shown).swipeToNext();
        // Tears down the pages loaded in this run.
        TurboCtAd.destroy();
    }
}
