// Stands in for ExoPlayer's Player with its listener and value types: plain stand-in.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.List;

/**
 * Declares only the state constants, one play-when-ready reason and listener callbacks; unlike
 * ExoPlayer's Player it has no playback methods, and Events and PositionInfo carry no data.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;

    /** Every callback is a no-op unless overridden. */
    interface EventListener {
        default void onEvents(Player player, Events events) {}
        default void onSeekProcessed() {}
        default void onPlaybackStateChanged(int state) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
        default void onIsLoadingChanged(boolean isLoading) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        default void onStaticMetadataChanged(List<Metadata> metadataList) {}
        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {}
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
        default void onPlayerError(ExoPlaybackException error) {}
    }

    interface Listener extends EventListener {}

    final class Events {}

    final class PositionInfo {}
}
