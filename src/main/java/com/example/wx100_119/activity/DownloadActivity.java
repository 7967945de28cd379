/*
 * Loads the image_url extra into the image view with Glide. When download_url is present, it
 * starts FileDownloader and shows the saved path in the status text once the callback runs.
 * Without that extra it shows a message and starts no download.
 */
package com.example.wx100_119.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.shuiguo.weiyi.R;

import editinfo.util.FileDownloader;

/**
 * "/app/download": shows the image_url picture and downloads the download_url file into the
 * app's files.
 */
public class DownloadActivity extends BaseActivity {
    public TextView statusView;
    public String downloadedPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.message_title)).setText("下载");
        statusView = findViewById(R.id.download_status);
        // The picture is requested before the URL check, so it appears whether or not there is a
        // file to download.
        Glide.with(this).load(getIntent().getStringExtra("image_url")).into((ImageView) findViewById(R.id.download_image));
        String url = getIntent().getStringExtra("download_url");
        // TextUtils.isEmpty treats both a missing extra (null) and "" as no file.
        if (TextUtils.isEmpty(url)) {
            statusView.setText("没有可下载的文件");
            return;
        }
        statusView.setText("下载中...");
        // The callback receives the saved path, keeps it in downloadedPath and replaces the
        // "downloading" text.
        FileDownloader.download(this, url, path -> {
            downloadedPath = path;
            statusView.setText("已下载到 " + path);
        });
    }
}
