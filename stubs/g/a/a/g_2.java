// Stands in for Lottie's LottieComposition (g_2): plain stand-in, the parsed size, frame range, rate, image assets (d, by id), precomp layers and top layers.
package g.a.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public final Map<String, n_2> d = new HashMap<>();
    public final Map<String, JSONArray> precomps = new HashMap<>();
    public final int width;
    public final int height;
    public final float startFrame;
    public final float endFrame;
    public final float frameRate;
    public final JSONArray layers;

    public g_2(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        width = root.getInt("w");
        height = root.getInt("h");
        startFrame = (float) root.getDouble("ip");
        endFrame = (float) root.getDouble("op");
        frameRate = (float) root.getDouble("fr");
        layers = root.optJSONArray("layers");
        JSONArray assets = root.optJSONArray("assets");
        for (int i = 0; assets != null && i < assets.length(); i++) {
            JSONObject asset = assets.getJSONObject(i);
            if (asset.has("layers")) precomps.put(asset.getString("id"), asset.getJSONArray("layers"));
            else if (asset.has("p")) d.put(asset.getString("id"), new n_2(asset));
        }
    }

    public long durationMs() {
        return (long) ((endFrame - startFrame) / frameRate * 1000);
    }
}
