package app.ui.navigation;

import com.jaltenor.ui.views.NavigationItemView;

import java.util.ArrayList;

/**
 * Holds the items and an optional listener. With a null listener, taps only update the selection.
 */
public class NavigationItemGroup {
    public NavigationCallback listener;
    public ArrayList<NavigationItemView> items = new ArrayList<>();

    /**
     * Has no methods. NavigationClickListener casts it to MainNavigationCallback.
     */
    public interface NavigationCallback {
    }
}
