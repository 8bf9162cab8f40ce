/*
 * Checks TurboCtAd's loading, listener forwarding, drama locking and teardown, with the content
 * pages running in a Robolectric activity. Every test follows the same flow. Load calls hand their
 * fragments to show, which adds them to a fresh host activity. idle runs the main looper so the
 * fragments resume and the pages start. Recorder and Blocker write short events such as "video
 * start 2" into one list, which expect compares and clears. Episode numbers are parsed from each
 * item's text, and TurboCtAd.destroy runs after every test.
 */
package com.evvator.qingdan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvator.qingdan.video.utils.TurboCtAdPageListener;
import com.evvator.qingdan.video.utils.TurboCtAdVideoListener;
import com.evvator.qingdan.video.utils.TurboDjInteractListener;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsContentPage.ContentItem;
import com.kwad.sdk.api.KsTubePage;
import com.kwad.sdk.api.tube.KSTubeChannelData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class TurboCtAdTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final List<Fragment> shown = new ArrayList<>();
    private final Recorder recorder = new Recorder();
    private ActivityController<FragmentActivity> host;

    /**
     * Rebuilt before each test, so every test starts with a freshly resumed activity.
     */
    @Before
    public void startHost() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void destroyPages() {
        // Ends each test with the teardown whose effect destroyDetachesEveryListener checks.
        TurboCtAd.destroy();
    }

    /**
     * The host's part: show each fragment that TurboCtAd hands over.
     */
    private void show(Fragment fragment) {
        shown.add(fragment);
        // The commit is queued on the main looper, so nothing reaches the page until idle runs.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drives the most recently shown fragment, which in the drama tests is the drama page. The
     * cast holds because getFragment returns a PageFragment.
     */
    private void swipe() {
        ((KsContentPage.PageFragment) shown.get(shown.size() - 1)).swipeToNext();
    }

    private static int number(ContentItem item) {
        // Reads the item's number from its text, for example 3 from "ContentItem{appId=video-app,
        // posId=101, number=3}". The assertion fails the test if the text carries no number.
        Matcher matcher = Pattern.compile("number=(\\d+)").matcher(item.toString());
        assertTrue(matcher.find());
        return Integer.parseInt(matcher.group(1));
    }

    /**
     * Compares the whole list in order and then clears it, so each call checks only the events
     * since the previous one. expect() with no arguments asserts that nothing happened.
     */
    private void expect(String... expected) {
        assertEquals(Arrays.asList(expected), events);
        events.clear();
    }

    private class Recorder implements TurboCtAdVideoListener, TurboCtAdPageListener {
        /**
         * The item of the latest event, used to read which app id and position a page was loaded
         * with.
         */
        ContentItem last;

        private void record(String event, ContentItem item) {
            last = item;
            events.add(event + " " + number(item));
        }

        public void onVideoPlayStart(ContentItem item) { record("video start", item); }

        public void onVideoPlayPaused(ContentItem item) { record("video pause", item); }

        public void onVideoPlayResume(ContentItem item) { record("video resume", item); }

        public void onVideoPlayCompleted(ContentItem item) { record("video complete", item); }

        public void onVideoPlayError(ContentItem item, int what, int extra) { record("video error", item); }

        public void onPageEnter(ContentItem item) { record("page enter", item); }

        public void onPageResume(ContentItem item) { record("page resume", item); }

        public void onPagePause(ContentItem item) { record("page pause", item); }

        public void onPageLeave(ContentItem item) { record("page leave", item); }
    }

    /**
     * Blocks the episodes it is given and keeps each reward callback for the test to complete.
     */
    private class Blocker implements TurboDjInteractListener {
        /**
         * isNeedBlock answers by episode number alone, not by the lock, so a test can block a free
         * episode or let a locked one through.
         */
        final List<Integer> blocked;
        Activity activity;
        KsTubePage.RewardCallback reward;

        Blocker(Integer... blocked) {
            this.blocked = Arrays.asList(blocked);
        }

        public void onTubeChannelClick(KSTubeChannelData data) { }

        public boolean isNeedBlock(ContentItem item) {
            return blocked.contains(number(item));
        }

        public void showAdIfNeeded(Activity activity, ContentItem item, KsTubePage.RewardCallback reward) {
            events.add("ad " + number(item));
            // Kept so a test can check which activity the ad request came with, and can complete
            // the reward itself.
            this.activity = activity;
            this.reward = reward;
        }
    }

    @Test
    public void loadVideoHandsOverOneFragmentThatShows() {
        TurboCtAd.loadVideo(app, "video-app", 101L, this::show);
        idle();

        assertEquals(1, shown.size());
        // Being resumed shows that the one handed-over fragment was shown and ran in the host.
        assertTrue(shown.get(0).isResumed());
    }

    @Test
    public void loadVideoWithListenersReportsPageAndVideoEvents() {
        TurboCtAd.loadVideo(app, "video-app", 101L, this::show, recorder, recorder);
        idle();
        // On first resume the page enters item 1 and then starts its video.
        expect("page enter 1", "video start 1");
        // The item text shows that the page was loaded with app id video-app and position 101.
        assertTrue(recorder.last.toString().contains("appId=video-app, posId=101"));

        host.pause();
        // On pause the video is told before the page; on resume the order flips, page first.
        expect("video pause 1", "page pause 1");
        host.resume();
        expect("page resume 1", "video resume 1");
        swipe();
        // A swipe completes the playing item and starts the next one.
        expect("video complete 1", "video start 2");
        host.pause().stop().destroy();
        // Destroying the host pauses item 2, and the fragment's destroy then makes the page leave.
        expect("video pause 2", "page pause 2", "page leave 2");
    }

    @Test
    public void loadDjShowsTheDramaPageOnTheFixedAppId() {
        // This fragment is dropped, so shown counts only drama pages.
        TurboCtAd.loadVideo(app, "video-app", 101L, fragment -> { });
        TurboCtAd.loadDj(app, this::show);
        idle();
        assertEquals(1, shown.size());

        TurboCtAd.loadDj(7L, this::show, new Blocker(), recorder, recorder);
        idle();
        // loadDj(app, show) initialised the SDK again with the fixed drama app id. loadDj(7L, ...)
        // loads on the latest initialisation, so its item shows that id with position 7.
        assertTrue(recorder.last.toString().contains("appId=1389000006, posId=7"));
    }

    @Test
    public void lockedEpisodeGoesToTheHandlerAndARewardUnlocksUpToTheCount() {
        List<ContentItem> asked = new ArrayList<>();
        // Free count 1, unlock count 2. The handler asserts that each item it gets is locked and
        // grants the reward at once.
        TurboCtAd.loadDj(app, 1, 2, this::show, (item, reward) -> {
            assertTrue(item.tubeData.isLocked());
            asked.add(item);
            TurboCtAd.notifySDKRewardSuccess(item, reward);
        });
        idle();
        // Episode 1 is within the free count, so it plays without a request.
        assertTrue(asked.isEmpty());

        // Episode 2 is past the free count and is asked about. The reward clears its lock and
        // raises the last unlocked episode to max(1, 2 + 2 - 1) = 3.
        swipe();
        assertEquals(1, asked.size());
        assertEquals(2, number(asked.get(0)));
        assertFalse(asked.get(0).tubeData.isLocked());

        // Episode 3 is within that range and plays without a request.
        swipe();
        assertEquals(1, asked.size());
        // Episode 4 is past 3, so it is locked and asked about again.
        swipe();
        assertEquals(2, asked.size());
        assertEquals(4, number(asked.get(1)));
    }

    @Test
    public void rewardErrorKeepsTheEpisodeLocked() {
        List<ContentItem> asked = new ArrayList<>();
        TurboCtAd.loadDj(app, 1, 1, this::show, (item, reward) -> {
            asked.add(item);
            // Reports an error instead of a reward.
            TurboCtAd.notifySDKRewardError(reward);
        });
        idle();

        swipe();
        assertEquals(1, asked.size());
        // The episode was asked about, but its lock remains because no reward arrived.
        assertTrue(asked.get(0).tubeData.isLocked());
    }

    @Test
    public void callerDecidesBlockingOnTheDramaPositionOfTheEarlierInit() {
        TurboCtAd.loadVideo(app, "video-app", 101L, fragment -> { });
        Blocker blocker = new Blocker(1);
        // loadDj without an app runs on the SDK that loadVideo initialised, so the item shows
        // video-app with position 555.
        TurboCtAd.loadDj(555L, this::show, blocker, recorder, recorder);
        idle();
        // The page enters episode 1 and then asks the Blocker, which blocks episode 1 even though
        // it is free. The ad request goes out instead of the video start.
        expect("page enter 1", "ad 1");
        // The ad request carries the activity that hosts the drama fragment.
        assertSame(host.get(), blocker.activity);
        assertTrue(recorder.last.toString().contains("appId=video-app, posId=555"));

        // Completing the held reward starts the blocked episode.
        blocker.reward.onRewardArrived();
        expect("video start 1");
        swipe();
        // Episode 2 is not in the Blocker's list, so it starts straight after the swipe.
        expect("video complete 1", "video start 2");
    }

    @Test
    public void dramaReloadKeepsTheVideoPageListeners() {
        TurboCtAd.loadVideo(app, "video-app", 101L, this::show, recorder, recorder);
        // Neither drama load hands a fragment to the host. Only the video page runs, and it still
        // reports through the listeners it was loaded with, exactly once each.
        TurboCtAd.loadDj(555L, fragment -> { }, new Blocker(), recorder, recorder);
        TurboCtAd.loadDj(556L, fragment -> { }, new Blocker(), recorder, recorder);
        idle();
        expect("page enter 1", "video start 1");
    }

    @Test
    public void destroyDetachesEveryListener() {
        // Episode 2 is blocked, so the swipe would raise an ad event if the drama page still
        // listened.
        Blocker blocker = new Blocker(2);
        TurboCtAd.loadVideo(app, "video-app", 101L, this::show, recorder, recorder);
        TurboCtAd.loadDj(555L, this::show, blocker, recorder, recorder);
        idle();
        assertNotNull(recorder.last);
        // Drops the start-up events so that only what follows destroy is checked.
        events.clear();

        TurboCtAd.destroy();
        host.pause();
        host.resume();
        // Swipes the drama page, the last one shown.
        swipe();
        host.pause().stop().destroy();
        // No page, video or ad event from either page may arrive after destroy.
        expect();
    }
}
