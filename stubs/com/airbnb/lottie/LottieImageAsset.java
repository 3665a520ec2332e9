// Stands in for Lottie's LottieImageAsset: plain stand-in, an image asset's size, id and file name.
package com.airbnb.lottie;

import org.json.JSONObject;

public class LottieImageAsset {
    private final int width;
    private final int height;
    private final String id;
    private final String fileName;

    LottieImageAsset(JSONObject asset) {
        width = asset.optInt("w");
        height = asset.optInt("h");
        id = asset.optString("id");
        fileName = asset.optString("p");
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
