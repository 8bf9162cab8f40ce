package com.lorvetix.app.jhk.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts TaskWebViewActivity in its host, Robolectric, as a caller does:
 * {@code mvn -q test -Dtest=TaskWebViewStart -Durl=<url> -Dtask=<name>}. Prints the title and the
 * URL that the WebView loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskWebViewStart {

    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskWebViewActivity.class)
                .putExtra(TaskWebViewActivity.EXTRA_URL, System.getProperty("url"))
                .putExtra(TaskWebViewActivity.EXTRA_TASK_NAME, System.getProperty("task"));
        TaskWebViewActivity activity = Robolectric.buildActivity(TaskWebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.task_webview);
        System.out.println("title: " + activity.getSupportActionBar().getTitle());
        System.out.println("loaded: " + shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
    }
}
