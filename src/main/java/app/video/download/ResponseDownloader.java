/*
 * Streams an OkHttp response body to a file as an Observable source. Any existing file is deleted,
 * the bytes are copied while progress percentages are emitted, and the source then completes after
 * a final 100 or signals the caught exception. ZipDownloadCallback runs it before ZipExtractor.
 */
package app.video.download;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Copies the response body into targetFile in 4096-byte chunks, passing a percentage to emitter.onNext
 * after each chunk.
 */
public final class ResponseDownloader implements ObservableOnSubscribe<Integer> {

    public final File targetFile;
    public final ResponseBody responseBody;

    public ResponseDownloader(File targetFile, ResponseBody responseBody) {
        this.targetFile = targetFile;
        this.responseBody = responseBody;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) {
        File targetFile = this.targetFile;
        ResponseBody fileBody = this.responseBody;
        try {
            if (targetFile.exists()) {
                targetFile.delete();
            }
            // try-with-resources closes both streams before onComplete or onError is signalled.
            try (InputStream inputStream = fileBody.byteStream();
                 OutputStream outputStream = new FileOutputStream(targetFile)) {
                long fileSize = fileBody.contentLength(), downloaded = 0;
                byte[] buf = new byte[4096];
                int read = inputStream.read(buf);
                while (read != -1) {
                    outputStream.write(buf, 0, read);
                    downloaded += read;
                    read = inputStream.read(buf);
                    // The percentage is emitted after the following read and uses the bytes
                    // written so far against contentLength, e.g. 2048 of 8192 bytes emits 25.
                    emitter.onNext(Math.round((downloaded * 100.0F) / fileSize));
                }
                outputStream.flush();
            }
            // 100 is sent after every successful copy, so observers see a final 100 even when the
            // last rounded value was lower.
            emitter.onNext(100);
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }
}
