// Stands in for Lottie's ImageAssetDelegate (name free: the code only passes lambdas): plain stand-in, fetches an asset's bitmap.
package g.a.a;

import android.graphics.Bitmap;

public interface b {
    Bitmap a(n_2 asset);
}
