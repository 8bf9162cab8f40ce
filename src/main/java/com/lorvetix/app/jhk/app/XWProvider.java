/*
 * Subclasses FileProvider without overriding anything, so it behaves exactly like FileProvider.
 */
package com.lorvetix.app.jhk.app;

import androidx.core.content.FileProvider;

public class XWProvider extends FileProvider {
}
