/*
 * Base binding for a category list item, holding its container, image and title views and the
 * bound Category, which the subclass sets through setCategory.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jaltenor.models.Category;

public abstract class CategoryItemBinding extends ViewDataBinding {
  /**
   * Zero observable fields; the subclass passes this as its local field count.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  /**
   * Set only through setCategory; while it is null the image and title are bound to null.
   */
  @Bindable
  public Category mCategory;

  @NonNull
  public final TextView title;

  public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.title = title;
  }

  public abstract void setCategory(@Nullable Category category);
}
