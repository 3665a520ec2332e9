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
import android.os.AsyncTask;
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
import com.google.android.material.button.MaterialButton;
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
import app.ui.dialogs.StringResultCallback;
import app.ui.dialogs.WatermarkTask;
import app.video.download.EmptyViewModel;
import app.video.download.ViewModelFactory;

import f.b.c.r;
import androidx.databinding.DataBindingUtil;
import f.r.s;
import f.r.w;

import g.a.a.n_2;
import g.a.a.q;

import h.a.m.b.j_2;
import h.a.m.b.k_2;
import h.a.m.b.m_2;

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

/**
 * Edit screen that plays a Lottie template filled with the user's images over a music track. It
 * renders the frames from a hidden copy of the animation and hands an FFmpeg command to a
 * background task to export the video.
 */
public class EditActivity extends NetworkAwareActivity {

    public VideoPreviewBinding binding;
    public VideoData videoData;
    public int imageCount = 0;
    /**
     * Seconds each rendered frame is shown for in the export list.
     */
    public float frameDuration = 0;
    public ArrayList<String> framePaths = new ArrayList<>();
    public MediaPlayer mediaPlayer = null;
    public static final int defaultResult = 0;
    public app.model.AudioRange musicTrack;
    public String customAudioPath;

    public String watermarkPath;
    public String videoQuality = "NORMAL";
    public List<JSONObject> imageConfigs;

    public SelectedMediaAdapter imageAdapter;
    public CircularProgressIndicator progressIndicator, waitIndicator;
    public TextView percentText, statusText;
    public r alertDialog;
    /**
     * allImagesRendered is set once every frame is saved. exportPending makes the export start
     * when rendering ends.
     */
    public boolean allImagesRendered, exportPending;

    public EmptyViewModel viewModel;
    public h.a.m.c.a disposables = new h.a.m.c.a();

