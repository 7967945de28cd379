package app.core.base.mvp.video;

import com.dasc.base_self_innovate.model.VideoListResponse;

import java.util.List;

import app.core.base.mvp.view.BaseView;

/** Told a page of the video feed. */
public interface VideoListView extends BaseView {

    void onVideoListSuccess(List<VideoListResponse> dataList);

    void onVideoListFailed(String err);
}
