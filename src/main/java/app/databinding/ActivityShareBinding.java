/*
 * Holds typed references to the share screen's views, assigned once by the constructor from views
 * that a subclass finds and casts. Nine views are kept as final fields, each marked non-null. The
 * constructor hands the binding component, root and local field count to ViewDataBinding before
 * storing any field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View references for the share screen. It declares no bindable variables.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * Typed only as View, so a caller must cast it to reach anything more specific.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnInstagram;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnWhatsapp;

  /**
   * This binding stores the PlayerView but never attaches a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ConstraintLayout videoCard;

  /**
   * frmTool, title and topBar are accepted but not stored as fields. The argument order must match
   * ActivityShareBindingImpl.
   */
  public ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, View bottomView, ImageView btnFacebook, ImageView btnInstagram,
      ImageView btnMore, ImageView btnPlay, ImageView btnWhatsapp, ConstraintLayout frmTool,
      PlayerView playerView, AppCompatTextView title, AppBarLayout topBar,
      ConstraintLayout videoCard) {
    // Java requires the super call to come first, so ViewDataBinding is set up before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomView = bottomView;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.btnMore = btnMore;
    this.btnPlay = btnPlay;
    this.btnWhatsapp = btnWhatsapp;
    this.playerView = playerView;
    this.videoCard = videoCard;
  }
}
