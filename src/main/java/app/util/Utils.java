package app.util;

import android.widget.ImageView;

import app.api.ServiceClient;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Static helpers: image loading (thumbnails, category icons), empty checks, zip extraction. */
public final class Utils {

    /** Loads an image URL into the view, one without a scheme relative to the base URL; null loads nothing. */
    public static void loadImage(ImageView view, String url) {
        if (url == null) return;
        if (!url.contains("://") && !url.startsWith("/")) url = ServiceClient.baseUrl + url;
        Glide.with(view).load(url).into(view);
    }

    public static boolean isEmpty(String[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Extracts the archive under outDir, keeping its tree; throws on failure or an entry leaving outDir. */
    public static void unzip(String zip, String outDir) throws IOException {
        File root = new File(outDir).getCanonicalFile();
        String base = root.getPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(root, entry.getName()).getCanonicalFile();
                if (!file.equals(root) && !file.getPath().startsWith(base)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                File dir = entry.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
                if (entry.isDirectory()) continue;
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        }
    }
}
