/*
 * Share screen for one video: it reads the video Uri from the "uri" extra, plays it in an
 * ExoPlayer bound to the layout's player view, and toggles playback when the video card is tapped.
 * Four share buttons hand this activity to their click listeners and the back button to a close
 * listener; shareToApp builds an ACTION_SEND intent carrying the video and a store link,
 * optionally aimed at one app's package, and starts it. onPause pauses playback and shows the play
 * button, and onDestroy releases the player.
 */
package com.jaltenor.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.SnowayApp.Vidoo.R;

import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.metadata.Metadata;

import app.databinding.ActivityShareBinding;
import app.ui.dialogs.CloseClickListener;
import app.ui.dialogs.NetworkAwareActivity;
import app.ui.dialogs.WhatsAppShareClickListener;
import app.ui.dialogs.FacebookShareClickListener;
import app.ui.dialogs.InstagramShareClickListener;
import app.ui.dialogs.MoreShareClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareActivity extends NetworkAwareActivity {

    public ActivityShareBinding binding;
    /**
     * Read once in onCreate; null when no "uri" extra was sent, and shareToApp then shares the
     * text link only.
     */
    public Uri videoUri;

    /**
     * Created in onCreate and released and nulled in onDestroy; onPause relies on it being set.
     */
    public SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        videoUri = getIntent().getParcelableExtra("uri");

        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);

        // Fills the view with the video, cropping whatever does not fit the view's aspect ratio.
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(videoUri);
        // The true argument resets playback to the start of this single item.
        player.setMediaItems(Collections.singletonList(mediaItemBuilder.build()), true);
        // playWhenReady is set before prepare, so playback starts on its own once the media is
        // ready, with the play button left in its layout state.
        player.setPlayWhenReady(true);
        player.prepare();
        // Every callback except onPlaybackStateChanged only hands its arguments to the listener's
        // default. onPlaybackStateChanged shows the play button when playback has ended.
        player.addListener(new Player.EventListener() {
            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.EventListener.super.onEvents(player, events);
            }

            @Override
            public void onSeekProcessed() {
                Player.EventListener.super.onSeekProcessed();
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // The READY branch does nothing, so reaching ready never hides the play button;
                // only the card click hides it.
                if (state == Player.STATE_READY) {}
                else if (state == Player.STATE_ENDED) {
                    binding.btnPlay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.EventListener.super.onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.EventListener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int reason) {
                Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Player.EventListener.super.onIsLoadingChanged(isLoading);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.EventListener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                Player.EventListener.super.onMediaMetadataChanged(mediaMetadata);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override
            public void onStaticMetadataChanged(List<Metadata> metadataList) {
                Player.EventListener.super.onStaticMetadataChanged(metadataList);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Player.EventListener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
            }
        });

        // The play button's visibility acts as the paused flag: visible means paused or ended, so
        // a tap resumes and hides it; hidden means playing, so a tap pauses and shows it.
        binding.videoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.btnPlay.getVisibility() == View.VISIBLE) {
                    // Ended is the state onPlaybackStateChanged answers by showing the button. In
                    // that case the player seeks to position 0L before play resumes.
                    if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(player.getCurrentWindowIndex(), 0L);
                    // After the optional rewind, this resumes from the current position, which is
                    // where a pause left off.
                    player.setPlayWhenReady(true);
                    binding.btnPlay.setVisibility(View.GONE);
                } else {
                    player.setPlayWhenReady(false);
                    binding.btnPlay.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.btnWhatsapp.setOnClickListener(new WhatsAppShareClickListener(this));
        binding.btnFacebook.setOnClickListener(new FacebookShareClickListener(this));
        binding.btnInstagram.setOnClickListener(new InstagramShareClickListener(this));
        binding.btnMore.setOnClickListener(new MoreShareClickListener(this));
        binding.back.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Option 0 targets WhatsApp, 1 Facebook and 2 Instagram by package name; any other value
     * leaves packageName null, and setPackage(null) below lets the system offer every app that
     * handles the intent.
     */
    public final void shareToApp(int shareOption) {

        String packageName = null;
        if (shareOption == 0) {
            packageName = "com.whatsapp";
        } else if (shareOption == 1) {
            packageName = "com.facebook.katana";
        } else if (shareOption == 2) {
            packageName = "com.instagram.android";
        }

        // ACTION_SEND is set here and set again below once the number of items is known.
        Intent shareIntent = new Intent().setAction(Intent.ACTION_SEND);
        // The calling package goes under both the androidx and the support-library keys so
        // receivers reading either key find this app.
        shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", getPackageName());
        shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", getPackageName());
        // Asks the system to open the receiving activity as a new document rather than inside this
        // activity's task.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // Walks the context wrappers to find the activity that starts the share
        Context context = this;
        Activity initiatingActivity;
        // Unwraps base contexts until it meets an Activity or a context that is not a wrapper;
        // since this is an Activity, the loop ends on its first pass with this activity.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                initiatingActivity = null;
                break;
            }
            if (context instanceof Activity) {
                initiatingActivity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Given the loop above, this is always true here, so the calling component is always
        // attached under both keys.
        if (initiatingActivity != null) {
            ComponentName componentName = initiatingActivity.getComponentName();
            shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }

        shareIntent.setType("video/*");

        // EXTRA_TEXT carries a Play Store link built from this app's own package name, sent
        // alongside the video.
        shareIntent.putExtra(Intent.EXTRA_TEXT, (CharSequence) ("https://play.google.com/store/apps/details?id=" + getPackageName()));
        // Holds the single video Uri, or stays null when there is none.
        ArrayList<Uri> urisToShare = null;
        if (videoUri != null) {
            urisToShare = new ArrayList<>();
            urisToShare.add(videoUri);
        }
        // With the one Uri, size() is 1, so this is false and the single-item branch runs.
        boolean multipleItems =
                urisToShare != null && urisToShare.size() > 1;
        if (!multipleItems) {
            shareIntent.setAction(Intent.ACTION_SEND);
            // No video: the stream extra, the clip data and the read grant are removed so only the
            // text is shared.
            if (urisToShare == null || urisToShare.isEmpty()) {
                shareIntent.removeExtra(Intent.EXTRA_STREAM);
                shareIntent.setClipData(null);
                shareIntent.setFlags(
                        shareIntent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } else {
                // The Uri is put in EXTRA_STREAM and migrateExtraStreamToClipData copies it into
                // ClipData, so a read grant on the Uri can travel with the intent.
                shareIntent.putExtra(Intent.EXTRA_STREAM, urisToShare.get(0));
                ShareCompat.migrateExtraStreamToClipData(shareIntent, urisToShare);
            }
        } else {
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, urisToShare);
            ShareCompat.migrateExtraStreamToClipData(shareIntent, urisToShare);
        }


        // setPackage returns the same intent, so newIntent and shareIntent are one object; a null
        // package leaves the choice of app open.
        Intent newIntent = shareIntent.setPackage(packageName);
        // startActivity throws when the named package has no matching activity, for example when
        // that app is not installed; the catch logs it and shows a toast instead of ending the
        // activity.
        try {
            startActivity(newIntent);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "App not installed", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without releasing, so the position is kept; showing the play button marks the
        // player as paused for the card's click handler.
        player.setPlayWhenReady(false);
        binding.btnPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // player is nulled after release(), so a second onDestroy does nothing.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
