package editinfo.callback;

/** Told the local path of a downloaded file. */
public interface DownloadCallback {
    void onLoaded(String path);
}
