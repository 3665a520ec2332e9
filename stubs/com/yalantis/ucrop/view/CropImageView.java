// Stands in for uCrop's CropImageView: working replacement, shows the image through a matrix under a crop rect of the target ratio; rotates, scales, keeps the crop rect covered, cuts it out.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.cropper.CropUtils;

public class CropImageView extends ImageView {
    private final RectF mCropRect = new RectF();
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private float targetRatio;
    private float minScale = 1;
    private float maxScale = 10;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        layoutCrop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutCrop();
    }

    /** 0 keeps the image's own ratio. */
    public void setTargetAspectRatio(float ratio) {
        targetRatio = ratio;
        layoutCrop();
    }

    /** The crop rect = the largest centred rect of the ratio in the view (in the image before layout); the image just covers it. */
    private void layoutCrop() {
        if (bitmap == null) return;
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float vw = getWidth() > 0 ? getWidth() : bw, vh = getHeight() > 0 ? getHeight() : bh;
        float ratio = targetRatio > 0 ? targetRatio : bw / bh;
        float cw = Math.min(vw, vh * ratio), ch = cw / ratio;
        mCropRect.set((vw - cw) / 2, (vh - ch) / 2, (vw + cw) / 2, (vh + ch) / 2);
        minScale = Math.max(cw / bw, ch / bh);
        maxScale = minScale * 10;
        matrix.setScale(minScale, minScale);
        matrix.postTranslate(mCropRect.centerX() - bw * minScale / 2, mCropRect.centerY() - bh * minScale / 2);
        setImageMatrix(matrix);
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        float[] v = new float[9];
        matrix.getValues(v);
        return (float) -Math.toDegrees(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]));
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    /** Rotates about the crop rect's centre. */
    public void postRotate(float deltaAngle) {
        matrix.postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
        setImageMatrix(matrix);
    }

    /** Scales up to scale about the crop rect's centre, if it stays at or below the maximum. */
    public void zoomInImage(float scale) {
        if (scale <= maxScale) postScale(scale / getCurrentScale(), mCropRect.centerX(), mCropRect.centerY());
    }

    /** Scales down to scale about the crop rect's centre, if it stays at or above the minimum. */
    public void zoomOutImage(float scale) {
        if (scale >= minScale) postScale(scale / getCurrentScale(), mCropRect.centerX(), mCropRect.centerY());
    }

    private void postScale(float deltaScale, float px, float py) {
        matrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(matrix);
    }

    /** Wrapping happens at once, so nothing runs. */
    public void cancelAllAnimations() {
    }

    /** Scales up if the crop rect is larger than the image, then moves the image to cover it (at once). */
    public void setImageToWrapCropBounds(boolean animate) {
        if (bitmap == null) return;
        RectF crop = cropInImage();
        float grow = Math.max(crop.width() / bitmap.getWidth(), crop.height() / bitmap.getHeight());
        if (grow > 1) {
            matrix.postScale(grow, grow, mCropRect.centerX(), mCropRect.centerY());
            crop = cropInImage();
        }
        float dx = crop.left < 0 ? crop.left : Math.max(0, crop.right - bitmap.getWidth());
        float dy = crop.top < 0 ? crop.top : Math.max(0, crop.bottom - bitmap.getHeight());
        matrix.preTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    /** Bounds of the crop rect in image pixels. */
    private RectF cropInImage() {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] corners = CropUtils.getCornerPoints(mCropRect);
        inverse.mapPoints(corners);
        return CropUtils.boundsOf(corners);
    }

    /** The image under the crop rect at its own resolution, scaled down (never up) to fit maxWidth x maxHeight. */
    public Bitmap crop(int maxWidth, int maxHeight) {
        float scale = getCurrentScale();
        float fit = Math.min(1, Math.min(maxWidth * scale / mCropRect.width(), maxHeight * scale / mCropRect.height()));
        int width = Math.max(1, Math.round(mCropRect.width() / scale * fit));
        int height = Math.max(1, Math.round(mCropRect.height() / scale * fit));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(width / mCropRect.width(), height / mCropRect.height());
        canvas.translate(-mCropRect.left, -mCropRect.top);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
