/*
 * Handles taps on navigation items. A selectable item becomes the selected one among the group's
 * items. Then, if the group has a listener, the tapped item is matched against the views in
 * MainActivity's binding: the favourites list (for a result), the creations list, image sharing,
 * the store page, the privacy link or the follow link. An item that matches none of these only
 * changes the selection.
 */
package app.ui.navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.SnowayApp.Vidoo.R;
import com.jaltenor.ui.MainActivity;
import com.jaltenor.ui.VideoListActivity;
import com.jaltenor.ui.views.NavigationItemView;

import app.ads.AdShowHelper;
import app.api.ServiceClient;
import app.databinding.NavigationBinding;
import app.ui.dialogs.MainNavigationCallback;

public class NavigationClickListener implements View.OnClickListener {
    public final NavigationItemGroup group;
    public final NavigationItemView item;

    @Override
    public void onClick(View v) {
        // Every item in the group is cleared before this one is set, so only one item in
        // group.items is shown selected afterwards. Non-selectable items leave the selection as it
        // was.
        if (item.selectable) {
            for (NavigationItemView i : group.items) {
                i.setIsSelected(false);
            }
            item.setIsSelected(true);
        }
        NavigationItemGroup.NavigationCallback callback = group.listener;
        // With no listener the selection still updates, but no action runs.
        if (callback != null) {
            // The callback must be a MainNavigationCallback. Any other NavigationCallback throws
            // ClassCastException here.
            MainNavigationCallback mainCallback = (MainNavigationCallback) callback;
            MainActivity activity = mainCallback.activity;
            NavigationBinding binding = activity.binding;
            // Items are matched by reference, so item must be the same view object the binding
            // holds.
            if (item == binding.navFavourite) {
                Intent intent = new Intent(mainCallback.activity, VideoListActivity.class);
                intent.putExtra("type", "favourite");
                // Request code 1010 brings the result back to MainActivity's onActivityResult.
                mainCallback.activity.startActivityForResult(intent, 1010);
            } else if (item == binding.navCreation) {
                Intent intent = new Intent(mainCallback.activity, VideoListActivity.class);
                intent.putExtra("type", "myCreation");
                mainCallback.activity.startActivity(intent);
            } else if (item == binding.navShare) {
                // The share image is decoded here on the calling thread; ShareImageTask then
                // writes it and starts the share.
                Bitmap imageBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_post);
                try {
                    // A new task is created on each tap, because an AsyncTask instance can execute
                    // only once.
                    new AdShowHelper.ShareImageTask(activity, imageBitmap).execute(new Void[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (item == binding.navRateUs) {
                AdShowHelper.openStore(activity);
            } else {
                if (item == binding.navPrivacy) {
                    try {
                        // If no app can open the URL, the tap does nothing.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServiceClient.policyUrl)));
                    } catch (ActivityNotFoundException e) {
                        // No app can open the link
                    }
                } else if (item == binding.navFollow) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ServiceClient.instagramUrl)));
                    } catch (ActivityNotFoundException e) {
                        // No app can open the link
                    }
                }

            }


        }
    }

    public NavigationClickListener(NavigationItemGroup group, NavigationItemView item) {
        this.group = group;
        this.item = item;
    }
}
