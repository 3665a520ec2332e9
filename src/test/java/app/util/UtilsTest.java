/*
 * Builds small zip archives on the fly and unpacks them with Utils.unzip. Directory and file
 * entries must reappear as the same tree under a not-yet-existing output folder. Entries whose
 * paths lead out of that folder must make unzip throw IOException and must leave nothing beside
 * the folder.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jaltenor.AppTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UtilsTest extends AppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each entry's content is its own name in bytes, so a file's text shows which entry produced
     * it; names ending in a slash are written the same way.
     */
    File zip(String... names) throws IOException {
        File zip = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
            }
        }
        return zip;
    }

    @Test
    public void unzipKeepsTheTreeAndRejectsEntriesLeavingTheFolder() throws IOException {
        // Neither raw nor raw/clip exists yet, so unzip has to create the missing folders itself.
        File out = new File(tmp.getRoot(), "raw/clip");
        Utils.unzip(zip("anim/", "anim/images/img_0.png", "anim/Animation.json").getPath(), out.getPath());
        assertEquals("anim/Animation.json", Files.readString(new File(out, "anim/Animation.json").toPath()));
        assertTrue(new File(out, "anim/images/img_0.png").isFile());
        // "clip2" starts with "clip", but lies beside the folder, not in it.
        for (String name : new String[]{"../evil.txt", "anim/../../clip2/evil.txt"}) {
            try {
                Utils.unzip(zip(name).getPath(), out.getPath());
                fail(name);
            } catch (IOException expected) {
            }
        }
        // Confirms that neither rejected entry left a file or folder in raw, the parent of the
        // output folder.
        assertFalse(new File(tmp.getRoot(), "raw/evil.txt").exists());
        assertFalse(new File(tmp.getRoot(), "raw/clip2").exists());
    }
}
