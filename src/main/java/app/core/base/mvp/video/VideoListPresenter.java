/*
 * Requests a page of the video feed and passes the parsed list, or just the failure message, to
 * its VideoListView.
 */
package app.core.base.mvp.video;

import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.model.VideoListResponse;
import com.dl.module_topic.network.NetWorkRequest;

import app.common.JsonUtils;

/**
 * Loads pages of the video feed from the server.
 */
public class VideoListPresenter {
    private final VideoListView view;

    public VideoListPresenter(VideoListView view) {
        this.view = view;
    }

    public void getVideoList(int size, int page) {
        // This method takes size before page, but the request takes page first; callers must pass
        // size as the first argument.
        NetWorkRequest.videoList(page, size, new NetWorkCallBack() {
            @Override
            public void onSuccess(NetWordResult result) {
                view.onVideoListSuccess(JsonUtils.parseList(result.getData(), VideoListResponse.class));
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                // Only the message reaches the view; the result object is dropped.
                view.onVideoListFailed(msg);
            }
        });
    }
}
