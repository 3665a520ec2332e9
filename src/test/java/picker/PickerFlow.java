package picker;

import static com.jaltenor.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gun0912.tedonactivityresult.ProxyActivity;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.jaltenor.ui.fragments.VideoPlayerActivity;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The user's steps around the picker: a downloaded template's preview, the permission and proxy screens, crops. */
public final class PickerFlow {
    public static ProxyActivity proxy;

    /** The preview of the served template two.zip, already unpacked (slots image_0 120x160, image_1 160x120). */
    public static VideoPlayerActivity preview() throws IOException {
        File dir = Files.createTempDirectory("template").toFile();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream("src/test/resources/server/zips/two.zip"))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) file.mkdirs();
                else Files.copy(zip, file.toPath());
            }
        }
        String data = "{\"VideoName\":\"Balloons\",\"Video\":\"videos/balloons.mp4\",\"Zip\":\"zips/two.zip\",\"videoDownloadedPath\":\"" + dir + "\"}";
        return Robolectric.buildActivity(VideoPlayerActivity.class, new Intent().putExtra("data", data)).setup().get();
    }

    /** The permission screen the caller started; the user answers its request (if it asks) with grant. */
    public static TedPermissionActivity answerPermission(Activity caller, boolean grant) {
        TedPermissionActivity screen = Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        if (shadowOf(screen).getLastRequestedPermission() == null) return screen;
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        if (grant) shadowOf(screen.getApplication()).grantPermissions(asked);
        screen.onRequestPermissionsResult(10, asked, new int[]{grant ? 0 : -1});
        return screen;
    }

    /** The proxy screen the caller started and the picker it opened, with its albums loaded. */
    public static TedImagePickerActivity picker(Activity caller) {
        proxy = Robolectric.buildActivity(ProxyActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        Intent intent = shadowOf(proxy).peekNextStartedActivityForResult().intent;
        TedImagePickerActivity picker = Robolectric.buildActivity(TedImagePickerActivity.class, intent).setup().get();
        waitFor(() -> picker.binding.rvAlbum.getChildCount() == 3);
        return picker;
    }

    /** Taps image index of the shown album: the crop screen it opens. */
    public static UCropActivity openCrop(TedImagePickerActivity picker, int index) {
        picker.binding.layoutContent.rvMedia.getChildAt(index).performClick();
        return Robolectric.buildActivity(UCropActivity.class, shadowOf(picker).peekNextStartedActivityForResult().intent).setup().get();
    }

    /** Done on the crop screen; its result goes back to the picker. Returns the crop's Uri. */
    public static Uri cropDone(UCropActivity crop, TedImagePickerActivity picker) {
        find(crop.getWindow().getDecorView(), "Done").performClick();
        relay(crop, picker);
        return shadowOf(crop).getResultIntent().getParcelableExtra("com.yalantis.ucrop.OutputUri");
    }

    /** Hands the finished screen's result to the screen that started it for a result. */
    public static void relay(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The clickable view holding the text. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (View) view.getParent();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static List<String> texts(ViewGroup group) {
        return java.util.stream.IntStream.range(0, group.getChildCount())
                .mapToObj(i -> ((TextView) group.getChildAt(i)).getText().toString()).toList();
    }
}
