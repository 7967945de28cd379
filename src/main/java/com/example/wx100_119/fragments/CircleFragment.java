/*
 * Shows a paged feed of circle posts in a RecyclerView inside a BGARefreshLayout, and handles taps
 * on each post. CircleListPresenter fetches pages and answers through onCircleListSuccess or
 * onCircleListFailed. The page, refreshing, loadingMore and noMore fields are set by the refresh
 * and load-more callbacks, and they decide whether an answer replaces the list or extends it. A
 * tap on a row opens the post detail. The avatar, more and like controls open a profile, raise a
 * report through ReportPresenter, or flip the like on screen and send it through LikePresenter.
 */
package com.example.wx100_119.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dasc.base_self_innovate.model.vo.CircleVo;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.dasc.base_self_innovate.util.SpacesItemDecoration;
import com.example.wx100_119.activity.IssueActivity;
import com.example.wx100_119.adapters.CircleAdapter;
import com.shuiguo.weiyi.R;
import com.yy.chat.dialog.GG_ReportDialog;

import app.common.DisplayUtils;
import app.common.LogUtils;
import app.core.base.mvp.circle.CircleListPresenter;
import app.core.base.mvp.circle.CircleListView;
import app.core.base.mvp.like.LikePresenter;
import app.core.base.mvp.like.LikeView;
import app.core.base.mvp.report.ReportPresenter;
import app.core.base.mvp.report.ReportView;
import app.core.base.mvp.view.BaseView;
import app.core.ui.view.callback.ViewCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 圈子
 */
