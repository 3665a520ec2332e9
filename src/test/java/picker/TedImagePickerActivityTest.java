/*
 * Robolectric tests of TedImagePickerActivity through the PickerFlow helpers. The path runs from
 * the preview's Create button through the permission screen and proxy to the picker, where each
 * tapped image opens a UCrop screen whose result is relayed back. selectedMediaAdapter keeps one
 * Uri per template slot, with Uri.EMPTY for an empty slot. Done hands the picker's result to the
 * proxy. The starter then either starts EditActivity with one JSON string per slot or, when
 * started from an editor slot, updates that slot.
 */
package picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static picker.PickerFlow.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;

import com.jaltenor.AppTest;
import com.jaltenor.ui.EditActivity;
import com.jaltenor.ui.fragments.VideoPlayerActivity;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

public class TedImagePickerActivityTest extends AppTest {

    @Test
    public void createAsksAccessThenCropsEverySlotForTheEditor() throws Exception {
        VideoPlayerActivity preview = preview();
        TedImagePickerActivity picker = create(preview);
        assertEquals("Select Photo", picker.getTitle());
        assertEquals(List.of("All (3)", "Camera (2)", "Screenshots (1)"), IntStream.range(0, 3)
                .mapToObj(i -> ((TextView) picker.binding.rvAlbum.getChildAt(i)).getText().toString()).toList());
        assertEquals(3, picker.binding.layoutContent.rvMedia.getChildCount());
        picker.binding.rvAlbum.getChildAt(1).performClick();
        assertEquals(2, picker.binding.layoutContent.rvMedia.getChildCount());

        Uri first = cropDone(openCrop(picker, 0), picker);
        assertEquals("1/2", picker.binding.layoutContent.selectedCountText.getText().toString());
        // After the first crop the counter reads 1/2 and focus moves to slot 1.
        assertEquals(1, picker.selectedMediaAdapter.selectedPosition);
        Uri second = cropDone(openCrop(picker, 1), picker);
        assertEquals(List.of(first, second), picker.selectedMediaAdapter.items);
        picker.binding.doneLayout.doneButton.performClick();
        relay(picker, proxy);

        Intent editor = shadowOf(preview).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        // One JSON per slot; the slots come in reverse order of editableIds.
        assertEquals(List.of("{\"id\":\"image_1\",\"uri\":\"" + first + "\"}", "{\"id\":\"image_0\",\"uri\":\"" + second + "\"}"),
                editor.getStringArrayListExtra("extra_images").stream().map(json -> json.replace("\\/", "/")).toList());
    }

    @Test
    public void cropsBeforeARotationDuringACropStayPicked() throws Exception {
        VideoPlayerActivity preview = preview();
        TedImagePickerActivity picker = create(preview);
        Uri first = cropDone(openCrop(picker, 0), picker);
        UCropActivity crop = openCrop(picker, 1);
        // The picker is recreated while the second crop is open. The rebuilt picker keeps the
        // first crop and the empty slot, and the pending crop's result, relayed to the new
        // instance, fills the second slot.
        TedImagePickerActivity rotated = pickerController.recreate().get();
        waitFor(() -> rotated.binding.rvAlbum.getChildCount() == 3);
        assertEquals(List.of(first, Uri.EMPTY), rotated.selectedMediaAdapter.items);
        Uri second = cropDone(crop, rotated);
        assertEquals(List.of(first, second), rotated.selectedMediaAdapter.items);
        rotated.binding.doneLayout.doneButton.performClick();
        relay(rotated, proxy);
        assertEquals(List.of("{\"id\":\"image_1\",\"uri\":\"" + first + "\"}", "{\"id\":\"image_0\",\"uri\":\"" + second + "\"}"),
                shadowOf(preview).getNextStartedActivity().getStringArrayListExtra("extra_images").stream().map(json -> json.replace("\\/", "/")).toList());
    }

