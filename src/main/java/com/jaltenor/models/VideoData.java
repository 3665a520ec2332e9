/*
 * One video item as Gson reads it from a list response, under the keys VideoName, Thume, Video and
 * Zip, plus a local folder and an id set through setters. Once videoDownloadedPath is set,
 * getAudioPath and getAnimationJsonPath derive file paths inside its anim subfolder. toString
 * renders the object as JSON with a new default Gson.
 */
package com.jaltenor.models;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class VideoData {

    @SerializedName("VideoName")
    private String videoName;
    @SerializedName("Thume")
    private String thumbnail;
    @SerializedName("Video")
    private String video;
    @SerializedName("Zip")
    private String videoDownLoadPath;

    /**
     * Local folder of the downloaded video; both path getters below build on it, so it must be set
     * before they are called.
     */
    private String videoDownloadedPath;
    /**
     * Empty rather than null until setId runs.
     */
    private String id = "";

     public String toString(){
        return new GsonBuilder().create().toJson(this);
    }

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



    /**
     * Joins the folder and a fixed relative path with File.separator; for example "/data/v1" gives
     * "/data/v1/anim/images/aud_0.mp3". With a null folder, string concatenation yields a path
     * starting with "null".
     */
    public String getAudioPath(){
        return  videoDownloadedPath + File.separator + "anim/images/aud_0.mp3";
    }

    /**
     * Built the same way as getAudioPath, pointing at anim/Animation.json inside the downloaded
     * folder.
     */
    public String getAnimationJsonPath(){
        return  videoDownloadedPath + File.separator + "anim/Animation.json";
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
