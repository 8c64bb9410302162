// Stand-in for androidx's FileProvider: serves the app's files and cache folders, the URI path being the folder's name and the file's relative path.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        String path = uri.getPath();
        File root;
        if (path.startsWith("/files/")) {
            root = getContext().getFilesDir();
        } else if (path.startsWith("/cache/")) {
            root = getContext().getCacheDir();
        } else {
            throw new FileNotFoundException("Not served: " + uri);
        }
        try {
            File file = new File(root, path.substring(path.indexOf('/', 1) + 1)).getCanonicalFile();
            if (!file.getPath().startsWith(root.getCanonicalPath() + File.separator)) {
                throw new FileNotFoundException("Not served: " + uri);
            }
            return file;
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
