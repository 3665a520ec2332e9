/*
 * Base binding for the video preview layout: it keeps typed references to the back button, the
 * save, play and music buttons, the two Lottie views and the image list, along with the current
 * VideoData. Callers pass a video in through setVideo, whose subclass version stores it in mVideo
 * and rebinds so the video's name shows in the title.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.jaltenor.models.VideoData;

public abstract class VideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomView;

  @NonNull
  public final MaterialButton btnChangeMusic;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final MaterialButton btnResetMusic;

  @NonNull
  public final TextView btnSave;

  /**
   * Set through setVideo; only its video name is bound, to the title.
   */
  @Bindable
  public VideoData mVideo;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final LottieAnimationView lottieDummy;

  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final AppCompatTextView title;

  /**
   * animCard, frmTool and topBar are accepted but not stored; the argument order must match
   * VideoPreviewBindingImpl.
   */
  public VideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView animCard, ImageView back, View bottomView, MaterialButton btnChangeMusic,
      Button btnPlay, MaterialButton btnResetMusic, TextView btnSave, ConstraintLayout frmTool,
      LottieAnimationView lottieAnim, LottieAnimationView lottieDummy, RecyclerView recyclerImages,
      AppCompatTextView title, AppBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomView = bottomView;
    this.btnChangeMusic = btnChangeMusic;
    this.btnPlay = btnPlay;
    this.btnResetMusic = btnResetMusic;
    this.btnSave = btnSave;
    this.lottieAnim = lottieAnim;
    this.lottieDummy = lottieDummy;
    this.recyclerImages = recyclerImages;
    this.title = title;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind for the new name to appear.
   */
  public abstract void setVideo(@Nullable VideoData video);
}
