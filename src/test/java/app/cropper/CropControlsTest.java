/*
 * Drives the crop screen that the image picker opens for slot 0. The test turns the image with the
 * 90° button and with a drag on the rotation wheel, resets the angle, and zooms with drags on the
 * scale wheel. It then finishes the crop and checks the written image and the picker's first
 * selected item. Screen setup, button lookup and finishing come from PickerFlow's preview, create,
 * openCrop, find and cropDone helpers.
 */
package app.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static picker.PickerFlow.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jaltenor.AppTest;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import org.junit.Test;

import java.util.List;

import picker.TedImagePickerActivity;

public class CropControlsTest extends AppTest {

    /**
     * Sends one down, move and up sequence at height 10, from x 100 to x 100+dx, so each call is
     * one whole horizontal gesture on the wheel; every event has time 0.
     */
    static void drag(View wheel, float dx) {
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }

    @Test
    public void turnZoomThenDoneWritesTheSlotsAspectRatio() throws Exception {
        TedImagePickerActivity picker = create(preview());
        UCropActivity crop = openCrop(picker, 0);
        GestureCropImageView image = crop.mGestureCropImageView;
        ViewGroup screen = (ViewGroup) image.getParent();
        // The two wheels are found only by their position among the image's siblings, at indexes 2
        // and 3, so reordering that layout breaks these lookups.
        View rotationWheel = screen.getChildAt(2), scaleWheel = screen.getChildAt(3);

        find(screen, "90°").performClick();
        assertEquals(90, image.getCurrentAngle(), 0.01);
        // Per the assertions, an 84-pixel drag adds 2 degrees here, turning 90 into 92.
        drag(rotationWheel, 84);
        assertEquals(92, image.getCurrentAngle(), 0.01);
        find(screen, "Reset").performClick();
        assertEquals(0, image.getCurrentAngle(), 0.01);
        // The zoom checks test only direction, not amounts: a 300-pixel drag to the right must
        // enlarge the image, and a 100-pixel drag back must shrink it.
        float scale = image.getCurrentScale();
        drag(scaleWheel, 300);
        assertTrue(image.getCurrentScale() > scale);
        scale = image.getCurrentScale();
        drag(scaleWheel, -100);
        assertTrue(image.getCurrentScale() < scale);

        // Slot 0 is image_1, 160x120: the crop has its ratio and is no larger.
        Uri out = cropDone(crop, picker);
        Bitmap written = BitmapFactory.decodeFile(out.getPath());
        assertEquals(List.of(160, 120), List.of(written.getWidth(), written.getHeight()));
        assertEquals(out, picker.selectedMediaAdapter.items.get(0));
    }
}
