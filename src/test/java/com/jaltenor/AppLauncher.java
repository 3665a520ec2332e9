/*
 * Serves as a manual smoke run, not a checking test. Its only checks are that the categories
 * arrive before the waitFor limit and that drawing and writing the picture throw nothing. Its
 * output is the printed server address, the path of the PNG and the texts the screen shows.
 */
package com.jaltenor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltenor.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the manifest does (MyApp, then MainActivity) against the content server, waits for the
 * categories, draws the main screen to target/main-screen.png and prints its texts. Run through JUnitCore
 * (README); surefire does not pick it up.
 */
public class AppLauncher extends AppTest {

    @Test
    public void start() throws Exception {
        // Prints the address that AppTestRunner stored in this property before the app started.
        System.out.println("content server: " + System.getProperty("content.server.url"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Treats a filled category list as the sign that the server answered; waitFor keeps the
        // main looper running meanwhile and fails after its time limit.
        waitFor(() -> activity.binding.catList.getChildCount() > 0);
        View root = activity.findViewById(android.R.id.content);
        // Measures and lays out the content view with EXACTLY specs at its current size, so every
        // child is positioned before it is drawn into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("main screen drawn to " + png.getAbsolutePath());
        printTexts(root);
    }

    /**
     * Walks the tree depth first and prints each shown TextView with non-empty text, indented by
     * two spaces. Subclasses of TextView, such as buttons, are printed too. Hidden groups are
     * still entered, but their children fail isShown.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
