package shared.base.common.manager;

import com.dasc.base_self_innovate.base_network.RxUtils;
import com.dl.module_topic.network.NetWork;

/**
 * The signed-in session's app-wide state.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** Drops the signed-out user's pending requests and network client. */
    public void clear() {
        RxUtils.getInstance().clear();
        NetWork.destroyRetrofit();
    }
}
