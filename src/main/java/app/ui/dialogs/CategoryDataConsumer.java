/*
 * Reacts to loaded category data on the main screen, and ignores null data. It hides the progress
 * dialog, copies the server-given base, privacy and Instagram URLs into ServiceClient's static
 * fields, and parses the ad cooldown level and update flag into Helper. A non-empty category list
 * fills the screen's list, and an update flag of 1 shows the update dialog. Last, it sets the view
 * model's dataLoaded value to null.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.SnowayApp.Vidoo.R;
import com.jaltenor.models.CategoryData;
import com.jaltenor.ui.MainActivity;
import com.jaltenor.utils.Helper;
import app.ads.AdShowHelper;
import app.ads.DismissDialogClickListener;
import app.ads.StoreOpenClickListener;
import app.api.ServiceClient;
import app.ui.adapters.CategoryAdapter;

public class CategoryDataConsumer implements Observer {
    public final MainActivity mainActivity;

    public CategoryDataConsumer(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onChanged(Object value) {
        MainActivity mainActivity = this.mainActivity;
        CategoryData categoryData = (CategoryData) value;
        if (categoryData != null) {
            mainActivity.hideProgress();
            // These are static fields, so each new load overwrites the values for the whole
            // process.
            ServiceClient.baseUrl = categoryData.getBaseUrl();
            ServiceClient.policyUrl = categoryData.getPrivacyPoilicyUrl();
            ServiceClient.instagramUrl = categoryData.getInstaUrl();
            // Both values are parsed in one try. A non-numeric ads value throws before appUpdate
            // is parsed, so appUpdate keeps its previous value; the error is only printed.
            try {
                Helper.adCooldownLevel = Integer.parseInt(categoryData.getAdsPos());
                Helper.appUpdate = Integer.parseInt(categoryData.getAppUpdate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty list leaves the list view as it was, with no new layout manager or adapter.
            if (categoryData.getCategory().size() > 0) {
                mainActivity.binding.catList.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false));
                mainActivity.binding.catList.setAdapter(new CategoryAdapter(mainActivity, categoryData.getCategory(), new CategoryAdapterCallback(this)));
            }
            // The update dialog appears only when appUpdate is exactly 1.
            if (Helper.appUpdate == 1) {
                // the update dialog is created once for each main screen and reused by it: one left
                // from an earlier screen (rotated, or restarted by Try again) would show on a dead window
                if (AdShowHelper.updateDialog == null || AdShowHelper.updateDialog.getOwnerActivity() != mainActivity) {
                    AdShowHelper.updateDialog = new Dialog(mainActivity);
                    AdShowHelper.updateDialog.setOwnerActivity(mainActivity);
                }
                AdShowHelper.updateDialog.setContentView(R.layout.app_update);
                Button okButton = (Button) AdShowHelper.updateDialog.findViewById(R.id.btnOk);
                Button backButton = (Button) AdShowHelper.updateDialog.findViewById(R.id.btnBack);
                okButton.setOnClickListener(new StoreOpenClickListener(mainActivity));
                backButton.setOnClickListener(new DismissDialogClickListener());
                AdShowHelper.updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                AdShowHelper.updateDialog.show();
            }
            // Sets dataLoaded to null once the data is applied, whichever branches above ran.
            mainActivity.viewModel.dataLoaded.setValue(null);
        }
    }
}
