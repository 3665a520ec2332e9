/*
 * Lists the device's audio files, and when one is tapped opens a cut dialog whose chosen range
 * becomes the activity's result. onCreate reads the configuration extras and builds a
 * PlaylistAdapter whose click listener calls showTrackDialog. It then loads songs at once, or only
 * after onRequestPermissionsResult confirms both storage permissions. loadSongs queries MediaStore
 * and hands the list to the adapter on the main thread. trackDialogHolder is shared state:
 * showTrackDialog sets it, and onPause and onResume flip its play toggle while the dialog is on
 * screen.
 */
package com.lanlanor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.SnowayApp.Vidoo.R;

import app.cutter.CutDialog;
import app.model.AudioRange;
import app.model.Song;
import app.music.databinding.MusicListLayoutBinding;
import app.music.playlist.OnSongClickListener;
import app.music.playlist.PlaylistAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists the device's audio, opens a non-cancelable cut dialog for the chosen song and returns an
 * AudioRange under "EXTRA_DATA_URI" with RESULT_OK.
 */
public final class MusicPickerActivity extends AppCompatActivity {

  /**
   * Set at the end of onCreate, so leaving without choosing a range reports cancellation.
   */
  public static final int defaultResult = Activity.RESULT_CANCELED;

  public final String tag = MusicPickerActivity.class.getSimpleName();

  /**
   * Matched in onRequestPermissionsResult to recognise this activity's own permission request.
   */
  public final int permissionRequestCode = 102;
  public final int mediaRequestCode = 102;

  public long songId;
  public boolean canShowSystemPicker;
  public int showSelection = 4;
  public int minSeparation;
  public int centerBarColor;
  public int defaultArtResId = R.drawable.ic_music;
  public MusicListLayoutBinding binding;
  /**
   * Null until the first song is chosen; each call to showTrackDialog replaces it.
   */
  public CutDialog trackDialogHolder;
  public PlaylistAdapter adapter;

  public final MusicListLayoutBinding getBinding() {
    return this.binding;
  }

  /**
   * When the dialog reports a range, the listener dismisses the dialog, wraps the range and song
   * in an AudioRange, sets RESULT_OK and finishes, so the activity closes as soon as a range is
   * chosen.
   */
  public final void showTrackDialog(final Song song) {
    CutDialog.Options options = new CutDialog.Options();
    CutDialog.RangeListener trackDialogListener = new CutDialog.RangeListener() {
      @Override
      public void onRangesSelected(List<Float> range) {
        if (MusicPickerActivity.this.trackDialogHolder != null) {
          MusicPickerActivity.this.trackDialogHolder.dismiss();
        }

        Intent intent = new Intent();

        AudioRange audioRange = new AudioRange(range, song);
        intent.putExtra("EXTRA_DATA_URI", audioRange);

        // The caller reads the range only on this result.
        MusicPickerActivity.this.setResult(RESULT_OK, intent);
        MusicPickerActivity.this.finish();
      }

    };
    options.song = song;
    options.cancelable = false;
    // The millisecond minimum from EXTRA_MIN_SEPERATION (default 5000) becomes the shortest range
    // the dialog allows.
    options.minDurationMs = this.minSeparation;
    options.sliderColor = this.centerBarColor;
    options.rangeListener = trackDialogListener;
    options.activity = this;
    // Stored before the dialog is shown so that the listener and the lifecycle callbacks can reach
    // it.
    this.trackDialogHolder = new CutDialog(options, null);
    CutDialog cutDialog = trackDialogHolder;
    // Only show the dialog while its activity is alive and the dialog is not already on screen
    Activity dialogActivity = cutDialog.activity;
    if (!dialogActivity.isFinishing() && !dialogActivity.isDestroyed()) {
      Dialog dialog = cutDialog.dialog;
      if (dialog != null && !dialog.isShowing()) {
        // Any exception from show is swallowed, which leaves the dialog unshown and the picker
        // list still usable.
        try {
          dialog.show();
        } catch (Exception ignored) {
        }
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    MusicListLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_music_picker);
    this.binding = binding;
    setSupportActionBar(binding.toolbar);
    ActionBar ab = this.getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
    }
    ab = this.getSupportActionBar();
    if (ab != null) {
      ab.setDisplayShowHomeEnabled(true);
    }

    // Absent extras fall back to 5000 ms for the minimum length, -1 for the song id and the
    // primary color for the slider.
    this.minSeparation = this.getIntent().getIntExtra("EXTRA_MIN_SEPERATION", 5000);
    this.songId = this.getIntent().getLongExtra("EXTRA_SONG_ID", -1L);
    this.canShowSystemPicker = this.getIntent().getBooleanExtra("EXTRA_CAN_SHOW_SYSTEM_PICKER", false);
    this.showSelection = this.getIntent().getIntExtra("EXTRA_SHOW_SELECTION", 4);
    this.centerBarColor = this.getIntent().getIntExtra("EXTRA_CENTER_BAR_COLOR", this.getResources().getColor(R.color.primary));
    // The system-picker flag is handed to the layout's visible variable.
    binding.setVisible(this.canShowSystemPicker);

    this.defaultArtResId = this.getIntent().getIntExtra("EXTRA_DEFAULT_MUSIC_ART", R.drawable.ic_baseline_audiotrack_24);
    // The adapter receives the preselected song id (-1 when absent), the fallback art and the
    // selection value, and each tap opens the cut dialog.
    this.adapter = new PlaylistAdapter(this.songId, this.defaultArtResId, this.showSelection, new OnSongClickListener() {
      public void onSongClick(Song song, int position) {
        MusicPickerActivity.this.showTrackDialog(song);
      }
    });
    binding.playlistView.setAdapter(this.adapter);

    // Both permissions must be held. Below API 23 nothing is requested, so the list stays empty
    // if either is missing.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      this.loadSongs();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, this.permissionRequestCode);
    }

