// Stands in for uCrop's CropImageView (a): working replacement, shows the image through a matrix under a crop rect F of the target ratio; rotates, scales, keeps F covered, cuts out F.
package g.l.a.m;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.cropper.CropUtils;

public class a extends ImageView {
    public final RectF F = new RectF();
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private float targetRatio;
    private float minScale = 1;
    private float maxScale = 10;

    public a(Context context, AttributeSet attrs) {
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

    /** F = the largest centred rect of the ratio in the view (in the image before layout); the image just covers it. */
    private void layoutCrop() {
        if (bitmap == null) return;
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float vw = getWidth() > 0 ? getWidth() : bw, vh = getHeight() > 0 ? getHeight() : bh;
        float ratio = targetRatio > 0 ? targetRatio : bw / bh;
        float cw = Math.min(vw, vh * ratio), ch = cw / ratio;
        F.set((vw - cw) / 2, (vh - ch) / 2, (vw + cw) / 2, (vh + ch) / 2);
        minScale = Math.max(cw / bw, ch / bh);
        maxScale = minScale * 10;
        matrix.setScale(minScale, minScale);
        matrix.postTranslate(F.centerX() - bw * minScale / 2, F.centerY() - bh * minScale / 2);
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

    /** postRotate about the crop rect's centre. */
    public void m(float deltaAngle) {
        matrix.postRotate(deltaAngle, F.centerX(), F.centerY());
        setImageMatrix(matrix);
    }

    /** zoomInImage. */
    public void n(float scale, float centerX, float centerY) {
        if (scale <= maxScale) h(scale / getCurrentScale(), centerX, centerY);
    }

    /** postScale (its callers keep the scale within [min, max]). */
    public void h(float deltaScale, float px, float py) {
        matrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(matrix);
    }

    /** cancelAllAnimations: wrapping happens at once, so nothing runs. */
    public void k() {
    }

    /** Scales up if F is larger than the image, then moves the image to cover F (at once). */
    public void setImageToWrapCropBounds(boolean animate) {
        if (bitmap == null) return;
        RectF crop = cropInImage();
        float grow = Math.max(crop.width() / bitmap.getWidth(), crop.height() / bitmap.getHeight());
        if (grow > 1) {
            matrix.postScale(grow, grow, F.centerX(), F.centerY());
            crop = cropInImage();
        }
        float dx = crop.left < 0 ? crop.left : Math.max(0, crop.right - bitmap.getWidth());
        float dy = crop.top < 0 ? crop.top : Math.max(0, crop.bottom - bitmap.getHeight());
        matrix.preTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    /** Bounds of F in image pixels. */
    private RectF cropInImage() {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] corners = CropUtils.getCornerPoints(F);
        inverse.mapPoints(corners);
        return CropUtils.boundsOf(corners);
    }

    /** The image under F at its own resolution, scaled down (never up) to fit maxWidth x maxHeight. */
    public Bitmap crop(int maxWidth, int maxHeight) {
        float scale = getCurrentScale();
        float fit = Math.min(1, Math.min(maxWidth * scale / F.width(), maxHeight * scale / F.height()));
        int width = Math.max(1, Math.round(F.width() / scale * fit));
        int height = Math.max(1, Math.round(F.height() / scale * fit));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(width / F.width(), height / F.height());
        canvas.translate(-F.left, -F.top);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
