package app.video.download;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;

/**
 * Works on the archive passed in, writing to targetDir/zipName; e.g. targetDir "/files/raw" and
 * zipName "clip" give "/files/raw/clip".
 */
public final class ZipExtractor implements ObservableOnSubscribe<Integer> {

    public final DownloadViewModel owner;
    public final File targetDir;
    public final String zipName;
    public final File zipFile;

    public ZipExtractor(DownloadViewModel owner, File targetDir, String zipName, File zipFile) {
        this.owner = owner;
        this.targetDir = targetDir;
        this.zipName = zipName;
        this.zipFile = zipFile;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        DownloadViewModel owner = this.owner;
        File targetDir = this.targetDir;
        String zipName = this.zipName;
        File zipFile = this.zipFile;
        try {
            String outputPath = targetDir.getPath() + File.separator + zipName;
            app.util.Utils.unzip(zipFile.getPath(), outputPath);
            // The output path is stored only after unzip returns without throwing, so a failure
            // leaves extractedPath unchanged.
            owner.extractedPath = outputPath;
            // The archive is deleted only on success; after an exception it stays on disk.
            zipFile.delete();
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }
}
