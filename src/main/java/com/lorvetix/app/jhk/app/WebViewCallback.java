/*
 * Callback for invoking a named function with string key-value arguments.
 */
package com.lorvetix.app.jhk.app;

import java.util.Map;

public interface WebViewCallback {
    void callWebViewFun(String functionName, Map<String, String> data);
}
