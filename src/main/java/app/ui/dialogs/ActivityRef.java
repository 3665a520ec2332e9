package app.ui.dialogs;

import app.ui.navigation.NavigationItemGroup;

import com.jaltenor.ui.MainActivity;

/**
 * Keeps the MainActivity for navigation callbacks; holds nothing else.
 */
public class ActivityRef implements NavigationItemGroup.NavigationCallback {
    public final MainActivity activity;

    public ActivityRef(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
