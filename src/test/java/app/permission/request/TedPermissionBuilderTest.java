/*
 * Checks that refusing the storage permission, which the preview screen requests when it opens the
 * editor, comes back to the preview's error path. After the refusal the permission screen
 * finishes, the create button is enabled again, and the permission request is the last activity
 * started. PickerFlow builds the preview and answers the permission prompt with a refusal.
 */
package app.permission.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.jaltenor.AppTest;
import com.jaltenor.ui.fragments.VideoPlayerActivity;

import org.junit.Test;

import picker.PickerFlow;

public class TedPermissionBuilderTest extends AppTest {

    @Test
    public void deniedStorageAccessReachesTheCallersErrorPath() throws Exception {
        VideoPlayerActivity preview = PickerFlow.preview();
        preview.binding.createButton.setEnabled(false); // so that the error path's re-enabling shows
        VideoPlayerActivity.openEditor(preview);
        TedPermissionActivity screen = PickerFlow.answerPermission(preview, false);
        // The permission screen's shadow records the request, so its first requested permission
        // shows what was asked.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(screen.isFinishing());
        assertTrue(preview.binding.createButton.isEnabled());
        // The request was the last start: no picker after it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(preview).getNextStartedActivity().getAction());
    }
}
