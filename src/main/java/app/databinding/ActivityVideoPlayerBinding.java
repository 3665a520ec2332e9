/*
 * Base binding for the video player layout: it keeps typed references to eight of its views plus
 * the current VideoData, while the generated subclass finds, casts and rebinds them. Callers push
 * a video in through setVideo, whose subclass version stores it in mVideo and schedules the rebind
 * that copies its thumbnail and name onto the thumbnail and title views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.jaltenor.models.VideoData;

/**
 * View references for the video player screen, plus the bindable video that supplies the thumbnail
 * and title.
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final CheckBox favoriteCheckBox;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout videoCard;

  /**
   * Last value given to setVideo; executeBindings reads it on each rebind and passes null values
   * through while it is unset.
   */
  @Bindable
  public VideoData mVideo;

  /**
   * bannerContainer, chkBg, frmTool and topBar are accepted but not stored. The argument order
   * must match ActivityVideoPlayerBindingImpl.
   */
  public ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, AdView bannerContainer, TextView createButton, ImageView playButton,
      ShapeableImageView chkBg, CheckBox favoriteCheckBox, ConstraintLayout frmTool,
      ImageView thumbnail, PlayerView playerView, AppCompatTextView title, AppBarLayout topBar,
      ConstraintLayout videoCard) {
    // The subclass passes 0 as the local field count because it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.createButton = createButton;
    this.playButton = playButton;
    this.favoriteCheckBox = favoriteCheckBox;
    this.thumbnail = thumbnail;
    this.playerView = playerView;
    this.title = title;
    this.videoCard = videoCard;
  }

  /**
   * Implementations must also mark the binding dirty and request a rebind, or the new video never
   * reaches the views.
   */
  public abstract void setVideo(@Nullable VideoData video);
}
