/*
 * Hosts a Tencent X5 WebView that loads a URL passed in the launching intent and takes its title
 * from an optional task name. onCreate sets up the view. It then restores the page history that
 * onSaveInstanceState stored under one bundle key, or loads the intent URL if that fails. The
 * lifecycle callbacks forward resume, pause and destroy to the WebView. Back presses walk its
 * history before the activity closes.
 */
package com.lorvetix.app.jhk.app;

import android.app.ActivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class TaskWebViewActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TASK_NAME = "extra_task_name";
    private static final String KEY_TASK_WEBVIEW_STATE = "key_task_webview_state";

    private WebView taskWebView;
    private Bundle pendingTaskWebViewState;
    private boolean taskWebViewStateRestored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_task_webview);

        taskWebView = findViewById(R.id.task_webview);
        // A saved bundle exists only when the system recreates the activity; on a fresh launch
        // this stays null, so the intent URL is loaded instead.
        pendingTaskWebViewState = savedInstanceState == null
                ? null
                : savedInstanceState.getBundle(KEY_TASK_WEBVIEW_STATE);
        taskWebViewStateRestored = false;

        initWebView();
        applyTaskName();
        // Restoring comes first because loading the URL after a successful restore would replace
        // the restored history.
        if (!restoreTaskWebViewState()) {
            String targetUrl = getIntent().getStringExtra(EXTRA_URL);
            if (!TextUtils.isEmpty(targetUrl)) {
                taskWebView.loadUrl(targetUrl);
            }
        }
    }

    /**
     * Returns true only when a saved state was actually applied; the flag makes the restore run at
     * most once per instance.
     */
    private boolean restoreTaskWebViewState() {
        if (taskWebView == null || pendingTaskWebViewState == null || taskWebViewStateRestored) {
            return false;
        }
        taskWebViewStateRestored = true;
        // restoreState yields null when the bundle holds no usable history, and onCreate then
        // falls back to the intent URL.
        return taskWebView.restoreState(pendingTaskWebViewState) != null;
    }

    private void applyTaskName() {
        String taskName = getIntent().getStringExtra(EXTRA_TASK_NAME);
        if (TextUtils.isEmpty(taskName)) {
            return;
        }

        // The task description sets the label shown for this task in the recent-apps screen.
        setTitle(taskName);
        setTaskDescription(new ActivityManager.TaskDescription(taskName));
    }

    private void initWebView() {
        WebSettings settings = taskWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom still works while the on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);

        // Plain default clients are installed; none of their callbacks are overridden.
        taskWebView.setWebViewClient(new WebViewClient());
        taskWebView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (taskWebView != null) {
            taskWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (taskWebView != null) {
            taskWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (taskWebView == null) {
            return;
        }

        Bundle taskWebViewState = new Bundle();
        taskWebView.saveState(taskWebViewState);
        outState.putBundle(KEY_TASK_WEBVIEW_STATE, taskWebViewState);
    }

    @Override
    protected void onDestroy() {
        if (taskWebView != null) {
            // Nulling the field after destroy makes any later callback skip the released WebView.
            taskWebView.destroy();
            taskWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history; the activity closes only when no history is
        // left.
        if (taskWebView != null && taskWebView.canGoBack()) {
            taskWebView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