    public Timer playbackTimer = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit);

        // Needs the video data passed as JSON under extra_video_data.
        videoData = new Gson().fromJson(getIntent().getStringExtra("extra_video_data"), VideoData.class);
        binding.setVideo(videoData);

        //init viewModel: reuse the stored instance or create one with the default factory
        f.r.t factory = createViewModelFactory();
        w store = h();
        String canonicalName = EmptyViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key format as ViewModelProvider's default key, so lookups with this key share one
        // instance per store.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        s model = store.a.get(key);
        if (EmptyViewModel.class.isInstance(model)) {
            if (factory instanceof f.r.v) {
                f.r.v requeryFactory = (f.r.v) factory;
            }
        } else {
            model = factory instanceof f.r.u
                    ? ((f.r.u) factory).a(key, EmptyViewModel.class)
                    : ((ViewModelFactory) factory).a(EmptyViewModel.class);
            // A model replaced under the same key gets a() called on it.
            s previous = store.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (EmptyViewModel) model;

        // An extra that is present but null leaves imageConfigs empty rather than null.
        if (getIntent().hasExtra("extra_images")) {
            ArrayList<String> imageList = getIntent().getStringArrayListExtra("extra_images");
            imageConfigs = new ArrayList<>();
            if (imageList != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    try {
                        // Malformed entries are skipped, so positions in imageConfigs can differ
                        // from the source list.
                        imageConfigs.add(new JSONObject(imageList.get(i)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The activity closes if there is no downloaded path. It shows a toast first if the path
        // is set but the folder is gone.
        if (TextUtils.isEmpty(videoData.getVideoDownloadedPath())) {
            finish();
            return;
        } else if (!new File(videoData.getVideoDownloadedPath()).exists()) {
            Toast.makeText(this, "Try Again.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        File animationJson = new File(videoData.getAnimationJsonPath());
        if (animationJson.exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(animationJson));
                String st;
                StringBuilder jsonSB = new StringBuilder();
                while ((st = br.readLine()) != null) jsonSB.append(st);
                br.close();
                String imagePathsStr = videoData.getVideoDownloadedPath() + File.separator + "anim/images/";
                File imagesDir = new File(imagePathsStr);
                // The template's audio file is kept out of the image list.
                File[] imageFiles = imagesDir.listFiles((dir, name) -> !name.equals("aud_0.mp3"));

                // Both views resolve images the same way, so the hidden copy used for frame
                // capture draws exactly what the visible one shows.
                binding.lottieDummy.setImageAssetDelegate(assetInfo -> loadAssetBitmap(EditActivity.this, Arrays.asList(imageFiles), assetInfo));
                binding.lottieAnim.setImageAssetDelegate(assetInfo -> loadAssetBitmap(EditActivity.this, Arrays.asList(imageFiles), assetInfo));
                // restart the animation and the audio together when the animation ends
                binding.lottieAnim.u.q.p.add(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.lottieAnim.g();
                        if (mediaPlayer != null) {
                            // back to the start of the chosen range, as the completion listener does
                            mediaPlayer.seekTo(musicTrack != null ? musicTrack.range.get(0).intValue() : 0);
                            mediaPlayer.start();
                        }
                    }
                });
                q compositionListener = new q() {
                    @Override
                    public void a(g.a.a.g_2 composition) {
                        binding.recyclerImages.setLayoutManager(new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        int padding = (int) 20;
                        binding.recyclerImages.addItemDecoration(new imagepicker.adapter.HorizontalSpacingDecoration(padding, 0));
                        binding.recyclerImages.setItemAnimator(null);
                        imageAdapter = new SelectedMediaAdapter(imageConfigs, composition.d);
                        imageAdapter.mediaDirectory = imagesDir.getPath();
                        SelectedMediaAdapter innerAdapter = imageAdapter;
                        innerAdapter.listener = new SelectedMediaAdapter.OnMediaSelectedListener() {
                            @Override
                            public void onMediaSelected(JSONObject jSon, int position, int width, int height) {
                                Bundle bundle = new Bundle();
                                try {

                                    bundle.putString("id", jSon.getString("id"));
                                    bundle.putInt("width", width);
                                    bundle.putInt("height", height);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // open the photo picker for this slot
                                imagepicker.builder.PickerBuilder<?> picker = new imagepicker.builder.PickerBuilder<>(new WeakReference<>(EditActivity.this));
                                picker.mediaType = imagepicker.builder.type.MediaType.IMAGE;
                                // A single bundle carries the slot's id and size to the picker.
                                ArrayList assetsInfo = new ArrayList<>(Arrays.asList(new Bundle[]{bundle}));
                                picker.assetsInfo = assetsInfo;
                                picker.showCameraTile = false;
                                picker.title = "Select Photo";
                                picker.doneTextResId = 0;
                                picker.accentColor = R.color.blue;
                                picker.doneText = "Next";
                                picker.zoomIndicator = true;
                                ImageSelectionCallback selectionCallback = new ImageSelectionCallback(EditActivity.this, position, jSon, width, height);
                                h.a.m.f.d.d_2 selectionObserver = new h.a.m.f.d.d_2<>(selectionCallback);
                                // deliver the picked image to the callback through a single-result emitter
                                try {
                                    h.a.m.f.e.c.a.a_2 emitter = new h.a.m.f.e.c.a.a_2<>(selectionObserver);
                                    h.a.m.f.a.a.i(selectionObserver, emitter);
                                    try {
                                        picker.onSelectedListener = new imagepicker.builder.SelectedListener(emitter);
                                        picker.start(imagepicker.builder.type.SelectionMode.SINGLE, emitter);
                                    } catch (Throwable e) {
                                        app.cropper.CropUtils.rethrowFatal(e);
                                        if (!emitter.b(e)) {
                                            h.a.m.h.a.E(e);
                                        }
                                    }
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable e) {
                                    app.cropper.CropUtils.rethrowFatal(e);
                                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                                    npe.initCause(e);
                                    throw npe;
                                }
                            }
                        };

                        EditActivity.this.binding.recyclerImages.setAdapter(innerAdapter);
                        EditActivity.this.playAudio(videoData.getAudioPath());
                    }
                };
                // If the composition is already loaded the listener runs at once. It is registered
                // as well so that later loads also reach it.
                g.a.a.g_2 loadedComposition = binding.lottieAnim.I;
                if (loadedComposition != null) {
                    compositionListener.a(loadedComposition);
                }
                binding.lottieAnim.F.add(compositionListener);
                binding.lottieAnim.i(jsonSB.toString(), null);
                binding.lottieDummy.i(jsonSB.toString(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        binding.back.setOnClickListener(new BackClickListener(this));
        binding.btnChangeMusic.setOnClickListener(new MusicPickerClickListener(this));
        binding.btnResetMusic.setOnClickListener(new ResetClickListener(this));
        binding.lottieAnim.setOnClickListener(new PlayPauseClickListener(this));
        binding.btnPlay.setOnClickListener(new PlayClickListener(this));
        binding.btnSave.setOnClickListener(new ExportClickListener(this));
        // 0 is RESULT_CANCELED, which stays the result unless something else sets it.
        setResult(defaultResult);
        // Waits for the first layout so the watermark task runs once the view has its size. The
        // listener then removes itself so this runs only once.
        binding.lottieAnim.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                k_2 watermarkSingle = new h.a.m.f.e.c.b<>(new WatermarkTask(EditActivity.this))
                        .f(h.a.m.i.a.b_3)
                        .a(h.a.m.a.a.b.a());
                h.a.m.f.d.d_2 watermarkObserver = new h.a.m.f.d.d_2<>(new StringResultCallback(EditActivity.this));
                watermarkSingle.d(watermarkObserver);
                // Kept in disposables so that onDestroy disposes the subscription.
                disposables.c(watermarkObserver);
                binding.lottieAnim.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        AdShowHelper.showInterstitial(this, "F");

    }

    /**
     * A user image matched by asset id takes precedence and is scaled to the asset's size.
     * Otherwise the file in the images folder whose name matches is decoded unscaled. Any
     * exception is swallowed, and the result is null when neither source yields a bitmap.
     */
    public static Bitmap loadAssetBitmap(EditActivity editActivity, List<File> imageFiles, n_2 assetInfo) {
        Bitmap bm = null;
        try {
            JSONObject imageJson = null;
            for (JSONObject jsonObject : editActivity.imageConfigs)
                if (assetInfo.c.equals(jsonObject.optString("id"))) {
                    imageJson = jsonObject;
                    break;
                }
            if (imageJson != null && imageJson.has("uri")) {
                String path = imageJson.getString("uri");
                Uri uri = Uri.parse(path);
                // A uri without a scheme throws here. The method then returns null without trying
                // the fallback file.
                if (uri.getScheme().compareTo("content") == 0) {
                    try (InputStream in = editActivity.getContentResolver().openInputStream(uri)) {
                        bm = BitmapFactory.decodeStream(in);
                    }
                } else {
                    bm = BitmapFactory.decodeFile(uri.toString().replace("file://", ""));
                }
            }
            if (bm != null) {
                return Helper.scaleBitmap(bm, assetInfo.a, assetInfo.b);
            }
            File imgFile = null;
            for (int i = 0; i < imageFiles.size(); i++) {
                if (imageFiles.get(i).getName().equals(assetInfo.d)) {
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

    public static Intent createIntent(Activity activity, VideoData videoData, ArrayList<String> imagesList) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("extra_video_data", videoData.toString());
        intent.putStringArrayListExtra("extra_images", imagesList);
        return intent;
    }

    public final void exportVideo() {
        StringBuilder inputImagesParam = new StringBuilder();
        for (int i = 0; i < framePaths.size(); i++) {
            // Builds a concat demuxer list. Each frame is shown for frameDuration seconds, so 0.04
            // gives 25 frames per second. -safe 0 below lets this list hold absolute paths.
            inputImagesParam.append("file '").append(framePaths.get(i)).append("'").append("\n").append("duration ").append(frameDuration).append("\n");
        }

        progressIndicator.setVisibility(View.GONE);
        waitIndicator.setVisibility(View.VISIBLE);
        statusText.setText("Please\nwait..");
        percentText.setText("");
        j_2 ioScheduler = h.a.m.i.a.b_3;
        k_2 writeTask = new h.a.m.f.e.c.b<>(new AnimationFileWriter(this, inputImagesParam));
        writeTask.f(ioScheduler)
                .a(ioScheduler)
                .d(new m_2() {
                    @Override
                    public void e(h.a.m.c.b disposable) {

                    }

                    @Override
                    public void b(Object result) {
                        File imTxtFile = (File) result;
                        File tempOutFileDir = new File(getCacheDir(), "tempVideos");
                        if (!tempOutFileDir.exists()) tempOutFileDir.mkdirs();
                        // The timestamp in the name keeps repeated exports from colliding in the
                        // cache folder.
                        File animationOutputFile = new File(tempOutFileDir, videoData.getVideoName() + System.currentTimeMillis() + ".mp4");
                        String bitrate = "4000k";
                        String[] animationCmd;

                        if (musicTrack != null) {
                            // Length of the selected music range, end minus start, truncated to a
                            // long. The looping command is built only when this is shorter than
                            // the animation. Otherwise animationCmd stays null and the -shortest
                            // command below is used.
                            long dur = (long) (musicTrack.range.get(1).floatValue() - musicTrack.range.get(0).floatValue());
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
                                // HD uses crf 22 at 4000k. Every other quality value uses crf 28
                                // at 128k.
                                int crf = quality.equals("HD") ? 22 : 28;
                                String loopBitrate = quality.equals("HD") ? "4000k" : "128k";
                                // In this looping branch the watermark input is left out when its
                                // path is null or empty. Input 2 is the watermark only when it is
                                // present.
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
                            // Here the watermark input is left out only when the path is null.
                            // -shortest ends the output with the shorter input, so music longer
                            // than the frames is cut off.
                            if (wmPath == null)
                                animationCmd = new String[]{"-y", "-f", "concat", "-safe", "0", "-i", input, "-i", backSound, "-shortest", "-filter_complex", "[0:v]scale=trunc(iw/2)*2:trunc(ih/2)*2[out]", "-map", "[out]", "-map", "1:a", "-c:v", "libx264", "-crf", String.valueOf(crf), "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:v", bitrate, out};
                            else
                                animationCmd = new String[]{"-y", "-f", "concat", "-safe", "0", "-i", input, "-i", backSound, "-i", wmPath, "-shortest", "-filter_complex", "[0:v]scale=trunc(iw/2)*2:trunc(ih/2)*2[ss];\n" + "[2:v]scale=w=170:h=85[wm];" + "[ss][wm]overlay=30:30:[out]", "-map", "[out]", "-map", "1:a", "-c:v", "libx264", "-crf", String.valueOf(crf), "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-b:v", bitrate, out};

                        }

                        try {
                            Config.c = new g.d.a.g_2();
                            Config.b = new EmptyCallback(EditActivity.this);
                            Arrays.toString(animationCmd);
                            ExportCompleteCallback exportCompleteCallback = new ExportCompleteCallback(EditActivity.this, animationCmd);
                            // Each run gets a distinct execution id from the shared counter.
                            long executionId = g.d.a.c.a.incrementAndGet();
                            new g.d.a.a(executionId, animationCmd, exportCompleteCallback)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void a(Throwable e) {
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
        File framesDir = new File(getFilesDir().toString() + File.separator + "animation");

        binding.lottieDummy.setFrame(count);
        Bitmap bitmap = binding.lottieDummy.getDrawingCache();
        int finalI = count;
        if (bitmap != null) {
            new h.a.m.f.e.c.b<>(new SaveBitmapTask(this, framesDir, count, bitmap))
                    .f(h.a.m.i.a.b_3)
                    .a(h.a.m.a.a.b.a())
                    .d(new m_2() {
                        @Override
                        public void e(h.a.m.c.b disposable) {

                        }

                        @Override
                        public void b(Object aBoolean) {
                            float progress = finalI * 1.0f;
                            // Progress by frame index, for example frame 45 of 90 gives 50%.
                            int done = (int) ((progress / imageCount) * 100);
                            percentText.setText(done + "%");
                            progressIndicator.setProgress(done);
                            // The chain stops only once framePaths has reached imageCount entries.
                            // It is the size of framePaths that counts, not the frame index.
                            if (framePaths.size() == imageCount) {
                                allImagesRendered = true;
                                // An export requested before rendering finished runs now.
                                // Otherwise allImagesRendered records that a later export can
                                // start right away.
                                if (exportPending)
                                    exportVideo();
                                else {
                                    progressIndicator.setVisibility(View.GONE);
                                    waitIndicator.setVisibility(View.VISIBLE);
                                    statusText.setText("Please\nwait..");
                                }
                            } else {
                                renderFrame(finalI + 1);
                            }
                        }

                        @Override
                        public void a(Throwable e) {
                            alertDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only handles request 55015 when it returns RESULT_OK. The current playback is paused
        // before the new track starts.
        if (requestCode == 55015 && resultCode == RESULT_OK) {
            app.model.AudioRange selectedTrack = data == null ? null : (app.model.AudioRange) data.getParcelableExtra("EXTRA_DATA_URI");
            if (selectedTrack != null) {
                musicTrack = selectedTrack;
                ("music selected :- " + musicTrack).toString();
                pausePlayback();
                binding.btnResetMusic.setVisibility(View.VISIBLE);
                app.model.Song song = musicTrack.song;
                if (song != null) {
                    playAudio(song.songPath);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    setResult(defaultResult);
                    // Leaving only happens through the positive button in the dialog.
                    finish();
                }

            }
        };
        // A dialog shown on a finishing or destroyed activity has no valid window and would throw.
        if (!EditActivity.this.isFinishing() && !EditActivity.this.isDestroyed()) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogLayout = inflater.inflate(R.layout.common_dialog, null, false);
            g.h.b.d.n.b alertDialog = new g.h.b.d.n.b(EditActivity.this, R.style.MaterialAlertDialog_Rounded)
                    .g(dialogLayout);
            alertDialog.a_4.k = false;
            dialog = alertDialog.create();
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
            btnYes.setOnClickListener(new PositiveButtonListener(EditActivity.this, dialogClickListener));
            btnNo.setOnClickListener(new NegativeButtonListener(EditActivity.this, dialogClickListener));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Disposes only once.
            if (!disposables.p) {
                disposables.d();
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
     * Uses the same decode rules as loadAssetBitmap and scales the result to w by h. Returns null
     * on failure.
     */
    public Bitmap decodeScaledBitmap(Uri fileUri, int w, int h) {
        Bitmap bitmap = null;
        try {
            if (fileUri.getScheme().toString().compareTo("content") == 0) {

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
     * MediaPlayer.create returns null when the file cannot be opened, and then nothing changes.
     */
    public final void playAudio(String path) {
        final MediaPlayer player = MediaPlayer.create(this, Uri.fromFile(new File(path)));
        if (player != null) {
            MediaPlayer.OnErrorListener onErrorListener = (MediaPlayer mp, int what, int extra) -> {
                Toast.makeText(this, "Issue with audio", Toast.LENGTH_SHORT).show();
                // Any playback error closes the screen. Returning false lets the completion
                // listener run as well.
                finish();
                return false;
            };
            player.setOnErrorListener(onErrorListener);
            MediaPlayer.OnPreparedListener onPreparedListener = (MediaPlayer mp) -> {
                // The previous player is reset before this one replaces it.
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
                binding.btnPlay.setVisibility(View.VISIBLE);
                mediaPlayer = player;
                // When playback completes it loops back to the start of the selected range, or to
                // 0 when no track is chosen.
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
                    // Cancels any earlier timer so only one poller runs.
                    if (playbackTimer != null) {
                        playbackTimer.cancel();
                        playbackTimer.purge();
                        playbackTimer = null;
                    }
                    playbackTimer = new Timer();
                    // jump back to the start of the selected range once playback passes its end
                    playbackTimer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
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
     * Pauses the audio and both animations.
     */
    public final void pausePlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        binding.lottieAnim.f();
        binding.lottieDummy.f();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shows the play button so the user can resume after returning.
        binding.btnPlay.setVisibility(View.VISIBLE);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        binding.lottieAnim.f();
    }
}
