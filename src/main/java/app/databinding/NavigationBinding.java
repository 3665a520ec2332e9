/*
 * Base binding for the navigation layout, holding the category list, six NavigationItemView
 * entries, and the border and viewNavigation views, with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.ui.views.NavigationItemView;

public abstract class NavigationBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final RecyclerView catList;

  @NonNull
  public final NavigationItemView navCreation;

  @NonNull
  public final NavigationItemView navFavourite;

  @NonNull
  public final NavigationItemView navFollow;

  @NonNull
  public final NavigationItemView navPrivacy;

  @NonNull
  public final NavigationItemView navRateUs;

  @NonNull
  public final NavigationItemView navShare;

  @NonNull
  public final View viewNavigation;

  /**
   * The argument order must match NavigationBindingImpl, which passes views by slot index;
   * ivVideoMaker is accepted but not stored, so callers cannot reach it through this binding.
   */
  public NavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, RecyclerView catList, ImageView ivVideoMaker, NavigationItemView navCreation,
      NavigationItemView navFavourite, NavigationItemView navFollow, NavigationItemView navPrivacy,
      NavigationItemView navRateUs, NavigationItemView navShare, View viewNavigation) {
    // The implementation passes 0 here because the layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.catList = catList;
    this.navCreation = navCreation;
    this.navFavourite = navFavourite;
    this.navFollow = navFollow;
    this.navPrivacy = navPrivacy;
    this.navRateUs = navRateUs;
    this.navShare = navShare;
    this.viewNavigation = viewNavigation;
  }
}
