package picker;

import static com.jaltenor.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.Utils;

import com.gun0912.tedonactivityresult.ProxyActivity;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.jaltenor.ui.EditActivity;
import com.jaltenor.ui.fragments.VideoPlayerActivity;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The user's steps around the picker: the preview, the permission and proxy screens, crops. */
public final class PickerFlow {
    public static ProxyActivity proxy;
    public static ActivityController<TedImagePickerActivity> pickerController;

    /** The preview of the template two.zip, unpacked (slots image_0 120x160, image_1 160x120). */
    public static VideoPlayerActivity preview() throws IOException {
        String dir = Files.createTempDirectory("template").toString();
        Utils.unzip("src/test/resources/server/zips/two.zip", dir);
        String data = "{\"Video\":\"videos/balloons.mp4\",\"videoDownloadedPath\":\"" + dir + "\"}";
        return Robolectric.buildActivity(VideoPlayerActivity.class, new Intent().putExtra("data", data)).setup().get();
    }

    /** The editor on the preview's template, its slots (image_1, image_0) holding the template's pictures. */
    public static EditActivity editor(VideoPlayerActivity preview) {
        String slot = "{\"id\":\"image_%s\",\"uri\":\"file://" + preview.videoData.getVideoDownloadedPath() + "/anim/images/img_%<s.png\"}";
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, EditActivity.createIntent(preview, preview.videoData, null)
                .putStringArrayListExtra("extra_images", new ArrayList<>(List.of(String.format(slot, 1), String.format(slot, 0))))).setup().get();
        waitFor(() -> editor.binding.recyclerImages.getChildCount() == 2);
        return editor;
    }

    /** Create on the preview, storage access granted: the picker. */
    public static TedImagePickerActivity create(VideoPlayerActivity preview) {
        preview.binding.createButton.performClick();
        answerPermission(preview, true);
        return picker(preview);
    }

    /** The permission screen the caller started; its request answered with grant. */
    public static TedPermissionActivity answerPermission(Activity caller, boolean grant) {
        TedPermissionActivity screen = Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        if (grant) shadowOf(screen.getApplication()).grantPermissions(asked);
        screen.onRequestPermissionsResult(10, asked, new int[]{grant ? 0 : -1});
        return screen;
    }

    /** The proxy screen the caller started and the picker it opened, albums loaded. */
    public static TedImagePickerActivity picker(Activity caller) {
        proxy = Robolectric.buildActivity(ProxyActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        pickerController = Robolectric.buildActivity(TedImagePickerActivity.class,
                shadowOf(proxy).peekNextStartedActivityForResult().intent).setup();
        TedImagePickerActivity picker = pickerController.get();
        waitFor(() -> picker.binding.rvAlbum.getChildCount() == 3);
        return picker;
    }

    /** The crop screen that tapping image index opens. */
    public static UCropActivity openCrop(TedImagePickerActivity picker, int index) {
        picker.binding.layoutContent.rvMedia.getChildAt(index).performClick();
        return Robolectric.buildActivity(UCropActivity.class, shadowOf(picker).peekNextStartedActivityForResult().intent).setup().get();
    }

    /** Done on the crop screen, its result handed to the picker: the crop's Uri. */
    public static Uri cropDone(UCropActivity crop, TedImagePickerActivity picker) {
        find(crop.getWindow().getDecorView(), "Done").performClick();
        relay(crop, picker);
        return shadowOf(crop).getResultIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
    }

    /** Hands a finished screen's result to the screen that started it. */
    public static void relay(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The clickable parent of the text. */
    public static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (View) found.get(0).getParent();
    }
}
