// Stands in for androidx.core.content.FileProvider (getPathStrategy a, getUriForFile b): working replacement serving files/ and cache/.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

// Uris are content://<authority>/<files|cache>/<path below getFilesDir() or getCacheDir()>.
public class FileProvider extends ContentProvider {
    public static PathStrategy a(Context context, String authority) {
        return new PathStrategy(context, authority);
    }

    public static class PathStrategy {
        private final String authority;
        private final File[] roots;
        private static final String[] ROOT_NAMES = {"files", "cache"};

        PathStrategy(Context context, String authority) {
            this.authority = authority;
            roots = new File[] {context.getFilesDir(), context.getCacheDir()};
        }

        public Uri b(File file) {
            try {
                String path = file.getCanonicalPath();
                for (int i = 0; i < roots.length; i++) {
                    String root = roots[i].getCanonicalPath();
                    if (path.startsWith(root + File.separator)) {
                        return new Uri.Builder().scheme("content").authority(authority)
                                .appendPath(ROOT_NAMES[i]).appendEncodedPath(Uri.encode(path.substring(root.length() + 1), "/"))
                                .build();
                    }
                }
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
            }
            throw new IllegalArgumentException("Failed to find configured root that contains " + file);
        }

        File fileFor(Uri uri) {
            String root = uri.getPathSegments().get(0);
            for (int i = 0; i < roots.length; i++) {
                if (ROOT_NAMES[i].equals(root)) {
                    return new File(roots[i], uri.getPath().substring(root.length() + 2));
                }
            }
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
    }

    private File fileFor(Uri uri) {
        return a(getContext(), uri.getAuthority()).fileFor(uri);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            row[i] = OpenableColumns.DISPLAY_NAME.equals(columns[i]) ? file.getName()
                    : OpenableColumns.SIZE.equals(columns[i]) ? (Object) file.length() : null;
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileFor(uri).getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileFor(uri).delete() ? 1 : 0;
    }
}
