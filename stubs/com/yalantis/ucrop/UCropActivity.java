// Stands in for uCrop's UCropActivity: working replacement, crops the input image at the target ratio (capped by the max size, JPEG 90) with the app/cropper controls and returns the output Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import app.cropper.AspectRatioClickListener;
import app.cropper.RotateLeftListener;
import app.cropper.RotateRightListener;
import app.cropper.RotationWheelListener;
import app.cropper.ScaleWheelListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds its screen in code: the crop view, one ratio choice, three labelled buttons, and rotation
 * and scale wheels. Unlike uCrop, it decodes the input at full size on the main thread, ignores
 * the compression and other option extras, and returns only the output Uri.
 */
public class UCropActivity extends Activity {
    private static final String EXTRA = "com.yalantis.ucrop.";
    public GestureCropImageView mGestureCropImageView;
    /** The aspect-ratio choices (wrappers of an AspectRatioTextView). */
    public List<ViewGroup> mCropAspectRatioViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra(EXTRA + "UcropToolbarTitleText"));
        float x = intent.getFloatExtra(EXTRA + "AspectRatioX", 0), y = intent.getFloatExtra(EXTRA + "AspectRatioY", 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mGestureCropImageView = new GestureCropImageView(this, null);
        root.addView(mGestureCropImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout controls = new LinearLayout(this);
        AspectRatioTextView ratio = new AspectRatioTextView(this, null);
        ratio.setAspectRatio(new AspectRatio(x > 0 && y > 0 ? null : "Original", x, y));
        ViewGroup ratioChoice = addControl(controls, ratio, new AspectRatioClickListener(this));
        ratioChoice.setSelected(true);
        // As in uCrop, a given ratio is fixed, so its choice is hidden.
        if (ratio.getAspectRatio(false) > 0) ratioChoice.setVisibility(View.GONE);
        mCropAspectRatioViews.add(ratioChoice);
        addControl(controls, label("Reset"), new RotateLeftListener(this));
        addControl(controls, label("90°"), new RotateRightListener(this));
        addControl(controls, label("Done"), v -> cropAndSaveImage());
        root.addView(controls);
        root.addView(wheel(new RotationWheelListener(this)), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 96));
        root.addView(wheel(new ScaleWheelListener(this)), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 96));
        setContentView(root);

        Uri input = intent.getParcelableExtra(EXTRA + "InputUri");
        try (InputStream in = getContentResolver().openInputStream(input)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) throw new IOException("Cannot decode " + input);
            mGestureCropImageView.setImageBitmap(image);
            mGestureCropImageView.setTargetAspectRatio(ratio.getAspectRatio(false));
        } catch (Exception e) {
            fail();
        }
    }

    /** The crop action: writes the crop to the output Uri and returns it. */
    public void cropAndSaveImage() {
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(EXTRA + "OutputUri");
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap crop = mGestureCropImageView.crop(intent.getIntExtra(EXTRA + "MaxSizeX", Integer.MAX_VALUE),
                    intent.getIntExtra(EXTRA + "MaxSizeY", Integer.MAX_VALUE));
            crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA + "OutputUri", output));
            finish();
        } catch (Exception e) {
            fail();
        }
    }

    /** The picker only takes RESULT_OK. */
    private void fail() {
        // Unlike uCrop, no error extra is attached, so the caller gets only the result code.
        setResult(UCrop.RESULT_ERROR);
        finish();
    }

    private ViewGroup addControl(ViewGroup parent, View content, View.OnClickListener listener) {
        FrameLayout wrapper = new FrameLayout(this);
        wrapper.addView(content);
        wrapper.setOnClickListener(listener);
        parent.addView(wrapper, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wrapper;
    }

    private TextView label(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    private View wheel(HorizontalProgressWheelView.ScrollingListener listener) {
        HorizontalProgressWheelView wheel = new HorizontalProgressWheelView(this, null);
        wheel.setScrollingListener(listener);
        return wheel;
    }
}
