/*
 * Checks the app's FileProvider under the fileprovider authority. A file written to the cache's
 * update folder must be readable back through its content URI, with a MIME type of text/plain. A
 * URI whose path matches no configured root must be refused.
 */
package com.k7k7.update;

import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.k7k7.BaoHuang.AppTestBase;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class AppUpdateFileProviderTest extends AppTestBase {

    @Test
    public void servesAppFilesByContentUriAndRefusesOthers() throws Exception {
        File file = new File(activity.getCacheDir(), "update/notes.txt");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "v2");
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = FileProvider.getUriForFile(activity, "com.k7k7.BaoHuang.fileprovider", file);
        assertEquals("v2", new String(resolver.openInputStream(uri).readAllBytes()));
        assertEquals("text/plain", resolver.getType(uri));
        // FileProvider throws IllegalArgumentException when a URI's first path segment names no
        // configured root, as "other" does here.
        assertThrows(IllegalArgumentException.class, () -> resolver.openInputStream(Uri.parse("content://com.k7k7.BaoHuang.fileprovider/other/notes.txt")));
    }
}
