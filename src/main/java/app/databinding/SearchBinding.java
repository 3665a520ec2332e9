/*
 * Base binding for the search screen, keeping the back and search buttons, the query field, the
 * result list, the title and the no-data text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView listVideos;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvNoData;

  /**
   * frmTool and topBar are accepted but not stored; the argument order must match
   * SearchBindingImpl, which passes views by slot.
   */
  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout frmTool, RecyclerView listVideos,
      AppCompatEditText search, ImageView searchButton, AppCompatTextView title, AppBarLayout topBar,
      TextView tvNoData) {
    // SearchBindingImpl passes 0 as the local field count because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.listVideos = listVideos;
    this.search = search;
    this.searchButton = searchButton;
    this.title = title;
    this.tvNoData = tvNoData;
  }
}
