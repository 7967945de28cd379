/*
 * Shows one circle post as a list header above its paged comments, with like, comment, report and
 * profile actions. onCreate binds views, lets ARouter fill circleId, closes on -1 and asks
 * CirclePresenter for the post. onCircleLoaded stores the response, then initPresenters creates
 * the other presenters and fills the header, which loads comment page 1 only when the post counts
 * any comments. A pull refresh resets paging and reloads the post, clearing old comments when it
 * returns, and load-more steps pageNum and asks for the next page. The flags refreshing,
 * loadingMore and noMoreComments tie these callbacks together.
 */
package com.example.wx100_119.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.dasc.base_self_innovate.model.SelectModel;
import com.dasc.base_self_innovate.model.vo.CircleListRespone;
import com.dasc.base_self_innovate.model.vo.CircleVo;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.example.wx100_119.adapters.CommentsAdapter;
import com.example.wx100_119.dialog.CommentDialog;
import com.shuiguo.weiyi.R;
import com.yy.chat.dialog.GG_ReportDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.AppState;
import app.common.LogUtils;
import app.core.base.mvp.circle.CirclePresenter;
import app.core.base.mvp.circle.CircleView;
import app.core.base.mvp.comment.CommentPresenter;
import app.core.base.mvp.comment.CommentView;
import app.core.base.mvp.commentlist.CommentListPresenter;
import app.core.base.mvp.commentlist.CommentListView;
import app.core.base.mvp.like.LikePresenter;
import app.core.base.mvp.like.LikeView;
import app.core.base.mvp.report.ReportPresenter;
import app.core.base.mvp.report.ReportView;

import java.util.List;

/**
 * Reached by the ARouter path /app/circle_detail; callers pass the post id as the long extra
 * "circle_id".
 */
