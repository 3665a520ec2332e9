/*
 * Navigation callback for the main screen; it holds the main activity and declares no methods of
 * its own.
 */
package app.ui.dialogs;

import app.ui.navigation.NavigationItemGroup;

import com.jaltenor.ui.MainActivity;

public class MainNavigationCallback implements NavigationItemGroup.NavigationCallback {
    public final MainActivity activity;

    public MainNavigationCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
