/*
 * Plays a server-hosted video and lets the user turn it into an edit project. The screen's
 * VideoData comes from the JSON "data" extra and drives the player URL, the favorite checkbox and
 * the download. Pressing create either opens the editor at once, when a downloaded path is already
 * set, or shows a progress dialog and enqueues the archive download. The download reports Integer
 * percents, a "COMPLETED" string or a Throwable through viewModel.progress, and the observer turns
 * those into dialog updates, an error toast or a call to openEditor. openEditor reads the
 * animation JSON and opens either the editor directly or a multi-image picker sized to the
 * editable assets, and the editor's result under request code 7878 either closes the screen or
 * re-enables create.
 */
package com.jaltenor.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.SnowayApp.Vidoo.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.gson.Gson;
import com.jaltenor.MyApp;
import com.jaltenor.models.VideoData;
import com.jaltenor.ui.EditActivity;

import app.ads.AdShowHelper;
import app.api.ServiceClient;
import app.databinding.ActivityVideoPlayerBinding;
import app.video.download.DownloadViewModel;
import app.video.download.VideoDeleter;
import app.video.download.VideoSaver;
import app.video.download.ViewModelFactory;
import app.video.download.ZipDownloadCallback;
import app.ui.dialogs.NetworkAwareActivity;
import app.ui.player.PickedImagesObserver;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelProvider.KeyedFactory;
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory;
import androidx.lifecycle.ViewModelStore;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.C;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import imagepicker.builder.MultiSelectedListener;
import imagepicker.builder.PickerBuilder;
import imagepicker.builder.type.MediaType;
import imagepicker.builder.type.SelectionMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are public so that the static openEditor and the listeners created in onCreate can
 * reach them.
 */
public class VideoPlayerActivity extends NetworkAwareActivity {

    public ActivityVideoPlayerBinding binding;
    /**
     * Parsed from the intent in onCreate. Its downloaded path stays null until a download finishes
     * or a path was already stored.
     */
    public VideoData videoData;
    public SimpleExoPlayer player;
    /**
     * Only created by a create click on a video with no downloaded path. It is null before that,
     * so every use checks it first.
     */
    public AppCompatDialog downloadDialog;
    /**
     * Held in the activity's ViewModelStore, so it and its progress LiveData outlive a
     * configuration change.
     */
    public DownloadViewModel viewModel;
    /**
     * Found inside the dialog layout, so it is only set once downloadDialog has been built.
     */
    public CircularProgressIndicator progressIndicator;
    public TextView progressText;
    public AdView bannerAdView;

