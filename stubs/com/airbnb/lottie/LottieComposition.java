// Stands in for Lottie's LottieComposition: plain stand-in, the parsed size, frame range, rate, image assets (by id), precomp layers and top layers.
package com.airbnb.lottie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LottieComposition {
    private final Map<String, LottieImageAsset> images = new HashMap<>();
    final Map<String, JSONArray> precomps = new HashMap<>();
    final int width;
    final int height;
    final float startFrame;
    final float endFrame;
    final float frameRate;
    final JSONArray layers;

    /**
     * Parses only size, frame range, rate, layers and assets, not the markers, fonts or characters
     * a Lottie composition also holds.
     */
    LottieComposition(String json) throws JSONException {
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
            else if (asset.has("p")) images.put(asset.getString("id"), new LottieImageAsset(asset));
        }
    }

    public Map<String, LottieImageAsset> getImages() {
        return images;
    }

    long durationMs() {
        return (long) ((endFrame - startFrame) / frameRate * 1000);
    }
}
