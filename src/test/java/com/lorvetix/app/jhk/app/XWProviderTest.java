/*
 * Checks that the app's FileProvider, under its declared authority, serves a file from the app's
 * files folder as a content URI whose content reads back unchanged.
 */
package com.lorvetix.app.jhk.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class XWProviderTest {

    @Test
    public void sharesAFileOfTheFilesFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "task.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("watched 3".getBytes(StandardCharsets.UTF_8));
        }

        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths, so getting a URI already shows that the files folder is covered.
        Uri uri = FileProvider.getUriForFile(app, "com.lorvetix.app.jhk.app.xwprovider", file);

        assertEquals("content", uri.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("watched 3", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
