/*
 * Handles the Retrofit response for a video's zip archive and runs the download-then-extract
 * pipeline, reporting every outcome through DownloadViewModel.progress. ResponseDownloader writes
 * the body to files/raw/<name>_raw.zip, then ZipExtractor unpacks it into files/raw/<name>.
 * concatMap subscribes to the extractor only after the download completes. The work runs on the io
 * scheduler with results delivered on the main thread, where progress receives Integers, a
 * Throwable or COMPLETED. Because setValue is used, onResponse and onFailure must be called on the
 * main thread.
 */
package app.video.download;

import com.jaltenor.MyApp;
import com.jaltenor.models.VideoData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableConcatMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromArray;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZipDownloadCallback implements Callback<ResponseBody> {

    public final DownloadViewModel viewModel;
    public final VideoData video;

    public ZipDownloadCallback(DownloadViewModel viewModel, VideoData video) {
        this.viewModel = viewModel;
        this.video = video;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            DownloadViewModel viewModel = this.viewModel;
            ResponseBody responseBody = response.body();
            String videoName = video.getVideoName();
            // E.g. videoName clip gives files/raw/clip_raw.zip for the archive and files/raw/clip
            // for the extracted output.
            String zipName = String.format("%s_raw.zip", videoName);
            File targetDir = new File(MyApp.instance.getFilesDir(), "raw");
            File outputDir = new File(targetDir.getPath() + File.separator + videoName);
            // Canonical-path checks reject names that resolve outside raw before anything is
            // deleted or written. E.g. the name ../x gives an output directory that canonicalizes
            // to files/x, so the invalid-name exception is posted.
            if (!isWithin(targetDir, new File(targetDir, zipName)) || !isWithin(targetDir, outputDir)) {
                viewModel.progress.setValue(new Exception("Invalid video name: " + videoName));
                return;
            }
            // The whole raw directory is cleared first, so a new download removes earlier archives
            // and extracted folders.
            if (targetDir.exists()) {
                viewModel.deleteRecursively(targetDir);
            }
            targetDir.mkdirs();
            File zipFile = new File(targetDir, zipName);
            // Download the archive, then extract it; progress is delivered on the main thread.
            ResponseDownloader downloader = new ResponseDownloader(zipFile, responseBody);
            ObservableCreate downloadSource = new ObservableCreate<>(downloader);
            ZipExtractor extractor = new ZipExtractor(viewModel, targetDir, videoName, zipFile);
            ObservableSource[] sources = {downloadSource, new ObservableCreate<>(extractor)};
            // With the identity mapper each array element is used as the inner source in order,
            // and an error from the download ends the chain without running the extractor.
            ObservableConcatMap concatSource = new ObservableConcatMap(new ObservableFromArray<>(sources), Functions.identity(),
                    Flowable.bufferSize(), ErrorMode.BOUNDARY);
            new ObservableSubscribeOn<>(concatSource, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver() {
                @Override
                public void onNext(Object value) {
                    // Only the downloader calls onNext; the extractor just completes, so every
                    // item here is an Integer.
                    Integer progress = (Integer) value;
                    ZipDownloadCallback.this.viewModel.progress.setValue(progress);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    ZipDownloadCallback.this.viewModel.progress.setValue(e);
                }

                @Override
                public void onComplete() {
                    // COMPLETED arrives after extraction, by which time ZipExtractor has already
                    // set extractedPath.
                    ZipDownloadCallback.this.viewModel.progress.setValue("COMPLETED");
                }
            });
            return;
        }
        // Any other response posts an exception whose message is response.raw().message().
        this.viewModel.progress.setValue(new Exception(response.raw().message()));
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        // The Throwable itself is posted, so observers of progress tell outcomes apart by the
        // value's type.
        this.viewModel.progress.setValue(t);
    }

    private static boolean isWithin(File baseDir, File file) {
        try {
            String base = baseDir.getCanonicalPath();
            String path = file.getCanonicalPath();
            // Appending the separator keeps a sibling such as /files/raw2/x from passing as inside
            // /files/raw. A failure to canonicalize counts as outside.
            return path.equals(base) || path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
