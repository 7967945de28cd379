/*
 * Stand-in for BGARefreshLayout's normal refresh view holder (the library is not served): holds
 * the header's texts for pulling, releasing and refreshing.
 */
package d.a.b;

import android.content.Context;

public class a {
    public final Context context;
    public final boolean loadingMoreEnabled;
    public String pullDownText = "下拉刷新";
    public String releaseText = "释放更新";
    public String refreshingText = "加载中...";

    public a(Context context, boolean loadingMoreEnabled) {
        this.context = context;
        this.loadingMoreEnabled = loadingMoreEnabled;
    }

    /** The text while pulling down. */
    public void a(String text) {
        pullDownText = text;
    }

    /** The text while refreshing. */
    public void b(String text) {
        refreshingText = text;
    }

    /** The text once pulled far enough to refresh on release. */
    public void c(String text) {
        releaseText = text;
    }
}
