/*
 * Stand-in for BGARefreshLayout's normal refresh view holder (see BGARefreshLayout): holds the
 * header's texts for pulling, releasing and refreshing.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public class BGANormalRefreshViewHolder {
    public final Context context;
    public final boolean loadingMoreEnabled;
    public String pullDownText = "下拉刷新";
    public String releaseText = "释放更新";
    public String refreshingText = "加载中...";

    public BGANormalRefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        this.context = context;
        this.loadingMoreEnabled = loadingMoreEnabled;
    }

    public void setPullDownRefreshText(String text) {
        pullDownText = text;
    }

    public void setRefreshingText(String text) {
        refreshingText = text;
    }

    /** The text once pulled far enough to refresh on release. */
    public void setReleaseRefreshText(String text) {
        releaseText = text;
    }
}
