// Stands in for Lottie's LottieImageAsset (n_2): plain stand-in, a = width, b = height, c = id, d = file name.
package g.a.a;

import org.json.JSONObject;

public class n_2 {
    public final int a;
    public final int b;
    public final String c;
    public final String d;

    public n_2(JSONObject asset) {
        a = asset.optInt("w");
        b = asset.optInt("h");
        c = asset.optString("id");
        d = asset.optString("p");
    }
}
