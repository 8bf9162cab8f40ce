/*
 * Checks VideoUtils' per-key watch counts, kept in shared preferences, and the tip rule built on
 * them.
 */
package com.lorvetix.app.jhk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoUtilsTest {

    @Before
    public void clearPreferences() {
        // SPUtils needs Utils initialised with the application. clear(true) commits synchronously,
        // so every test starts with all counts at zero.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear(true);
    }

    @Test
    public void countsAreKeptPerKey() {
        // An unset key reads as 0. Incrementing or clearing one key leaves the others unchanged.
        assertEquals(0, VideoUtils.getWatchNum(VideoUtils.KEY_VIDEO_SCROLL_NUM));
        VideoUtils.addWatchNum(VideoUtils.KEY_VIDEO_SCROLL_NUM);
        VideoUtils.addWatchNum(VideoUtils.KEY_VIDEO_SCROLL_NUM);
        VideoUtils.addWatchNum(VideoUtils.KEY_VIDEO_REWARD_NUM);

        assertEquals(2, VideoUtils.getWatchNum(VideoUtils.KEY_VIDEO_SCROLL_NUM));
        assertEquals(1, VideoUtils.getWatchNum(VideoUtils.KEY_VIDEO_REWARD_NUM));

        VideoUtils.clearWatchNum(VideoUtils.KEY_VIDEO_SCROLL_NUM);
        assertEquals(0, VideoUtils.getWatchNum(VideoUtils.KEY_VIDEO_SCROLL_NUM));
        assertEquals(1, VideoUtils.getWatchNum(VideoUtils.KEY_VIDEO_REWARD_NUM));
    }

    @Test
    public void tipShowsOnceTheLimitIsReachedThenStartsOver() {
        // For a limit of N the loop adds N - 1, one short of the limit.
        for (int i = 1; i < VideoUtils.VIDEO_TIP_NUM; i++) {
            VideoUtils.addWatchNum(VideoUtils.KEY_VIDEO_TIP_NUM);
        }
        assertFalse(VideoUtils.showTip());

        VideoUtils.addWatchNum(VideoUtils.KEY_VIDEO_TIP_NUM);
        // Reaching the limit makes showTip true, and that call resets the count to 0, so the next
        // call is false again.
        assertTrue(VideoUtils.showTip());
        assertEquals(0, VideoUtils.getWatchNum(VideoUtils.KEY_VIDEO_TIP_NUM));
        assertFalse(VideoUtils.showTip());
    }
}
