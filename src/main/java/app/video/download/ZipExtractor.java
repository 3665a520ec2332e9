package app.video.download;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;

import app.util.Utils;

/**
 * Works on the archive passed in, writing to targetDir/videoName; e.g. targetDir "/files/raw" and
 * videoName "clip" give "/files/raw/clip".
 */
public final class ZipExtractor implements ObservableOnSubscribe<Integer> {

    public final DownloadViewModel viewModel;
    public final File targetDir;
    public final String videoName;
    public final File zipFile;

    public ZipExtractor(DownloadViewModel viewModel, File targetDir, String videoName, File zipFile) {
        this.viewModel = viewModel;
        this.targetDir = targetDir;
        this.videoName = videoName;
        this.zipFile = zipFile;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        DownloadViewModel viewModel = this.viewModel;
        File targetDir = this.targetDir;
        String videoName = this.videoName;
        File zipFile = this.zipFile;
        try {
            String outputPath = targetDir.getPath() + File.separator + videoName;
            Utils.unzip(zipFile.getPath(), outputPath);
            // The output path is stored only after unzip returns without throwing, so a failure
            // leaves extractedPath unchanged.
            viewModel.extractedPath = outputPath;
            // The archive is deleted only on success; after an exception it stays on disk.
            zipFile.delete();
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }
}