public class CircleFragment extends Fragment
        implements BaseView, CircleListView, OnItemClickListener, ViewCallback, OnItemChildClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, ReportView, LikeView {
    /**
     * ButterKnife fills cRlv and refresh from the inflated layout during ButterKnife.bind in
     * onCreateView, so both are null before that call.
     */
    @BindView(R.id.cRlv)
    public RecyclerView cRlv;
    @BindView(R.id.fc_refresh)
    public BGARefreshLayout refresh;

    /**
     * The host activity is cast to BaseActivity, so this fragment must sit in a BaseActivity or
     * the cast in onCreateView throws ClassCastException.
     */
    public BaseActivity activity;
    public CircleListPresenter listPresenter;
    public CircleAdapter adapter;
    public ReportPresenter reportPresenter;

    //分页信息参数
    public int page = 1;
    public int pageSize = 20;
    /**
     * listType is passed unchanged as the last argument of every getCircleList call here.
     */
    public int listType = 2;
    /**
     * Set while a pull-to-refresh request is in flight; a successful answer that has data then
     * clears noMore.
     */
    public boolean refreshing = false;
    //是否正在加载更多
    public boolean loadingMore = false;
    //没有更多数据了
    public boolean noMore = false;
    public LikePresenter likePresenter;

    /**
     * 是否是第一次加载
     */
    public boolean firstLoad = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_circle, container, false);
        // Binding must come before initList, because initList uses cRlv and refresh.
        ButterKnife.bind(this, view);
        activity = (BaseActivity) getActivity();
        // The presenters are created before initList, which sends the first list request through
        // listPresenter.
        listPresenter = new CircleListPresenter(this);
        reportPresenter = new ReportPresenter(this);
        likePresenter = new LikePresenter(this);
        initList();
        return view;
    }

    public final void initList() {
        cRlv.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data; the first successful answer fills it through setList.
        adapter = new CircleAdapter(null);
        cRlv.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Both spacing arguments are 15 dp, converted to pixels for the current screen density.
        cRlv.addItemDecoration(new SpacesItemDecoration(DisplayUtils.dp2px(activity,15.0F), DisplayUtils.dp2px(activity,15.0F)));
        //初始化刷新控件
        initRefresh();
        //开始加载第一页
        listPresenter.getCircleList(page, pageSize, 1, listType);
        //添加局部条目点击
        adapter.addChildClickViewIds(R.id.moreTv);
        adapter.addChildClickViewIds(R.id.faceCiv);
        // Only ids registered this way reach onItemChildClick, so each case in its switch needs
        // its id added here.
        adapter.addChildClickViewIds(R.id.likeIv);
    }

    public final void initRefresh() {
        refresh.setDelegate(this);
        // The true argument turns on the load-more footer, so the layout calls
        // onBGARefreshLayoutBeginLoadingMore when the list is pulled up at its end.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(activity,true);
        refresh.setRefreshViewHolder(refreshViewHolder);

    }
    /**
     * 获取动态列表失败
     */
    @Override
    public void onCircleListFailed(NetWordResult code, String error) {
        // Any failure stops both the refresh and the load-more animations; a failed load-more
        // gives its page back, so the next answer is not added to the list by mistake.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        // The error text is shown as a toast and also written to the debug log.
        activity.showToast(error);
        LogUtils.logDebug(error);
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void onCircleListSuccess(List<CircleListRespone> dataList) {

        // When the first load is empty, page 1 is requested once more, as a refresh; the first
        // answer clears firstLoad, so this retry happens for an empty first load only.
        if (dataList.size() <= 0 && firstLoad) {
            page = 1;
            refreshing = true;
            listPresenter.getCircleList(page, pageSize, 1, listType);
        }
        firstLoad = false;
        // An empty page sets noMore, which stops further load-more calls until a refresh succeeds
        // with data, and ends loading more, so the next answer replaces the list.
        if (dataList.size() <= 0) {
            //没有更多数据了
            noMore = true;
            loadingMore = false;
            refresh.endLoadingMore();
            refresh.endRefreshing();
            return;
        }

        // A refresh that returns data ends the pull-down spinner and clears noMore, so load-more
        // can run again.
        if (refreshing) {
            noMore = false;
            refreshing = false;
            refresh.endRefreshing();
        }

        // Example: with page 1 shown, a pull-up sets page to 2 and sets loadingMore, so the 20 new
        // posts are added after the first 20; a refresh or the first load reaches setList instead
        // and replaces every row.
        if (loadingMore) {
            adapter.addData(dataList);
            loadingMore = false;
            refresh.endLoadingMore();
        } else {
            adapter.setList(dataList);
        }
    }

    /**
     * CircleFragment_ViewBinding wires this method to the issue_dynamic view; it opens
     * IssueActivity from the host activity.
     */
    @OnClick({R.id.issue_dynamic})
    public void onClick() {
        IssueActivity.launch(activity);
    }

    /**
     * The post is read through this fragment's adapter field, not the callback parameter, and its
     * id is sent to the /app/circle_detail route as the long extra circle_id.
     */
    @Override
    public void onItemClick( @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //点击跳转到详细
        ARouter.getInstance().build("/app/circle_detail").withLong("circle_id",this.adapter.getData().get(position).getCircleVo().getId()).navigation();
    }

    @Override
    public void onLikeSuccess() {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The author and the post are read once per tap from the same row, for use by the switch
        // cases below.
        UserVo user = this.adapter.getData().get(position).getUserVo();
        CircleVo circleVo = this.adapter.getData().get(position).getCircleVo();
        switch (view.getId()) {
            case R.id.moreTv:
                //更多：举报
                new GG_ReportDialog(activity, new GG_ReportDialog.OnReportListener() {
                    // The dialog hands back the chosen reason as pos and detail. The report names
                    // the post's author, and its answer comes back in onReportSuccess or
                    // onReportFailed.
                    @Override
                    public void onReport(SelectModel dialogInfo) {
                        //发起举报
                        reportPresenter.report(user.getUserId(), dialogInfo.getPos(), dialogInfo.getDetail());

                    }
                }).show();
                break;
            // Opens the author's profile through ARouter, passing the whole UserVo as a
            // Serializable extra and isChat as false.
            case R.id.faceCiv:
                //跳转个人信息页
                ARouter.getInstance().build("/app/otherPersonInfo")
                        .withSerializable("userVo",user)
                        .withBoolean("isChat",false)
                        .navigation();
                break;
            case R.id.likeIv:
                //点赞
                toggleLike(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReportSuccess() {
        activity.showToast("举报成功，请等待系统审核");
    }

    /**
     * 设置或取消点赞
     */
    public final void toggleLike(int position)
    {
        // Finds the like icon and the count of the tapped row; both change on screen before the
        // request is sent, so the tap shows at once.
        ImageView li = (ImageView) adapter.getViewByPosition(position, R.id.likeIv);
        TextView lnt = (TextView) adapter.getViewByPosition(position, R.id.likeNumTv);
        CircleVo circleVo = this.adapter.getData().get(position).getCircleVo();
        boolean state = circleVo.isHasLaud();
        long lNum = circleVo.getLikes();
        // Example: hasLaud false with 7 likes gives the pressed icon, hasLaud true and 8 likes,
        // and a request with 1; a second tap gives back 7 and sends 2.
        if (!state) {
            li.setBackgroundResource(R.mipmap.icon_like_p);
            //数量更改
            lNum++;

        } else {
            lNum--;
            li.setBackgroundResource(R.mipmap.icon_like_n);

        }
        // The model is written as well, so the next tap reads the flipped state.
        circleVo.setHasLaud(!state);
        circleVo.setLikes(lNum);
        lnt.setText(circleVo.getLikes() + "");
        // 1：点赞，2：取消点赞
        likePresenter.like(circleVo.getId(),!state ? 1 : 2,1);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts at page 1 and sets refreshing, so the answer replaces the list
        // instead of being appended.
        page = 1;
        refreshing = true;
        listPresenter.getCircleList(page, pageSize, 1,listType);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout not to start loading more. Returning true keeps
        // its footer spinning until a list callback calls endLoadingMore.
        if (noMore) {
            return false;
        }
        // Example: page 2 becomes 3 before the request; if the request fails, onCircleListFailed
        // sets it back to 2.
        loadingMore = true;
        page++;
        listPresenter.getCircleList(page, pageSize, 1,listType);
        return true;
    }

    @Override
    public void onLikeFailed(NetWordResult code, String error) {

    }

    @Override
    public void onReportFailed(NetWordResult code, String error) {
        // Shows a fixed failure toast and logs the error text.
        activity.showToast("举报失败，请重试");
        LogUtils.logDebug(error);
    }
}
