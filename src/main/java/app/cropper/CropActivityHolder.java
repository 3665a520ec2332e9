package app.cropper;

import com.yalantis.ucrop.UCropActivity;

/**
 * Keeps the activity reference and implements g.l.a.i.a without adding members.
 */
public class CropActivityHolder implements g.l.a.i.a {

    public final UCropActivity activity;

    public CropActivityHolder(UCropActivity activity) {
        this.activity = activity;
    }
}