@Route(path = "/app/circle_detail")
public class CircleDetailActivity extends BaseActivity implements CircleView,
        CommentView, ReportView, BGARefreshLayout.BGARefreshLayoutDelegate, CommentListView, View.OnClickListener, LikeView {

    @BindView(R.id.rcv_comment)
    public RecyclerView rcvComment;
    @BindView(R.id.refreshLayout_comment)
    public BGARefreshLayout refresh;
    @BindView(R.id.ll_comment)
    public LinearLayout llComment;


    public CircleImageView faceView;
    public TextView nickView;
    public TextView contentView;
    public TextView likeNumView;
    public TextView commentNumView;
    public ImageView likeView;
    public ImageView cirImgView;
    /**
     * -1 means no id arrived; injection keeps this value when the extra is missing.
     */
    @Autowired(name = "circle_id")
    public long circleId = -1;
    /**
     * 1-based comment page, with 20 comments asked for per page.
     */
    public int pageNum = 1;
    public int pageSize = 20;
    public CirclePresenter circlePresenter;
    public CircleListRespone circleListResponse;
    public ReportPresenter reportPresenter;
    public CommentPresenter commentPresenter;
    public CommentListPresenter commentListPresenter;
    public LikePresenter likePresenter;
    public boolean refreshing = false;
    public boolean loadingMore = false;
    /**
     * Set by an empty page or by a post with no comments; only a refresh clears it.
     */
    public boolean noMoreComments = false;
    public CommentsAdapter commentsAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        ButterKnife.bind(this);
        // Injection must come before the -1 check, which reads the injected value.
        ARouter.getInstance().inject(this);
        if (circleId == -1) {
            showToast("数据错误，请重试");
            finish();
            return;
        }
        // Only this presenter exists before the post loads; the others are made in initPresenters,
        // so the click handlers check for a loaded response first.
        circlePresenter = new CirclePresenter(this);
        circlePresenter.loadCircle(circleId);
        initRefresh();
        initCommentList();
    }

    public final void initCommentList() {
        commentsAdapter = new CommentsAdapter();
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_cir, null, false);
        // bindViews fills faceView, likeView and the other header fields, so they stay null until
        // this runs.
        bindViews(headerView);
        commentsAdapter.addHeaderView(headerView);
        rcvComment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcvComment.setAdapter(commentsAdapter);
    }

    public final void initPresenters() {
        commentPresenter = new CommentPresenter(this);
        reportPresenter = new ReportPresenter(this);
        commentListPresenter = new CommentListPresenter(this);
        likePresenter = new LikePresenter(this);

        // bindCircleData may call commentListPresenter, so the presenters must be made first.
        bindCircleData();
    }

    public final void bindCircleData() {
        CircleVo circleVo = circleListResponse.getCircleVo();
        // With no CircleVo the header stays empty and no comments are requested.
        if (circleVo == null) {
            return;
        }
        UserVo userVo = circleListResponse.getUserVo();
        nickView.setText(userVo.getNick());
        contentView.setText(circleVo.getContent());
        likeNumView.setText(circleVo.getLikes() + "");
        commentNumView.setText(circleVo.getComments() + "");
        Glide.with(this).load(userVo.getFace()).into(faceView);
        // Only the first resource's image is shown.
        if (circleListResponse.getCircleResourceVos()!= null && circleListResponse.getCircleResourceVos().size() > 0){
            Glide.with(this).load(circleListResponse.getCircleResourceVos().get(0).getUrl()).into(cirImgView);
        }
        likeView.setBackgroundResource(circleVo.isHasLaud() ? R.mipmap.icon_like_p : R.mipmap.icon_like_n);
        // A post with 0 comments skips the request and sets noMoreComments, so load-more declines
        // at once.
        if (circleVo.getComments() > 0) {
            commentListPresenter.loadComments(pageNum, pageSize, circleId);
        } else {
            noMoreComments = true;
        }
    }

    public final void initRefresh() {
        refresh.setDelegate(this);
        refresh.setIsShowLoadingMoreView(true);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownRefreshText("下拉刷新");
        refreshViewHolder.setReleaseRefreshText("松开刷新");
        refreshViewHolder.setRefreshingText("刷新中...");
        refresh.setRefreshViewHolder(refreshViewHolder);
    }


    public final void showCommentDialog() {
        CommentDialog dialog = new CommentDialog(this, R.style.inputDialog);
        dialog.setCommentListener(new CommentDialog.CommentListener() {
            @Override
            public void comment(String content) {
                // A comment is sent only once the post has loaded and the presenters exist;
                // otherwise the dialog just closes.
                if (commentPresenter != null && circleListResponse != null && circleListResponse.getUserVo() != null) {
                    commentPresenter.addComment(circleId, 1, 0, 0, content);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    public final void showReportDialog() {
        // the circle may not have loaded yet
        if (circleListResponse == null || circleListResponse.getUserVo() == null) {
            return;
        }
        UserVo userVo = circleListResponse.getUserVo();
        // Reporting your own post is refused with a toast.
        if (AppState.getInstance().getUserVo().getUserId() == userVo.getUserId()) {
            showToast("不能举报自己哦！");
            return;
        }
         GG_ReportDialog reportDialog = new GG_ReportDialog(this, new GG_ReportDialog.OnReportListener() {
            @Override
            public void onReport(SelectModel model) {
                if (circleListResponse != null && circleListResponse.getUserVo() != null) {
                    // userVo was captured when the dialog opened, so the report targets that
                    // author.
                    reportPresenter.report(userVo.getUserId(), model.getPos(), model.getDetail());

                }
            }

        });
        reportDialog.show();
    }

    @OnClick({R.id.report, R.id.back, R.id.ll_comment})
    public void onCircleClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.report:
                showReportDialog();
                break;
            case R.id.ll_comment:
                showCommentDialog();
                break;
        }
    }

    public final void bindViews(View view) {
        faceView = view.findViewById(R.id.faceCiv);
        nickView = view.findViewById(R.id.nickTv);
        contentView = view.findViewById(R.id.contentTv);
        likeNumView = view.findViewById(R.id.likeNumTv);
        commentNumView = view.findViewById(R.id.commentNumTv);
        likeView = view.findViewById(R.id.likeIv);
        cirImgView = view.findViewById(R.id.cir_img);
        view.findViewById(R.id.moreTv).setOnClickListener(this);
        likeView.setOnClickListener(this);
        faceView.setOnClickListener(this);
        cirImgView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Until the post loads, all header clicks are ignored.
        if (circleListResponse == null){
            return;
        }

        switch (v.getId()) {
            case R.id.moreTv:
                GG_ReportDialog reportDialog = new GG_ReportDialog(this, new GG_ReportDialog.OnReportListener() {
                    @Override
                    public void onReport(SelectModel model) {
                        reportPresenter.report(circleListResponse.getUserVo().getUserId(), model.getPos(), model.getDetail());
                    }

                });
                reportDialog.show();
                break;
            case R.id.faceCiv:
                ARouter.getInstance().build("/app/otherPersonInfo")
                        .withSerializable("userVo",circleListResponse.getUserVo())
                        .withBoolean("isChat",false)
                        .navigation();

                break;
            case R.id.likeIv:
                CircleVo circleVo = circleListResponse.getCircleVo();
                long likes = circleVo.getLikes();
                // The screen flips the like state before the request: with hasLaud false and 5
                // likes, the icon turns pressed, 6 shows and type 1 is sent. onLikeFailed only
                // shows a toast, so the local count stays flipped.
                boolean hasLaud = circleVo.isHasLaud();
                if (!hasLaud) {
                    likeView.setBackgroundResource(R.mipmap.icon_like_p);
                    likes++;
                } else {
                    likes--;
                    likeView.setBackgroundResource(R.mipmap.icon_like_n);
                }
                circleVo.setHasLaud(!hasLaud);
                circleVo.setLikes(likes);
                likeNumView.setText(circleVo.getLikes() + "");
                //1 like 2 unlike
                likePresenter.like(circleVo.getId(), hasLaud ? 2 : 1, 1);
                break;
        }
    }

    @Override
    public void onCircleLoaded(CircleListRespone circleListRespone) {
        // A refresh clears the old comments here; then initPresenters reloads page 1, because
        // pageNum was reset to 1.
        if (refreshing) {
            refresh.endRefreshing();
            commentsAdapter.getData().clear();
            commentsAdapter.notifyDataSetChanged();
        }
        // A null response ends the screen, as onCircleLoadFailed does.
        if (circleListRespone == null) {
            showToast("获取数据失败，请重试");
            finish();
            return;
        }
        circleListResponse = circleListRespone;
        // Runs on every load, refreshes included, so each load makes new presenter instances.
        initPresenters();
    }

    @Override
    public void onCommentsLoaded(List<CircleCommentsVo> list) {
        // An empty page marks the end, and later load-more attempts are declined until a refresh.
        if (list.size() <= 0) {
            noMoreComments = true;
            refresh.endLoadingMore();
            return;
        }
        // A load-more page is appended; any other page, as after the first load or a refresh,
        // replaces the list.
        if (loadingMore) {
            commentsAdapter.addData(list);
            loadingMore = false;
            refresh.endLoadingMore();
        } else {
            commentsAdapter.setList(list);
        }

    }

    @Override
    public void onCircleLoadFailed(NetWordResult netWordResult, String msg) {
        showToast("获取数据失败，请重试");
        finish();
        LogUtils.logDebug(msg);
    }

    @Override
    public void onLikeSuccess() {
    }

    @Override
    public void onCommentsLoadFailed(NetWordResult netWordResult, String msg) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (loadingMore) {
            loadingMore = false;
            // For example, a failed request for page 3 leaves pageNum at 2, so the next load-more
            // asks for page 3 again.
            pageNum--;
        }
        refresh.endRefreshing();
        refresh.endLoadingMore();
        showToast("获取评论失败，请重试");
        LogUtils.logDebug(msg);
    }

    @Override
    public void onLikeFailed(NetWordResult netWordResult, String msg) {
        showToast("点赞失败，请重试");
        LogUtils.logDebug(msg);
    }

    @Override
    public void onCommentFailed(NetWordResult netWordResult, String msg) {
        showToast("评论失败，请重试");
        LogUtils.logDebug(msg);
    }

    @Override
    public void onCommentSuccess() {
        // Success only shows a toast; the comment list is not reloaded here.
        showToast("评论成功，请等待系统审核");
    }

    @Override
    public void onReportFailed(NetWordResult netWordResult, String msg) {
        showToast("举报失败，请重试");
        LogUtils.logDebug(msg);
    }

    @Override
    public void onReportSuccess() {
        showToast("举报成功，请等待系统审核");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Paging restarts at page 1 and noMoreComments is cleared, so load-more works again after
        // this refresh.
        pageNum = 1;
        noMoreComments = false;
        refreshing = true;
        circlePresenter.loadCircle(circleId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (noMoreComments) {
            // Returning false tells BGARefreshLayout not to enter its loading-more state.
            return false;
        }
        // Reads circleListResponse without a check, so it relies on the post having loaded.
        if (circleListResponse.getCircleVo().getComments() <= 0) {
            return false;
        }
        loadingMore = true;
        // pageNum moves before the request, for example from 1 to 2; onCommentsLoadFailed steps it
        // back if the request fails.
        pageNum++;
        commentListPresenter.loadComments(pageNum, pageSize, circleId);
        return true;
    }
}
