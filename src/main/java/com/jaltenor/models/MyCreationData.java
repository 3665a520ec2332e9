/*
 * Record of one saved video that Gson can fill from the same keys VideoData uses (VideoName,
 * Thume, Video, Zip), with setters for every field. toString serializes the object back to JSON
 * with a new default Gson, which leaves out null fields.
 */
package com.jaltenor.models;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class MyCreationData {

    public String toString(){
        return new GsonBuilder().create().toJson(this);
    }



    @SerializedName("VideoName")
    private String videoName;
    @SerializedName("Thume")
    private String thumbnail;
    @SerializedName("Video")
    private String video;
    @SerializedName("Zip")
    private String videoDownLoadPath;

    private String videoDownloadedPath;
    /**
     * Starts as the empty string rather than null, so getId returns a non-null value until setId
     * is given null.
     */
    private String id = "";



    public String getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoDownLoadPath() {
        return videoDownLoadPath;
    }

    public String getVideoDownloadedPath() {
        return videoDownloadedPath;
    }

    public String getVideoName() {
        return videoName;
    }






    public void setId(String id) {
        this.id = id;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoDownLoadPath(String videoDownLoadPath) {
        this.videoDownLoadPath = videoDownLoadPath;
    }

    public void setVideoDownloadedPath(String videoDownloadedPath) {
        this.videoDownloadedPath = videoDownloadedPath;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