    /**
     * Both the downloaded path and the animation JSON path must be non-null, otherwise this
     * returns without any message and leaves createButton as it is. Every other exit path
     * re-enables createButton itself, or leaves it disabled until the editor result arrives.
     */
    public static void openEditor(VideoPlayerActivity activity) {
        try {
            if (activity.videoData.getVideoDownloadedPath() == null) {
                return;
            }
            if (activity.videoData.getAnimationJsonPath() == null) {
                return;
            }
            File file = new File(activity.videoData.getAnimationJsonPath());
            if (!file.exists()) {
                Toast.makeText(activity, activity.getString(R.string.toast_error), Toast.LENGTH_SHORT).show();
                activity.binding.createButton.setEnabled(true);
                return;
            }
            // The whole file is read into memory, and the lines are joined without separators,
            // which the JSON parser tolerates because newlines are only whitespace there.
            BufferedReader reader = new BufferedReader(new FileReader(file));
            StringBuilder content = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
            reader.close();
            JSONObject jsonObject = new JSONObject(content.toString());
            JSONArray editableIds = jsonObject.getJSONArray("editableIds");
            JSONArray assets = jsonObject.getJSONArray("assets");
            // Assets are indexed by "id" so each editable id can find its size. With a duplicate
            // id, the later asset wins.
            HashMap<String, JSONObject> assetsMap = new HashMap<>();
            for (int i = 0; i < assets.length(); i++) {
                JSONObject assetObject = assets.getJSONObject(i);
                assetsMap.put(assetObject.getString("id"), assetObject);
            }
            // With no editable images there is nothing to pick, so the editor opens with a null
            // image list under request code 7878, which onActivityResult handles.
            if (editableIds.length() == 0) {
                activity.startActivityForResult(EditActivity.createIntent(activity, activity.videoData, null), 7878);
                return;
            }
            ArrayList<Bundle> assetsInfo = new ArrayList<>();
            for (int i = 0; i < editableIds.length(); i++) {
                // Each editable id is looked up in assets for its "w" and "h". If either key is
                // missing, getInt throws a JSONException, which the catch below handles. For
                // example, ids ["a","b"] give bundles a then b, each holding width, height and id.
                String id = editableIds.getString(i);
                Bundle bundle = new Bundle();
                bundle.putInt("width", assetsMap.get(id).getInt("w"));
                bundle.putInt("height", assetsMap.get(id).getInt("h"));
                bundle.putString("id", id);
                assetsInfo.add(bundle);
            }
            // After reversing, the example above hands the picker b then a.
            Collections.reverse(assetsInfo);
            // Playback is paused and the play icon is shown before the picker covers the screen,
            // so the video is not running behind it.
            activity.binding.playButton.setVisibility(View.VISIBLE);
            activity.player.setPlayWhenReady(false);

            // The picker holds the activity only through a weak reference.
            PickerBuilder<?> picker = new PickerBuilder<>(new WeakReference<>(activity));
            picker.mediaType = MediaType.IMAGE;
            picker.assetsInfo = assetsInfo;
            picker.showCameraTile = false;
            picker.title = "Select Photo";
            picker.doneTextResId = 0;
            picker.accentColor = R.color.blue;
            picker.doneText = "Next";
            picker.zoomIndicator = true;
            // Together with selectionLimit below, this allows from 1 image up to one image per
            // editable asset.
            picker.minCount = 1;
            picker.minCountMessage = "You must select 1 image";
            // Both selectionLimit and the message below use the editable asset count. With 3 editable ids, both
            // say 3.
            picker.selectionLimit = assetsInfo.size();
            picker.maxCountMessage = "You can not add more then" + assetsInfo.size() + " image.";

            // Hands the picker result emitter to the observer that opens the editor
            PickedImagesObserver observer = new PickedImagesObserver(activity);
            // A failure while wiring the picker goes to the emitter's tryOnError first. It reaches
            // RxJavaPlugins.onError only when tryOnError returns false.
            Single.create(emitter -> {
                    // The selection listener and the picker both report to the same emitter, whose
                    // result PickedImagesObserver receives.
                    picker.onMultiSelectedListener = new MultiSelectedListener(emitter);
                    picker.start(SelectionMode.MULTI, emitter);
            }).subscribe(observer);
        } catch (JSONException | IOException e) {
            // Only JSON and IO failures are caught here. They show the error toast and re-enable
            // createButton so the user can retry.
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.toast_error), Toast.LENGTH_SHORT).show();
            activity.binding.createButton.setEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding exposes the layout's views and the video variable set below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
        String data = getIntent().getStringExtra("data");
        // Gson returns null for a null string, so a missing extra finishes the screen before any
        // view is wired.
        videoData = new Gson().fromJson(data, VideoData.class);
        if (this.videoData == null) {
            finish();
            return;
        }
        binding.setVideo(this.videoData);

        // Looks up the view model in the view model store, creating it when missing
        Factory factory = createViewModelFactory();
        ViewModelStore store = getViewModelStore();
        String canonicalName = DownloadViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This key has the same format that ViewModelProvider uses by default, so the same
        // instance is found as ViewModelProvider.get would find it.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.map.get(key);
        if (DownloadViewModel.class.isInstance(model)) {
            // A reused model is passed to onRequery when the factory supports it.
            if (factory instanceof OnRequeryFactory) {
                ((OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            // The factory must be a KeyedFactory or a ViewModelFactory, otherwise the cast throws.
            model = factory instanceof KeyedFactory ? ((KeyedFactory) factory).create(key, DownloadViewModel.class) : ((ViewModelFactory) factory).create(DownloadViewModel.class);
            // If the put replaced a model, that model is cleared so it can release its resources.
            ViewModel previous = store.map.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (DownloadViewModel) model;

        binding.backButton.setOnClickListener(v -> finish());

        // The progress indicator stays visible until the player reaches STATE_READY.
        showProgress();
        this.player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);

        // The video fills the view, and any overflow is cropped.
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        // The player URL is the client's base URL followed by the video's relative path.
        String videoPath = ServiceClient.baseUrl + videoData.getVideo();
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(videoPath);
        MediaItem mediaItem = mediaItemBuilder.build();

        // Passing true resets the position to the start of the single item.
        player.setMediaItems(Collections.singletonList(mediaItem), true);

        // The player is prepared without starting, so it buffers and shows its first frame.
        // Playback starts only when the card is tapped.
        player.setPlayWhenReady(false);
        player.prepare();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Once ready, the spinner and the static thumbnail are hidden so the player
                // surface shows. On ended, the play icon comes back.
                if (state == Player.STATE_READY) {
                    VideoPlayerActivity.this.hideProgress();
                    binding.thumbnail.setVisibility(View.GONE);
                } else if (state == Player.STATE_ENDED) {
                    binding.playButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }
        });


        binding.videoCard.setOnClickListener(view -> {
            // The visibility of the play icon serves as the play or pause state: if visible, the
            // tap plays; if hidden, the tap pauses.
            if (binding.playButton.getVisibility() == View.VISIBLE) {

                // In the ended state the position is reset to 0 before play resumes, so a tap
                // replays from the start.
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(player.getCurrentWindowIndex(), 0);
                }
                player.setPlayWhenReady(true);
                binding.playButton.setVisibility(View.GONE);
            } else {
                player.setPlayWhenReady(false);
                binding.playButton.setVisibility(View.VISIBLE);
            }
        });