    @Test
    public void editorSlotTapReturnsAfterItsOneCrop() throws Exception {
        EditActivity editor = editor(preview());
        // Editor row 1 holds image_0, because the slots were given as image_1 then image_0. A
        // single crop finishes the picker, and the slot keeps its id but takes the crop's Uri.
        editor.binding.recyclerImages.getChildAt(1).performClick();
        answerPermission(editor, true);
        TedImagePickerActivity picker = picker(editor);

        Uri crop = cropDone(openCrop(picker, 2), picker);
        assertTrue(picker.isFinishing());
        relay(picker, proxy);
        assertEquals("image_0", editor.imageAdapter.items.get(1).getString("id"));
        assertEquals(crop.toString(), editor.imageAdapter.items.get(1).get("uri").toString());
    }

    @Test
    public void editorSlotTapWithAccessDeniedKeepsTheSlot() throws Exception {
        EditActivity editor = editor(preview());
        String before = editor.imageAdapter.items.get(1).toString();
        List<Throwable> errors = new ArrayList<>();
        // RxJava errors go to a list instead of the global default handler. The handler is reset
        // in finally so that other tests are not affected. A denial must raise no error and leave
        // the slot as it was.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            editor.binding.recyclerImages.getChildAt(1).performClick();
            answerPermission(editor, false);
            ShadowLooper.idleMainLooper();
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(List.of(), errors);
        assertEquals(before, editor.imageAdapter.items.get(1).toString());
    }

    @Test
    public void cropFillsTheTappedSlotAndFocusMovesToAnEmptyOne() throws Exception {
        TedImagePickerActivity picker = create(preview());
        // Tapping a selected slot moves focus to it before the crop.
        picker.binding.layoutContent.rvSelectedMedia.getChildAt(1).performClick();
        assertEquals(1, picker.selectedMediaAdapter.selectedPosition);
        // The last slot (image_0, 120x160) filled: focus goes back to the empty slot before it.
        Uri last = cropDone(openCrop(picker, 0), picker);
        Bitmap written = BitmapFactory.decodeFile(last.getPath());
        // The crop is written at the slot's size, 120x160 for image_0.
        assertEquals(List.of(120, 160), List.of(written.getWidth(), written.getHeight()));
        assertEquals(List.of(Uri.EMPTY, last), picker.selectedMediaAdapter.items);
        assertEquals(0, picker.selectedMediaAdapter.selectedPosition);
        // The next slot is filled and none is empty: focus stays; every slot shows its fill order.
        cropDone(openCrop(picker, 1), picker);
        assertEquals(0, picker.selectedMediaAdapter.selectedPosition);
        // imageCounts number the slots by fill order: slot 1 was filled first (1) and slot 0
        // second (2).
        assertEquals(List.of(2, 1), picker.selectedMediaAdapter.imageCounts);
        assertEquals("2/2", picker.binding.layoutContent.selectedCountText.getText().toString());
        // Cropping a slot again keeps its number.
        picker.binding.layoutContent.rvSelectedMedia.getChildAt(1).performClick();
        cropDone(openCrop(picker, 2), picker);
        assertEquals(List.of(2, 1), picker.selectedMediaAdapter.imageCounts);
    }

    @Test
    public void cancelledCropDoneTooEarlyAndHomeLeaveNothingPicked() throws Exception {
        VideoPlayerActivity preview = preview();
        TedImagePickerActivity picker = create(preview);
        Activity crop = openCrop(picker, 0);
        // Back on the crop screen gives a cancelled result, which leaves both slots empty. Done
        // with no slot filled shows a toast and does not finish.
        crop.onBackPressed();
        relay(crop, picker);
        assertEquals(List.of(Uri.EMPTY, Uri.EMPTY), picker.selectedMediaAdapter.items);
        picker.binding.doneLayout.doneButton.performClick();
        assertEquals("You must select 1 image", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // The preview's started-activity queue is cleared so that the final null check sees only
        // what going home caused.
        shadowOf(preview).clearNextStartedActivities();
        picker.binding.toolbar.getChildAt(1).performClick(); // the toolbar's close (home) button
        assertTrue(picker.isFinishing());
        relay(picker, proxy);
        assertNull(shadowOf(preview).getNextStartedActivity());
    }
}
