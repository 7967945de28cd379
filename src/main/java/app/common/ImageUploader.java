/*
 * Reads an image file whole and sends it Base64-encoded, with its file name and a type code. Each
 * stage is reported to one UploadCallback.
 */
package app.common;

import android.content.Context;
import android.util.Base64;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dl.module_topic.network.NetWorkRequest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Uploads a picked image to the server; the result's data is the image's URL on the server.
 */
public class ImageUploader {
    private final UploadCallback callback;

    /** Told how an upload goes. */
    public interface UploadCallback {
        void onBeforeUpload();

        void onProgress(long current, long total, boolean isDone);

        void onAfterUpload();

        void onUploadSuccess(NetWordResult result);

        void onUploadFail(String msg);

        default void onBegin() {
        }

        default void onFinish() {
        }
    }

    public ImageUploader(UploadCallback callback) {
        this.callback = callback;
    }

    /** Uploads the file at the path; type tells the server what the image is for (1 avatar, 2 post). */
    public void upload(Context context, String path, int type) {
        byte[] bytes;
        // The file is read before any other callback runs, so a read error calls only onUploadFail
        // and skips onBegin and onFinish.
        try {
            bytes = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            callback.onUploadFail(e.getMessage());
            return;
        }
        // After a successful read the order is onBegin, then onBeforeUpload, both before the
        // request is sent.
        callback.onBegin();
        callback.onBeforeUpload();
        // NO_WRAP keeps the Base64 text on one line. The whole file is held in memory both as
        // bytes and as text.
        NetWorkRequest.uploadImage(new File(path).getName(), Base64.encodeToString(bytes, Base64.NO_WRAP), type,
                new NetWorkCallBack() {
                    @Override
                    public void onSuccess(NetWordResult result) {
                        // Progress is reported once, as done, with the file's byte count as both
                        // current and total. onAfterUpload and onUploadSuccess follow, and
                        // onFinish comes last.
                        callback.onProgress(bytes.length, bytes.length, true);
                        callback.onAfterUpload();
                        callback.onUploadSuccess(result);
                        callback.onFinish();
                    }

                    @Override
                    public void onFail(NetWordResult result, String msg) {
                        // A failed request calls onUploadFail and then onFinish, without
                        // onAfterUpload.
                        callback.onUploadFail(msg);
                        callback.onFinish();
                    }
                });
    }
}
