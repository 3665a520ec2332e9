package app.video.download;

import com.jaltenor.MyApp;
import com.jaltenor.models.VideoData;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import k.k0;

import n.a0;

/**
 * Posts to progress Integer percentages, the string COMPLETED, or an exception, depending on the
 * stage.
 */
public class ZipDownloadCallback implements n.f_2<k0> {

    public final DownloadViewModel viewModel;
    public final VideoData video;

    public ZipDownloadCallback(DownloadViewModel viewModel, VideoData video) {
        this.viewModel = viewModel;
        this.video = video;
    }

    @Override
    public void a(n.d_2<k0> call, a0<k0> response) {
        if (response.a() && response.b != null) {
            DownloadViewModel viewModel = this.viewModel;
            k0 responseBody = response.b;
            String videoName = video.getVideoName();
            // e.g. video name "beach" gives zip "beach_raw.zip" and output directory raw/beach.
            String zipName = String.format("%s_raw.zip", videoName);
            File targetDir = new File(MyApp.instance.getFilesDir(), "raw");
            File outputDir = new File(targetDir.getPath() + File.separator + videoName);
            // Both paths must resolve inside raw; a name such as "../x" would leave it, and it is
            // rejected before anything is deleted.
            if (!isWithin(targetDir, new File(targetDir, zipName)) || !isWithin(targetDir, outputDir)) {
                viewModel.progress.setValue(new Exception("Invalid video name: " + videoName));
                return;
            }
            // The whole raw folder is wiped first, so only one downloaded video's files exist
            // under it at a time.
            if (targetDir.exists()) {
                viewModel.deleteRecursively(targetDir);
            }
            targetDir.mkdirs();
            File zipFile = new File(targetDir, zipName);
            // Download the archive, then extract it; progress is delivered on the main thread.
            ResponseDownloader downloader = new ResponseDownloader(zipFile, responseBody);
            h.a.m.f.e.b.c downloadSource = new h.a.m.f.e.b.c<>(downloader);
            ZipExtractor extractor = new ZipExtractor(viewModel, targetDir, videoName, zipFile);
            // The downloader source comes before the extractor in this array.
            h.a.m.b.h_2[] sources = {downloadSource, new h.a.m.f.e.b.c<>(extractor)};
            h.a.m.f.e.b.b concatSource = new h.a.m.f.e.b.b<>(new h.a.m.f.e.b.f_2<>(sources), h.a.m.f.b.a.a_4,
                    h.a.m.b.d_2.a, h.a.m.f.h.c.BOUNDARY);
            h.a.m.b.j_2 scheduler = h.a.m.i.a.b_3;
            Objects.requireNonNull(scheduler, "scheduler is null");
            new h.a.m.f.e.b.i_2<>(concatSource, scheduler).d(h.a.m.a.a.b.a()).b(new h.a.m.g.a() {
                @Override
                public void f(Object value) {
                    Integer progress = (Integer) value;
                    ZipDownloadCallback.this.viewModel.progress.setValue(progress);
                }

                @Override
                public void a(Throwable e) {
                    String message = "onError: downloadZip " + e;
                    e.printStackTrace();
                    ZipDownloadCallback.this.viewModel.progress.setValue(e);
                }

                @Override
                public void c() {
                    ZipDownloadCallback.this.viewModel.progress.setValue("COMPLETED");
                }
            });
            return;
        }
        // Any other response posts an exception whose message is response.a.q.
        this.viewModel.progress.setValue(new Exception(response.a.q));
    }

    @Override
    public void b(n.d_2<k0> call, Throwable t) {
        t.printStackTrace();
        this.viewModel.progress.setValue(t);
    }

    /**
     * True when the canonical path equals baseDir or lies beneath it; the added separator keeps
     * "raw2" from matching "raw". An IOException counts as outside.
     */
    private static boolean isWithin(File baseDir, File file) {
        try {
            String base = baseDir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.equals(base) || path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