    // Runs on every creation, so a recreated activity starts again from a cancelled result.
    this.setResult(defaultResult);
    // Clicks on the info text are consumed and do nothing.
    binding.infoText.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View view) {

      }
    });

  }

  @Override
  public void onPause() {
    super.onPause();
    // While the dialog is showing, pausing checks the play toggle and resuming unchecks it.
    if (trackDialogHolder != null && trackDialogHolder.dialog != null && trackDialogHolder.dialog.isShowing()) {
      if (trackDialogHolder != null) {
        trackDialogHolder.binding.playToggle.setChecked(true);
      }
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    if (trackDialogHolder != null && trackDialogHolder.dialog != null && trackDialogHolder.dialog.isShowing()) {
      if (trackDialogHolder != null) {
        trackDialogHolder.binding.playToggle.setChecked(false);
      }
    }

  }

  @SuppressLint({"CheckResult"})
  public final void loadSongs() {
    // Columns are read back by their position in this array, so reordering it changes which value
    // lands in each Song field.
    String[] projection = {
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.SIZE,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.MIME_TYPE
    };

    Single<List<Song>> mediaObservable;
    // Sorted ascending by DATE_ADDED; the query and the cursor walk run right here on the calling
    // thread, which is the main thread when called from onCreate.
    Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Audio.Media.DATE_ADDED);
    if (cursor == null) {
      // A null cursor becomes an error; the subscriber ignores errors, so the adapter keeps
      // whatever list it had.
      mediaObservable = Single.error(new Throwable());
    } else {
      ArrayList<Song> songs = new ArrayList<>();
      try {
        // Newest entries first, walking the cursor backwards
        if (cursor.moveToLast()) {
          do {
            String filePath = cursor.getString(cursor.getColumnIndex(projection[0]));
            long id = cursor.getLong(cursor.getColumnIndex(projection[1]));
            String songName = cursor.getString(cursor.getColumnIndex(projection[2]));
            int artistIndex = cursor.getColumnIndex(projection[3]);
            String artistName = "";
            if (!cursor.isNull(artistIndex)) {
              artistName = cursor.getString(artistIndex);
            }

            long duration = cursor.getLong(cursor.getColumnIndex(projection[5]));
            String mimeType = cursor.getString(cursor.getColumnIndex(projection[6]));
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);

            try {
              // Tracks of one to three seconds are left out
              if (duration / 1000 != 0L && duration / 1000 <= 3L) {
                // Inside do-while, continue still evaluates moveToPrevious, so the walk carries on
                // to the next older row.
                continue;
              }

              Song song = new Song(id, songName, artistName, duration, uri, filePath, mimeType);
              songs.add(song);
            } catch (Exception e) {
              e.printStackTrace();
            }
          } while (cursor.moveToPrevious());
        }
      } catch (Exception e) {
        // Reading stops at the first failing row; the songs read so far are kept
      } finally {
        cursor.close();
      }

      // An empty or partly read list is still delivered as a success.
      mediaObservable = Single.just(songs);
    }

    mediaObservable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((loadedSongs, error) -> {
          // On error loadedSongs is null, so errors are dropped without any message.
          if (loadedSongs != null) {
            adapter.setSongs(loadedSongs);
          }
        });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // requestCode is not checked, so any OK result is treated as a picked audio URI; null data or
    // a null URI throws through requireNonNull.
    if (resultCode == RESULT_OK) {
      Uri uri = data == null ? null : data.getData();
      Objects.requireNonNull(uri);
      Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
      if (cursor != null) {
        // Only DISPLAY_NAME is read from the first row; the Song gets id 0, zero duration and no
        // artist, path or MIME type.
        cursor.moveToFirst();
        String songName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        Song song = new Song(0L, songName, null, 0L, uri, null, null, 109);
        showTrackDialog(song);
        cursor.close();
      }
    }

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    switch (item.getItemId()) {
      // The up arrow finishes with whatever result is set, which is cancelled unless a range was
      // chosen.
      case android.R.id.home:
        this.finish();
        handled = true;
        break;
      default:
        handled = super.onOptionsItemSelected(item);
    }

    return handled;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == this.permissionRequestCode) {
      // Expects two results in the order the permissions were requested; an interrupted request
      // delivers none.
      if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
        getBinding().permissionText.setVisibility(View.GONE);
        this.loadSongs();
      } else {
        // A denial or an interrupted request shows the permission text and loads nothing.
        getBinding().permissionText.setVisibility(View.VISIBLE);
      }
    }

  }

}
