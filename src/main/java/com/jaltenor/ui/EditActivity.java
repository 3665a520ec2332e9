/*
 * Hosts the editing screen for one template video: it previews a Lottie animation with replaceable
 * images and background music, then renders frames and encodes them into an MP4 with FFmpeg.
 * onCreate parses the video data and image configs, wires two animation views (lottieAnim for
 * on-screen preview, lottieDummy for off-screen frame capture) and starts audio once the
 * composition loads. Export is a chain: renderFrame saves frames one by one into framePaths, and
 * when all imageCount frames are present exportVideo writes a concat list and runs FFmpeg.
 * mediaPlayer, musicTrack and playbackTimer are shared between the preview callbacks, the export
 * command builder and teardown in onDestroy.
 */
package com.jaltenor.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.SnowayApp.Vidoo.R;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.gson.Gson;
import com.jaltenor.models.VideoData;
import com.jaltenor.utils.Helper;

import app.ads.AdShowHelper;
import app.ads.AnimationFileWriter;
import app.ui.adapters.SelectedMediaAdapter;
import app.databinding.VideoPreviewBinding;
import app.ui.dialogs.BackClickListener;
import app.ui.dialogs.EmptyCallback;
import app.ui.dialogs.ExportClickListener;
import app.ui.dialogs.ExportCompleteCallback;
import app.ui.dialogs.ImageSelectionCallback;
import app.ui.dialogs.MusicPickerClickListener;
import app.ui.dialogs.NegativeButtonListener;
import app.ui.dialogs.NetworkAwareActivity;
import app.ui.dialogs.PlayClickListener;
import app.ui.dialogs.PlayPauseClickListener;
import app.ui.dialogs.PositiveButtonListener;
import app.ui.dialogs.ResetClickListener;
import app.ui.dialogs.SaveBitmapTask;
import app.ui.dialogs.WatermarkResultCallback;
import app.ui.dialogs.WatermarkTask;
import app.video.download.EmptyViewModel;
import app.video.download.ViewModelFactory;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelProvider.KeyedFactory;
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.BiConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class EditActivity extends NetworkAwareActivity {

    public VideoPreviewBinding binding;
    /**
     * Parsed from the "extra_video_data" JSON in onCreate; supplies the downloaded folder,
     * animation JSON, audio path and output name.
     */
    public VideoData videoData;
    /**
     * Number of frames the render chain must save before export can start; also the denominator of
     * the percentage shown while rendering.
     */
    public int imageCount = 0;
    /**
     * Seconds written after each "duration" entry in the concat list, so every frame is shown for
     * the same length.
     */
    public float frameDuration = 0;
    /**
     * Frame files in the order they are listed for FFmpeg; rendering counts as finished once this
     * list holds imageCount entries.
     */
    public ArrayList<String> framePaths = new ArrayList<>();
    /**
     * Current preview player; replaced when a new track is prepared and released in onDestroy.
     */
    public MediaPlayer mediaPlayer = null;
    public static final int defaultResult = Activity.RESULT_CANCELED;
    /**
     * Chosen music section; range holds two values in milliseconds, start then end, used both for
     * seeking during preview and for the loop count at export.
     */
    public app.model.AudioRange musicTrack;
    /**
     * When non-null, used as the export audio input in place of the video's own audio path.
     */
    public String customAudioPath;

    /**
     * Watermark image for export; when set, it is scaled and overlaid on the frames.
     */
    public String watermarkPath;
    /**
     * Only the value "HD" switches export to CRF 22 and 4000k bitrate; anything else gives CRF 28
     * and 128k.
     */
    public String videoQuality = "NORMAL";
    /**
     * One JSON object per replaceable image, matched to Lottie assets by their "id" field; a "uri"
     * field marks a user-picked picture.
     */
    public List<JSONObject> imageConfigs;

    public SelectedMediaAdapter imageAdapter;
    /**
     * progressIndicator shows the render percentage; waitIndicator replaces it once rendering ends
     * or encoding starts.
     */
    public CircularProgressIndicator progressIndicator, waitIndicator;
    public TextView percentText, statusText;
    public AppCompatDialog alertDialog;
    /**
     * allImagesRendered is set when the frame chain finishes; exportPending decides whether that
     * moment goes straight into exportVideo or just shows the wait state.
     */
    public boolean allImagesRendered, exportPending;

    public EmptyViewModel viewModel;
    /**
     * Holds the watermark subscription so onDestroy can dispose it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Fixed-rate timer that keeps preview audio inside the chosen range; cancelled and rebuilt on
     * each prepared track and cancelled in onDestroy.
     */
    public Timer playbackTimer = null;

    /**
     * Any early exit (empty or missing download path) finishes the activity before the animation,
     * listeners or watermark task are set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit);

        // The extra must be JSON that Gson can map onto VideoData, as produced by createIntent.
        videoData = new Gson().fromJson(getIntent().getStringExtra("extra_video_data"), VideoData.class);
        binding.setVideo(videoData);

        //init viewModel: reuse the stored instance or create one with the default factory
        Factory factory = createViewModelFactory();
        ViewModelStore store = getViewModelStore();
        String canonicalName = EmptyViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Builds the same default key ViewModelProvider uses, so a model kept across configuration
        // changes is found again.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // An existing model of the right type is reused and only re-queried; otherwise a new one
        // is made and stored.
        ViewModel model = store.map.get(key);
        if (EmptyViewModel.class.isInstance(model)) {
            if (factory instanceof OnRequeryFactory) {
                ((OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            // A KeyedFactory receives the key too; any other factory is cast to ViewModelFactory.
            model = factory instanceof KeyedFactory
                    ? ((KeyedFactory) factory).create(key, EmptyViewModel.class)
                    : ((ViewModelFactory) factory).create(EmptyViewModel.class);
            // A model replaced under the same key gets onCleared() called on it.
            ViewModel previous = store.map.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (EmptyViewModel) model;

        // imageConfigs stays null when the extra is absent, and is an empty list when the extra
        // holds a null list.
        if (getIntent().hasExtra("extra_images")) {
            ArrayList<String> imageList = getIntent().getStringArrayListExtra("extra_images");
            imageConfigs = new ArrayList<>();
            if (imageList != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    // An entry that is not valid JSON is skipped, so the list can be shorter than
                    // the extra.
                    try {
                        imageConfigs.add(new JSONObject(imageList.get(i)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Without an existing download folder there is nothing to preview, so the screen closes at
        // once.
        if (TextUtils.isEmpty(videoData.getVideoDownloadedPath())) {
            finish();
            return;
        } else if (!new File(videoData.getVideoDownloadedPath()).exists()) {
            Toast.makeText(this, "Try Again.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Reads the whole animation JSON into one string; a missing file leaves both animation
        // views empty but the buttons still wired.
        File animationJson = new File(videoData.getAnimationJsonPath());
        if (animationJson.exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(animationJson));
                String st;
                StringBuilder jsonSB = new StringBuilder();
                while ((st = br.readLine()) != null) jsonSB.append(st);
                br.close();
                // Image assets are looked up under the download folder at anim/images/.
                String imagePathsStr = videoData.getVideoDownloadedPath() + File.separator + "anim/images/";
                File imagesDir = new File(imagePathsStr);
                // aud_0.mp3 sits in the same folder and is excluded so only image files are
                // matched against asset names.
                File[] imageFiles = imagesDir.listFiles((dir, name) -> !name.equals("aud_0.mp3"));

                // Both views resolve assets through loadAssetBitmap, so a picked image shows in
                // the preview and in the captured frames alike.
                binding.lottieDummy.setImageAssetDelegate(assetInfo -> loadAssetBitmap(EditActivity.this, Arrays.asList(imageFiles), assetInfo));
                binding.lottieAnim.setImageAssetDelegate(assetInfo -> loadAssetBitmap(EditActivity.this, Arrays.asList(imageFiles), assetInfo));
                // restart the animation and the audio together when the animation ends
                binding.lottieAnim.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.lottieAnim.playAnimation();
                        if (mediaPlayer != null) {
                            // back to the start of the chosen range, as the completion listener does
                            mediaPlayer.seekTo(musicTrack != null ? musicTrack.range.get(0).intValue() : 0);
                            mediaPlayer.start();
                        }
                    }
                });
                // Runs after lottieAnim parses its JSON, because the adapter needs
                // composition.getImages() to list the replaceable slots.
                LottieOnCompositionLoadedListener compositionListener = new LottieOnCompositionLoadedListener() {
                    @Override
                    public void onCompositionLoaded(LottieComposition composition) {
                        // Horizontal strip with 20 px spacing and no item animation.
                        binding.recyclerImages.setLayoutManager(new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        int padding = 20;
                        binding.recyclerImages.addItemDecoration(new imagepicker.adapter.HorizontalSpacingDecoration(padding, 0));
                        binding.recyclerImages.setItemAnimator(null);
                        // The adapter gets the parsed configs and the composition's image assets,
                        // plus the folder holding the default images.
                        imageAdapter = new SelectedMediaAdapter(imageConfigs, composition.getImages());
                        imageAdapter.mediaDirectory = imagesDir.getPath();
                        imageAdapter.listener = new SelectedMediaAdapter.OnMediaSelectedListener() {
                            @Override
                            public void onMediaSelected(JSONObject imageJson, int position, int width, int height) {
                                // Passes the slot id and its pixel size to the picker; a config
                                // without "id" leaves only the size in the bundle.
                                Bundle bundle = new Bundle();
                                try {

                                    bundle.putString("id", imageJson.getString("id"));
                                    bundle.putInt("width", width);
                                    bundle.putInt("height", height);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // open the photo picker for this slot
                                imagepicker.builder.PickerBuilder<?> picker = new imagepicker.builder.PickerBuilder<>(new WeakReference<>(EditActivity.this));
                                picker.mediaType = imagepicker.builder.type.MediaType.IMAGE;
                                picker.assetsInfo = new ArrayList<>(Arrays.asList(new Bundle[]{bundle}));
                                picker.showCameraTile = false;
                                picker.title = "Select Photo";
                                picker.doneTextResId = 0;
                                picker.accentColor = R.color.blue;
                                picker.doneText = "Next";
                                picker.zoomIndicator = true;
                                // Receives the picked image together with the slot position, its
                                // JSON and the target size.
                                ImageSelectionCallback selectionCallback = new ImageSelectionCallback(EditActivity.this, position, imageJson, width, height);
                                BiConsumerSingleObserver selectionObserver = new BiConsumerSingleObserver<>(selectionCallback);
                                // deliver the picked image to the callback through a single-result emitter
                                Single.create(emitter -> {
                                        picker.onSelectedListener = new imagepicker.builder.SelectedListener(emitter);
                                        picker.start(imagepicker.builder.type.SelectionMode.SINGLE, emitter);
                                }).subscribe(selectionObserver);
                            }
                        };

                        EditActivity.this.binding.recyclerImages.setAdapter(imageAdapter);
                        // Audio starts only after the composition is ready, so playback and the
                        // strip appear together.
                        EditActivity.this.playAudio(videoData.getAudioPath());
                    }
                };
                // The listener is added before the JSON is set so the load event is not missed.
                binding.lottieAnim.addLottieOnCompositionLoadedListener(compositionListener);
                binding.lottieAnim.setAnimationFromJson(jsonSB.toString(), null);
                binding.lottieDummy.setAnimationFromJson(jsonSB.toString(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each button delegates to a listener object that holds this activity.
        binding.back.setOnClickListener(new BackClickListener(this));
        binding.btnChangeMusic.setOnClickListener(new MusicPickerClickListener(this));
        binding.btnResetMusic.setOnClickListener(new ResetClickListener(this));
        binding.lottieAnim.setOnClickListener(new PlayPauseClickListener(this));
        binding.btnPlay.setOnClickListener(new PlayClickListener(this));
        binding.btnSave.setOnClickListener(new ExportClickListener(this));
        // RESULT_CANCELED stays the result unless something else sets it.
        setResult(defaultResult);
        // Waits for the first layout so the views have their size before the watermark task runs.
        binding.lottieAnim.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Builds the watermark off the main thread and delivers its result on the main
                // thread.
                Single watermarkSingle = new SingleFromCallable<>(new WatermarkTask(EditActivity.this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                BiConsumerSingleObserver watermarkObserver = new BiConsumerSingleObserver<>(new WatermarkResultCallback(EditActivity.this));
                watermarkSingle.subscribe(watermarkObserver);
                disposables.add(watermarkObserver);
                // Removing itself keeps the watermark task to a single run, since layout passes
                // repeat.
                binding.lottieAnim.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        AdShowHelper.showInterstitial(this, "F");

    }

    public static Bitmap loadAssetBitmap(EditActivity editActivity, List<File> imageFiles, LottieImageAsset assetInfo) {
        Bitmap bm = null;
        try {
            JSONObject imageJson = null;
            // First config whose "id" equals the asset id is used; later duplicates are ignored.
            for (JSONObject jsonObject : editActivity.imageConfigs)
                if (assetInfo.getId().equals(jsonObject.optString("id"))) {
                    imageJson = jsonObject;
                    break;
                }
            if (imageJson != null && imageJson.has("uri")) {
                String path = imageJson.getString("uri");
                Uri uri = Uri.parse(path);
                if (uri.getScheme().compareTo("content") == 0) {
                    try (InputStream in = editActivity.getContentResolver().openInputStream(uri)) {
                        bm = BitmapFactory.decodeStream(in);
                    }
                } else {
                    bm = BitmapFactory.decodeFile(uri.toString().replace("file://", ""));
                }
            }
            // Only a decoded picked picture is scaled; the fallback file keeps its own size.
            if (bm != null) {
                return Helper.scaleBitmap(bm, assetInfo.getWidth(), assetInfo.getHeight());
            }
            File imgFile = null;
            for (int i = 0; i < imageFiles.size(); i++) {
                if (imageFiles.get(i).getName().equals(assetInfo.getFileName())) {
                    imgFile = imageFiles.get(i);
                    break;
                }
            }
            if (imgFile != null) {
                bm = BitmapFactory.decodeFile(imgFile.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * The video data travels as its toString() text, which onCreate parses with Gson, and the
     * image list as JSON strings.
     */
    public static Intent createIntent(Activity activity, VideoData videoData, ArrayList<String> imagesList) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("extra_video_data", videoData.toString());
        intent.putStringArrayListExtra("extra_images", imagesList);
        return intent;
    }

    /**
     * Writes the concat list through AnimationFileWriter on an IO thread, then builds and runs the
     * FFmpeg command from the returned file. With music shorter than the animation the audio input
     * is looped; otherwise it is used once. In every case -shortest ends output with the shorter
     * stream, frames are scaled to even dimensions for yuv420p, and audio is encoded as AAC.
     */
    public final void exportVideo() {
        StringBuilder inputImagesParam = new StringBuilder();
        // Each frame becomes two lines; with frameDuration 0.04 and frames a and b the text is
        // "file 'a'", "duration 0.04", "file 'b'", "duration 0.04".
        for (int i = 0; i < framePaths.size(); i++) {
            inputImagesParam.append("file '").append(framePaths.get(i)).append("'").append("\n").append("duration ").append(frameDuration).append("\n");
        }

        // Switches the dialog from percentage to an indeterminate wait while encoding runs.
        progressIndicator.setVisibility(View.GONE);
        waitIndicator.setVisibility(View.VISIBLE);
        statusText.setText("Please\nwait..");
        percentText.setText("");
        Scheduler ioScheduler = Schedulers.io();
        Single writeTask = new SingleFromCallable<>(new AnimationFileWriter(this, inputImagesParam));
        // Both subscription and result stay on the IO scheduler, so the command is built and
        // FFmpeg started off the main thread.
        writeTask.subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The writer's result is the concat list file used as the first input.
                        File imTxtFile = (File) result;
                        File tempOutFileDir = new File(getCacheDir(), "tempVideos");
                        if (!tempOutFileDir.exists()) tempOutFileDir.mkdirs();
                        // The timestamp suffix keeps repeated exports of the same video from
                        // sharing a file name.
                        File animationOutputFile = new File(tempOutFileDir, videoData.getVideoName() + System.currentTimeMillis() + ".mp4");
                        String bitrate = "4000k";
                        String[] animationCmd;

                        if (musicTrack != null) {
                            // Range length in ms; with range 2000 to 5000 and a 10000 ms
                            // animation, dur is 3000, 10000/3000 is 3, and loopCount becomes 4.
                            long dur = (long) (musicTrack.range.get(1).floatValue() - musicTrack.range.get(0).floatValue());
                            // Only music shorter than the animation is looped; equal or longer
                            // music falls through to the single-pass command.
                            if (dur < binding.lottieAnim.getDuration()) {
                                String quality = videoQuality;
                                String input = imTxtFile.getAbsolutePath();
                                // loop the trimmed music often enough to cover the whole animation
                                // (-shortest below still ends the video with the frames)
                                int loopCount = (int) (binding.lottieAnim.getDuration() / dur + 1L);
                                String backSound = customAudioPath;
                                if (backSound == null) {
                                    backSound = videoData.getAudioPath();
                                }
                                String wmPath = watermarkPath;
                                String out = animationOutputFile.getPath();
                                // HD gives CRF 22 and 4000k; other qualities give CRF 28 and 128k.
                                int crf = quality.equals("HD") ? 22 : 28;
                                String loopBitrate = quality.equals("HD") ? "4000k" : "128k";
                                // An empty or null watermark path gives the plain command;
                                // otherwise the third input is scaled to 170x85 and overlaid 30 px
                                // from the top-left corner.
                                if (TextUtils.isEmpty(wmPath))
                                    animationCmd = new String[]{"-y", "-f", "concat", "-safe", "0", "-i", input, "-stream_loop", String.valueOf(loopCount), "-i", backSound, "-shortest", "-filter_complex", "[0:v]scale=trunc(iw/2)*2:trunc(ih/2)*2[out]", "-map", "[out]", "-map", "1:a", "-c:v", "libx264", "-crf", String.valueOf(crf), "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:v", loopBitrate, out};
                                else
                                    animationCmd = new String[]{"-y", "-f", "concat", "-safe", "0", "-i", input, "-stream_loop", String.valueOf(loopCount), "-i", backSound, "-i", wmPath, "-shortest", "-filter_complex", "[0:v]scale=trunc(iw/2)*2:trunc(ih/2)*2[ss];\n" + "[2:v]scale=w=170:h=85[wm];" + "[ss][wm]overlay=30:30:[out]", "-map", "[out]", "-map", "1:a", "-c:v", "libx264", "-crf", String.valueOf(crf), "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:v", loopBitrate, out};
                            } else {
                                animationCmd = null;
                            }
                        } else {
                            animationCmd = null;
                        }

                        // Reached with no music choice or with music at least as long as the
                        // animation.
                        if (animationCmd == null) {
                            String quality = videoQuality;
                            String input = imTxtFile.getAbsolutePath();
                            String backSound = customAudioPath;
                            if (backSound == null) {
                                backSound = videoData.getAudioPath();
                            }
                            String wmPath = watermarkPath;
                            String out = animationOutputFile.getPath();
                            int crf = quality.equals("HD") ? 22 : 28;
                            if (!quality.equals("HD")) {
                                bitrate = "128k";
                            }
                            // Here only a null watermark path drops the overlay.
                            if (wmPath == null)
                                animationCmd = new String[]{"-y", "-f", "concat", "-safe", "0", "-i", input, "-i", backSound, "-shortest", "-filter_complex", "[0:v]scale=trunc(iw/2)*2:trunc(ih/2)*2[out]", "-map", "[out]", "-map", "1:a", "-c:v", "libx264", "-crf", String.valueOf(crf), "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:v", bitrate, out};
                            else
                                animationCmd = new String[]{"-y", "-f", "concat", "-safe", "0", "-i", input, "-i", backSound, "-i", wmPath, "-shortest", "-filter_complex", "[0:v]scale=trunc(iw/2)*2:trunc(ih/2)*2[ss];\n" + "[2:v]scale=w=170:h=85[wm];" + "[ss][wm]overlay=30:30:[out]", "-map", "[out]", "-map", "1:a", "-c:v", "libx264", "-crf", String.valueOf(crf), "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:v", bitrate, out};

                        }

                        try {
                            // Statistics are reset before each run so progress reported to
                            // EmptyCallback starts from zero.
                            Config.resetStatistics();
                            Config.enableStatisticsCallback(new EmptyCallback(EditActivity.this));
                            ExportCompleteCallback exportCompleteCallback = new ExportCompleteCallback(EditActivity.this, animationCmd);
                            // Runs asynchronously; ExportCompleteCallback receives the return code
                            // together with the command that was run.
                            FFmpeg.executeAsync(animationCmd, exportCompleteCallback);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Renders frames one at a time. It sets the hidden animation to a frame, grabs its drawing
     * cache, saves it in the background, and only then moves on to the next frame. A null drawing
     * cache or a failed save ends the chain with no further frames; a failed save also closes the
     * progress dialog.
     */
    public final void renderFrame(int count) {
        // Frames are saved under the app's files folder in "animation".
        File framesDir = new File(getFilesDir().toString() + File.separator + "animation");

        // Moves the hidden view to this frame so its drawing cache shows it.
        binding.lottieDummy.setFrame(count);
        Bitmap bitmap = binding.lottieDummy.getDrawingCache();
        if (bitmap != null) {
            new SingleFromCallable<>(new SaveBitmapTask(this, framesDir, count, bitmap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(Object aBoolean) {
                            // Percentage is count over imageCount; frame 30 of 120 shows 25%.
                            float progress = count * 1.0f;
                            int done = (int) ((progress / imageCount) * 100);
                            percentText.setText(done + "%");
                            progressIndicator.setProgress(done);
                            // The chain ends only when framePaths has imageCount entries;
                            // otherwise the next frame is rendered after this one is saved.
                            if (framePaths.size() == imageCount) {
                                allImagesRendered = true;
                                // An export requested while rendering starts here as soon as the
                                // last frame is saved.
                                if (exportPending)
                                    exportVideo();
                                else {
                                    progressIndicator.setVisibility(View.GONE);
                                    waitIndicator.setVisibility(View.VISIBLE);
                                    statusText.setText("Please\nwait..");
                                }
                            } else {
                                renderFrame(count + 1);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed save closes the dialog and no later frames are rendered.
                            alertDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Only a RESULT_OK answer to request 55015 with an AudioRange under "EXTRA_DATA_URI" changes
     * the music.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 55015 && resultCode == RESULT_OK) {
            app.model.AudioRange selectedTrack = data == null ? null : (app.model.AudioRange) data.getParcelableExtra("EXTRA_DATA_URI");
            if (selectedTrack != null) {
                musicTrack = selectedTrack;
                // Preview is paused before the new song is loaded, and the reset button appears.
                pausePlayback();
                binding.btnResetMusic.setVisibility(View.VISIBLE);
                app.model.Song song = musicTrack.song;
                // A range without a song keeps the new range but loads no new audio.
                if (song != null) {
                    playAudio(song.songPath);
                }
            }
        }
    }

    /**
     * Asks for confirmation instead of closing at once, unless the activity is already finishing
     * or destroyed.
     */
    @Override
    public void onBackPressed() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only a positive answer closes the screen, with RESULT_CANCELED as the result.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    setResult(defaultResult);
                    finish();
                }

            }
        };
        if (!EditActivity.this.isFinishing() && !EditActivity.this.isDestroyed()) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogLayout = inflater.inflate(R.layout.common_dialog, null, false);
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(EditActivity.this, R.style.MaterialAlertDialog_Rounded)
                    .setView(dialogLayout);
            // Not cancelable, so the user must pick Yes or No.
            dialogBuilder.setCancelable(false);
            dialog = dialogBuilder.create();
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

            dialog.show();
            MaterialButton btnYes = dialogLayout.findViewById(R.id.btnYes);
            MaterialButton btnNo = dialogLayout.findViewById(R.id.btnNo);
            TextView tvTitle = dialogLayout.findViewById(R.id.tvTitle);
            TextView tvMessage = dialogLayout.findViewById(R.id.tvMessage);
            tvTitle.setText("Alert");
            tvMessage.setText("Are you sure you want to discard this Video?");
            btnYes.setText("Yes");
            btnNo.setText("No");
            btnNo.setVisibility(View.VISIBLE);
            // Both buttons wrap the same click listener, which reacts only to BUTTON_POSITIVE.
            btnYes.setOnClickListener(new PositiveButtonListener(EditActivity.this, dialogClickListener));
            btnNo.setOnClickListener(new NegativeButtonListener(EditActivity.this, dialogClickListener));
        }
    }

    /**
     * Disposes the watermark subscription, drops the hidden view's drawing cache, stops the range
     * timer and releases the player; any exception is printed so teardown does not crash.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
            binding.lottieDummy.destroyDrawingCache();
            if (playbackTimer != null) {
                playbackTimer.cancel();
                playbackTimer.purge();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a content or file URI like loadAssetBitmap and scales it to w by h; a failed decode,
     * or a URI without a scheme, returns null.
     */
    public Bitmap decodeScaledBitmap(Uri fileUri, int w, int h) {
        Bitmap bitmap = null;
        try {
            if (fileUri.getScheme().compareTo("content") == 0) {

                try (InputStream in = getContentResolver().openInputStream(fileUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }

            } else {
                bitmap = BitmapFactory.decodeFile(fileUri.toString().replace("file://", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null)
            bitmap = Helper.scaleBitmap(bitmap, w, h);
        return bitmap;
    }

    /**
     * Creates a player for the file; a failed creation leaves the current player in place. An
     * audio error shows a toast and closes the screen.
     */
    public final void playAudio(String path) {
        final MediaPlayer player = MediaPlayer.create(this, Uri.fromFile(new File(path)));
        if (player != null) {
            MediaPlayer.OnErrorListener onErrorListener = (MediaPlayer mp, int what, int extra) -> {
                Toast.makeText(this, "Issue with audio", Toast.LENGTH_SHORT).show();
                finish();
                return false;
            };
            player.setOnErrorListener(onErrorListener);
            // Resets the old player, adopts the new one, seeks to the range start, rewinds the
            // animation and restarts the range timer.
            MediaPlayer.OnPreparedListener onPreparedListener = (MediaPlayer mp) -> {
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
                binding.btnPlay.setVisibility(View.VISIBLE);
                mediaPlayer = player;
                // On completion playback loops from the range start, or from 0 without a range.
                mediaPlayer.setOnCompletionListener(mp1 -> {
                    if (mediaPlayer != null) {
                        if (musicTrack != null) {
                            mediaPlayer.seekTo(musicTrack.range.get(0).intValue());
                        } else {
                            mediaPlayer.seekTo(0);
                        }
                        mediaPlayer.start();
                    }
                });
                if (mediaPlayer != null) {
                    if (musicTrack != null) {
                        mediaPlayer.seekTo(musicTrack.range.get(0).intValue());
                    } else {
                        mediaPlayer.seekTo(0);
                    }
                    binding.lottieAnim.setFrame(0);
                    if (playbackTimer != null) {
                        playbackTimer.cancel();
                        playbackTimer.purge();
                        playbackTimer = null;
                    }
                    // Only one timer runs at a time; any previous one is cancelled before this is
                    // made.
                    playbackTimer = new Timer();
                    // jump back to the start of the selected range once playback passes its end
                    playbackTimer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            // Checked once a second on the timer thread, so playback can run up to
                            // a second past the range end before jumping back.
                            if (mediaPlayer.isPlaying() && musicTrack != null && player.getCurrentPosition() >= musicTrack.range.get(1).intValue()) {
                                if (mediaPlayer != null) {
                                    mediaPlayer.seekTo(musicTrack.range.get(0).intValue());
                                    mediaPlayer.start();
                                }
                            }
                        }
                    }, 0, 1000);
                }
            };
            player.setOnPreparedListener(onPreparedListener);
        }
    }

    /**
     * Pauses audio only when it is playing, and both animation views.
     */
    public final void pausePlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        binding.lottieAnim.pauseAnimation();
        binding.lottieDummy.pauseAnimation();
    }

    /**
     * Shows the play button so the user can resume; lottieDummy is left as it is.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.btnPlay.setVisibility(View.VISIBLE);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        binding.lottieAnim.pauseAnimation();
    }
}
