/*
 * Holds the download screen state: progress receives Integers, a Throwable or the string COMPLETED
 * from ZipDownloadCallback, and extractedPath is set by ZipExtractor after a successful unzip.
 */
package app.video.download;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;

import app.cache.model.CacheHolder;

public class DownloadViewModel extends ViewModel {

    public MutableLiveData<Object> progress;
    public final CacheHolder repository;
    public String extractedPath;

    public DownloadViewModel(CacheHolder repository) {
        this.progress = new MutableLiveData<>();
        this.repository = repository;
    }

    public final void deleteRecursively(File file) {
        if (file == null) return;
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        deleteRecursively(child);
                    }
                }
            }
            // Children are removed before their directory because File.delete fails on a non-empty
            // directory. The boolean result is not checked, so a file that cannot be deleted is
            // passed over without notice.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
