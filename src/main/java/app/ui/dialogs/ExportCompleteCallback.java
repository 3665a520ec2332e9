/*
 * Runs when the ffmpeg export ends, and does work only on a success return code. After a 200 ms
 * delay, on the UI thread, it takes the last entry of paths as the output file and hands it, with
 * its file name, to MediaUriCallable. The resulting Uri is written into the activity's video data,
 * which is converted to creation data and saved in the background. Then alertDialog is closed and
 * ShareActivity opens. If the callable fails, the dialog is only closed.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.google.gson.Gson;
import com.jaltenor.models.MyCreationData;
import com.jaltenor.models.VideoData;
import com.jaltenor.ui.EditActivity;
import com.jaltenor.ui.ShareActivity;
import app.ads.MediaUriCallable;
import app.video.download.CreationSaver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * On success, saves the last output path to media, records the creation and opens
 * ShareActivity; other codes do nothing.
 */
public class ExportCompleteCallback implements ExecuteCallback {
    public final EditActivity activity;
    /**
     * Must not be empty, because the output file is read from the last element.
     */
    public final String[] paths;

    public ExportCompleteCallback(EditActivity editActivity, String[] paths) {
        this.activity = editActivity;
        this.paths = paths;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            // Handler() binds to the looper of the thread that calls apply. The delay is 200 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // runOnUiThread makes the subscription below start on the main thread even if
                    // the Handler's looper belongs to another thread.
                    ExportCompleteCallback.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String outputPath = ExportCompleteCallback.this.paths[ExportCompleteCallback.this.paths.length - 1];
                            String name = new File(outputPath).getName();
                            // MediaUriCallable runs on the io scheduler. Its result or error comes
                            // back on the main thread, where views can be touched.
                            new SingleFromCallable<>(new MediaUriCallable(outputPath, name, null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
                                @Override
                                public void onError(Throwable error) {
                                    // On failure no creation is saved and the screen stays open;
                                    // only the dialog is closed.
                                    Dialog dialog = ExportCompleteCallback.this.activity.alertDialog;
                                    if (dialog != null && dialog.isShowing()) {
                                        ExportCompleteCallback.this.activity.alertDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onSuccess(Object value) {
                                    Uri uri = (Uri) value;
                                    // Without video data the Uri is not recorded, but the share
                                    // screen still opens.
                                    if (ExportCompleteCallback.this.activity.videoData != null) {
                                        ExportCompleteCallback.this.activity.videoData.setVideoDownloadedPath(uri.toString());
                                        EditActivity editActivity = ExportCompleteCallback.this.activity;
                                        VideoData videoData = editActivity.videoData;
                                        // videoData's toString output is parsed as JSON into
                                        // MyCreationData, so that string form must be JSON that
                                        // fits this class.
                                        MyCreationData creationData = new Gson().fromJson(videoData.toString(), MyCreationData.class);
                                        CreationSaver creationSaver = new CreationSaver(creationData);
                                        // The save runs on the io scheduler with no observer, so
                                        // the screen goes on without waiting for it or seeing its
                                        // errors.
                                        new SingleFromCallable<>(creationSaver).subscribeOn(Schedulers.io()).subscribe();
                                    }
                                    Dialog dialog = ExportCompleteCallback.this.activity.alertDialog;
                                    if (dialog != null && dialog.isShowing()) {
                                        ExportCompleteCallback.this.activity.alertDialog.dismiss();
                                    }
                                    // The share screen gets the new URI and id 0; RESULT_OK is set
                                    // before this activity finishes.
                                    Intent intent = new Intent(ExportCompleteCallback.this.activity, ShareActivity.class).putExtra("uri", uri).putExtra("id", 0);
                                    ExportCompleteCallback.this.activity.startActivity(intent);
                                    ExportCompleteCallback.this.activity.setResult(Activity.RESULT_OK);
                                    ExportCompleteCallback.this.activity.finish();
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                }
                            });
                        }
                    });
                }
            }, 200);
        }
    }
}
