/*
 * Checks TaskWebViewActivity, started by an intent carrying a task URL and name. The tests cover
 * what it loads and how it titles itself, how it restores after recreation, how back moves through
 * history, and that lifecycle calls reach its WebView. start builds each activity through setup,
 * so it is resumed before a test looks at it. The SDK's WebView is unwrapped to the platform
 * WebView so the Robolectric shadow can report loads, history and lifecycle calls.
 */
package com.lorvetix.app.jhk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TaskWebViewActivityTest {
    private static final String URL = "https://tasks.example/watch?id=7";

    private static ActivityController<TaskWebViewActivity> start(String url, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskWebViewActivity.class)
                .putExtra(TaskWebViewActivity.EXTRA_URL, url)
                .putExtra(TaskWebViewActivity.EXTRA_TASK_NAME, name);
        return Robolectric.buildActivity(TaskWebViewActivity.class, intent).setup();
    }

    private static WebView webView(TaskWebViewActivity activity) {
        return activity.findViewById(R.id.task_webview);
    }

    private static ShadowWebView shadow(TaskWebViewActivity activity) {
        return shadowOf((android.webkit.WebView) webView(activity).getView());
    }

    @Test
    public void opensTaskPageUnderItsName() {
        TaskWebViewActivity activity = start(URL, "Watch 3 videos").get();

        assertEquals(URL, shadow(activity).getLastLoadedUrl());
        assertTrue(webView(activity).getSettings().getJavaScriptEnabled());
        assertTrue(webView(activity).getSettings().getDomStorageEnabled());
        assertEquals("Watch 3 videos", activity.getTitle().toString());
        assertEquals("Watch 3 videos", activity.getSupportActionBar().getTitle().toString());
        // The task description is read from the activity's private field by reflection, since the
        // activity has no getter for it.
        ActivityManager.TaskDescription description = ReflectionHelpers.getField(activity, "mTaskDescription");
        assertEquals("Watch 3 videos", description.getLabel());
    }

    @Test
    public void emptyNameKeepsAppLabelAndMissingUrlLeavesPageBlank() {
        // A null URL together with an empty name.
        TaskWebViewActivity activity = start(null, "").get();

        // An empty name leaves the title at the app label.
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        // No load is made without a URL.
        assertNull(shadow(activity).getLastLoadedUrl());
    }

    @Test
    public void recreationRestoresHistoryInsteadOfLoadingIntentUrl() {
        ActivityController<TaskWebViewActivity> controller = start(URL, "Task");
        // Two history entries, so the saved state has something to restore.
        shadow(controller.get()).pushEntryToHistory(URL);
        shadow(controller.get()).pushEntryToHistory("https://tasks.example/step2");

        controller.recreate();

        // After recreation the WebView holds the restored history ending at step2, rather than a
        // fresh load of the intent URL. With two entries it can still go back.
        assertEquals("https://tasks.example/step2", shadow(controller.get()).getLastLoadedUrl());
        assertTrue(webView(controller.get()).canGoBack());
    }

    @Test
    public void recreationWithNothingRestorableLoadsIntentUrl() {
        ActivityController<TaskWebViewActivity> controller = start(URL, "Task");

        // No history was pushed, so nothing is restored and the intent URL loads again.
        controller.recreate();

        assertEquals(URL, shadow(controller.get()).getLastLoadedUrl());
    }

    @Test
    public void backWalksHistoryThenCloses() {
        TaskWebViewActivity activity = start(URL, "Task").get();
        shadow(activity).pushEntryToHistory(URL);
        shadow(activity).pushEntryToHistory("https://tasks.example/step2");

        // With a page to return to, back steps back in the WebView and the activity stays open.
        activity.onBackPressed();
        assertEquals(1, shadow(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // After that one step the WebView can go back no further, so back finishes the activity
        // without another goBack.
        activity.onBackPressed();
        assertEquals(1, shadow(activity).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesWebView() {
        ActivityController<TaskWebViewActivity> controller = start(URL, "Task");
        ShadowWebView shadow = shadow(controller.get());
        // setup resumed the activity, and that resume reached the WebView.
        assertTrue(shadow.wasOnResumeCalled());

        controller.pause();
        assertTrue(shadow.wasOnPauseCalled());

        controller.stop().destroy();
        assertTrue(shadow.wasDestroyCalled());
    }
}