        //DownloadViewModel.progress is LiveData<Object>
        viewModel.progress.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object progress) {
                // A percent such as 42 shows "42%" and sets the indicator to 42, but only while
                // the dialog is on screen.
                if (progress instanceof Integer) {
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        progressText.setText(String.format("%s%%", progress));
                        progressIndicator.setProgress((Integer) progress);
                    }
                }
                if (progress instanceof String) {
                    if (((String) progress).equalsIgnoreCase("COMPLETED")) {
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                        }
                        // The path must be set before openEditor, which returns early while it is
                        // null. It is taken from the view model once, so the COMPLETED that the
                        // kept view model hands a recreated screen opens nothing again.
                        videoData.setVideoDownloadedPath(viewModel.extractedPath);
                        viewModel.extractedPath = null;
                        openEditor(VideoPlayerActivity.this);
                        binding.createButton.setEnabled(true);
                    }
                }

                // A failed download closes the dialog, re-enables create and shows a toast, and
                // the user may press create again.
                if (progress instanceof Throwable) {
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                    binding.createButton.setEnabled(true);
                    ((Throwable) progress).printStackTrace();
                    Toast.makeText(VideoPlayerActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.createButton.setOnClickListener(view -> {
            // Playback is paused and create is disabled before any work starts, so a second press
            // cannot start a second download.
            player.setPlayWhenReady(false);

            binding.createButton.setEnabled(false);
            binding.playButton.setVisibility(View.VISIBLE);
            // If the video was already downloaded, the dialog and the download are skipped.
            if (this.videoData.getVideoDownloadedPath() != null) {
                openEditor(this);
                binding.createButton.setEnabled(true);
            } else {
                // A new dialog is built for each download. It cannot be cancelled, so it stays up
                // until the observer dismisses it.
                downloadDialog = new AppCompatDialog(this, 0);
                downloadDialog.setCancelable(false);
                downloadDialog.setContentView(R.layout.progress_with_percentage);
                progressText = downloadDialog.findViewById(R.id.tvProgress);
                progressIndicator = downloadDialog.findViewById(R.id.downloadProgress);
                progressIndicator.setProgress(0);
                progressText.setText("0%");

                // The dialog is shown unless the activity is both finishing and destroyed.
                if (!(isFinishing() && isDestroyed())) {
                    downloadDialog.show();
                }


                // Downloads the video archive; progress is reported through viewModel.progress
                String zipUrl = ServiceClient.baseUrl + this.videoData.getVideoDownLoadPath();
                // The callback receives the view model and videoData, and its results come back
                // through viewModel.progress to the observer above.
                viewModel.repository.api.downloadFile(zipUrl).enqueue(new ZipDownloadCallback(viewModel, this.videoData));
            }
        });

        // Checks the favorite box when the video is already stored
        MyApp.instance.database.favoriteVideoDao().findById(videoData.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        binding.favoriteCheckBox.setChecked(true);
                    }

                    @Override
                    public void onError(Throwable error) {
                        binding.favoriteCheckBox.setChecked(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });

        binding.favoriteCheckBox.setOnClickListener(view -> {
            // On a click the checkbox has already toggled, so isChecked is the new state. Checked
            // saves the video and unchecked deletes it, each on the io scheduler with the result
            // ignored.
            if (binding.favoriteCheckBox.isChecked()) {
                new SingleFromCallable<>(new VideoSaver(videoData)).subscribeOn(Schedulers.io()).subscribe();
            } else {
                new SingleFromCallable<>(new VideoDeleter(videoData)).subscribeOn(Schedulers.io()).subscribe();
            }
        });

        // The interstitial is requested under the key "A" each time the screen is created.
        AdShowHelper.showInterstitial(this, "A");
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        bannerAdView = findViewById(R.id.banner_container);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A default ad request is made for the banner in the layout.
        bannerAdView.loadAd(adRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the editor's request code 7878 is handled. RESULT_OK closes this screen, and any
        // other result, such as back, re-enables create for another try.
        if (requestCode == 7878) {
            if (resultCode == RESULT_OK) {
                finish();
            } else {
                binding.createButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // A check is needed here because player is still null when onCreate finished early on
        // missing data.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // When finishing, finish() has already released the player, so it is left alone here.
        if (!isFinishing()) {
            // Pausing when the screen leaves the foreground also shows the play icon, so the next
            // tap resumes playback.
            player.setPlayWhenReady(false);
            binding.playButton.setVisibility(View.VISIBLE);
        }
        super.onPause();
    }

    @Override
    public void finish() {
        // Both finish() and onDestroy call release(), so on a normal close it runs twice.
        if (player != null) {
            player.release();
        }
        super.finish();
    }
}
