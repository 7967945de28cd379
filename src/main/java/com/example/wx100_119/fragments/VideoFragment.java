/*
 * Shows videos in a horizontal RecyclerView that a PagerSnapHelper keeps to one item per swipe,
 * and fetches them through VideoListPresenter using random page numbers. There are two load-more
 * paths: the adapter's load-more module and BGARefreshLayout's load-more footer. Pull-to-refresh
 * also picks a random page. The refreshing, loadingMore and noMore flags, shared by all of these
 * paths, decide whether an answer replaces the list or is appended to it. Jzvd playback is paused
 * in onPause, resumed when scrolling stops, and released in onDestroy.
 */
package com.example.wx100_119.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.jzvd.Jzvd;

import com.dasc.base_self_innovate.model.VideoListResponse;
import com.dasc.base_self_innovate.util.SpacesItemDecoration;
import com.example.wx100_119.adapters.VideoAdapter;
import com.shuiguo.weiyi.R;

import app.core.base.mvp.video.VideoListPresenter;
import app.core.base.mvp.video.VideoListView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoFragment extends Fragment implements VideoListView, BGARefreshLayout.BGARefreshLayoutDelegate {
    public View rootView;
    public RecyclerView videoList;

    public List<VideoListResponse> videos = new ArrayList<>();

    public VideoListPresenter presenter;
    public VideoAdapter adapter;
    public BGARefreshLayout refresh;
    //分页信息参数
    public int page = new Random().nextInt(10) + 1;
    public int pageSize = 20;
    public boolean refreshing = false;
    //是否正在加载更多
    public boolean loadingMore = false;
    //没有更多数据了
    public boolean noMore = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases every Jzvd player when the fragment is destroyed.
        Jzvd.releaseAllVideos();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the playing Jzvd video while the fragment is paused; onScrollStateChanged resumes
        // it when scrolling stops.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter and its spacing are set up on the first resume only.
        if (adapter == null) {
            initAdapter();
        }
    }

    public void initView() {
        presenter = new VideoListPresenter(this);

        videoList = (RecyclerView) rootView.findViewById(R.id.videoRCV);
        refresh = (BGARefreshLayout) rootView.findViewById(R.id.fv_refresh);
        // The horizontal layout plus snapping makes each swipe settle on one video.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        videoList.setLayoutManager(layoutManager);
        // The first request is sent here, before initAdapter runs on the first resume.
        reloadPage();

        initRefresh();
    }

    /**
     * reloadPage only forwards to loadPage.
     */
    public final void reloadPage() {
        loadPage();
    }

    public final void initRefresh() {
        refresh.setDelegate(this);
        // The true argument turns on the load-more footer, which calls
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(),true);
        refresh.setRefreshViewHolder(refreshViewHolder);

    }

    public final void initAdapter() {
        if (videos == null) {
            return;
        }
        //初始化adapter
        adapter = new VideoAdapter(R.layout.bb_recyclerview_video_item, videos);
        //加载更多监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadingMore = true;
                loadPage();
            }
        });

        videoList.setAdapter(adapter);
        //留出空隙
        videoList.addItemDecoration(new SpacesItemDecoration(10, 10));
    }

    public final void loadPage() {
        // Example: nextInt(9) gives 0 to 8, so page is 1 to 9; during a refresh it is raised by
        // one, to 2 to 10, before the request for 10 videos.
        page = new Random().nextInt(9) + 1;
        presenter.getVideoList(10, refreshing ? ++page : page);
    }

    @Override
    public void onVideoListFailed(String err) {
        // Ends whichever load failed, so the spinners stop and load-more can run again; a failed
        // load-more gives its page back.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        refreshing = false;
        refresh.endRefreshing();
        refresh.endLoadingMore();
    }

    @Override
    public void onVideoListSuccess(List<VideoListResponse> dataList) {
        // An empty result sets noMore and ends both spinners; a refresh that brings videos clears
        // noMore.
        if(dataList.size() == 0) {
            Toast.makeText(getContext(), "没有更多了", Toast.LENGTH_SHORT).show();
            noMore = true;
            loadingMore = false;
            refresh.endLoadingMore();
            refresh.endRefreshing();
            return;
        }

        if (refreshing) {
            noMore = false;
            refreshing = false;
            refresh.endRefreshing();

        }

        if (loadingMore) {
            // Example: 10 videos are showing and a load-more returns 20 more, so the adapter now
            // holds 30; any answer that is not a load-more replaces all rows.
            adapter.addData(dataList);
            loadingMore = false;
            refresh.endLoadingMore();
        } else {
            adapter.setList(dataList);
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A load-more already in flight, from either path, blocks a second one.
        if (loadingMore) {
            return false;
        }
        if (noMore) {
            Toast.makeText(getContext(), "没有更多了", Toast.LENGTH_SHORT).show();
            return false;
        }
        loadingMore = true;
        // Example: page 4 becomes 5 and 20 videos are requested; a failure sets the page back to
        // 4.
        page++;
        presenter.getVideoList(pageSize, page);
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh picks a random page from 1 to 10 and sets refreshing, so a non-empty answer
        // replaces the list and clears noMore.
        page = new Random().nextInt(10) + 1;
        refreshing = true;
        presenter.getVideoList(pageSize, page);
    }

    /**
     * 方向滑动布局管理器实现
     */
    public class ViewPagerLayoutManager extends LinearLayoutManager {
        /**
         * Created once in the constructor and attached in onAttachedToWindow, so each fling
         * settles on a single item.
         */
        public PagerSnapHelper snapHelper;

        public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
            initSnapHelper();
        }

        //只初始化一次.
        public final void initSnapHelper() {
            snapHelper = new PagerSnapHelper();
        }

        /**
         * 关联到RecyclerView时调用，绑定吸附和子View监听
         *
         * @param view 调用这个方法的RecyclerView
         */
        @Override
        public void onAttachedToWindow(RecyclerView view) {
            super.onAttachedToWindow(view);
            snapHelper.attachToRecyclerView(view);

            // Keeps the RecyclerView this manager is attached to and registers attachListener on
            // it.
            recyclerView = view;
            recyclerView.addOnChildAttachStateChangeListener(attachListener);
        }
        /**
         * Holds the last distance passed to scrollHorizontallyBy or scrollVerticallyBy.
         */
        public int scrollDelta  = 0;
        public RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        };

        public RecyclerView recyclerView;


        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);

        }

        @Override
        public void onScrollStateChanged(int state) {
            switch (state) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // When scrolling stops, the snapped view's position is looked up but not used,
                    // and Jzvd.goOnPlayOnResume is called.
                    getPosition(snapHelper.findSnapView(this));
                    Jzvd.goOnPlayOnResume();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    getPosition(snapHelper.findSnapView(this));

                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    //正在滚动
                    getPosition(snapHelper.findSnapView(this));
                    break;
                default:

                    break;
            }
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
            // Records the distance, then lets LinearLayoutManager do the scrolling and return the
            // distance it actually consumed.
            scrollDelta = dx;
            return super.scrollHorizontallyBy(dx, recycler, state);
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            scrollDelta = dy;
            return super.scrollVerticallyBy(dy, recycler, state);
        }
    }
}
