/*
 * Lets the user write a post with one picture and submit it through IssuePresenter. The add-image
 * button asks for storage permissions, then opens a single-image picker with request code 999. The
 * picked image is previewed with Glide and uploaded through ImageUploader, whose success callback
 * stores the returned path in imagePath. The publish button needs both non-empty trimmed text and
 * that stored path before it calls submitIssue, and onSubmitSuccess closes the screen. Views are
 * bound by ButterKnife in onCreate.
 */
package com.example.wx100_119.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.shuiguo.weiyi.R;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import rx.functions.Action1;
import shared.base.core.mvp.issue.IssuePresenter;
import shared.base.core.mvp.issue.IssueView;
import app.common.EditTextLimiter;
import app.common.ImageUploader;
import app.common.LogUtils;

public class IssueActivity extends BaseActivity implements IssueView, ImageUploader.UploadCallback {


    @BindView(R.id.cancelTv)
    public TextView cancelTv;
    @BindView(R.id.contentEt)
    public EditText contentEt;
    @BindView(R.id.imgIv)
    public ImageView imgIv;
    @BindView(R.id.addImg)
    public TextView addImg;


    public IssuePresenter presenter;
    public ImageUploader imageHelper;
    /**
     * Stays null until an upload succeeds; the publish check treats null or empty as "no picture",
     * so a picked image whose upload failed still blocks submitting.
     */
    public String imagePath;


    /**
     * Starts the screen from any Context; no extras are needed.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, IssueActivity.class));
    }


    @Override
    public void onUploadSuccess(NetWordResult body) {
        hideLoading();
        // The data field of the server reply is kept as the image reference for submit. Hiding the
        // add button removes the only control that opens the picker, so a second image cannot be
        // chosen.
        imagePath = body.getData();
        addImg.setVisibility(View.GONE);
    }

    @Override
    public void onUploadError(NetWordResult body, String error) {
        // Shows and logs the error text; imagePath is left unchanged.
        showToast(error);
        LogUtils.logDebug(error);
    }

    @Override
    public void onSubmitSuccess() {
        showToast("发布成功，请等待系统审核");
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the code passed to forResult in the picker below, and maxSelectable(1) makes
        // index 0 the only selected path.
        if (resultCode == RESULT_OK && requestCode == 999 && data != null) {
            Glide.with(this).load(Matisse.obtainPathResult(data).get(0)).centerCrop().into(imgIv);
            //上传图片
            showLoading();
            // The loading indicator shown just before this call is hidden by onUploadSuccess or
            // onUploadFail.
            imageHelper.upload(this, Matisse.obtainPathResult(data).get(0), 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initTheme();
        setContentView(R.layout.activity_issue);
        // Binding must follow setContentView so the required views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        presenter = new IssuePresenter(this);
        imageHelper = new ImageUploader(this);
        EditTextLimiter.limitLength(contentEt, 255);
    }

    @Override
    public void onUploadFail(String msg) {
        hideLoading();
    }

    @Override
    public void onAfterUpload() {

    }

    @Override
    public void onProgress(long current, long total, boolean isDone) {

    }

    @Override
    public void onBeforeUpload() {

    }

    @OnClick({R.id.cancelTv, R.id.addImg, R.id.issueTv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.cancelTv:
                finish();

                break;
            case R.id.addImg:

                // Both storage permissions are requested together; the subscriber receives one
                // combined Boolean, which is true only if all of them were granted.
                new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            //选择图片
                            SelectionCreator selectionCreator = Matisse.from(IssueActivity.this)
                                    .choose(MimeType.ofImage());
                            selectionCreator.maxSelectable(1);
                            selectionCreator.countable(true);
                            selectionCreator.imageEngine(new GlideEngine());
                            selectionCreator.forResult(999); //界面返回码
                        } else {
                            showToast("未授权读取权限");
                        }
                    }
                });

                break;


            case R.id.issueTv:
                // Trimming makes whitespace-only text count as empty; both checks return before
                // the presenter is called.
                String content = contentEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("说点什么吧");
                    return;
                }
                if (TextUtils.isEmpty(imagePath)) {
                    showToast("选择张照片吧");
                    return;
                }
                presenter.submitIssue(content, 1, imagePath);
                break;
            default:
                break;


        }
    }


}
