package com.dasc.base_self_innovate.base_;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$chat;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login_register;
import com.alibaba.android.arouter.routes.ARouter$$Group$$vip;
import com.example.wx100_119.data.DataManager;

import app.common.AppExit;

/**
 * The application: ARouter with every route group, the local database and the list of open
 * screens; holds the application context for code that has no other.
 */
public class BaseApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new AppExit());
        try {
            // ARouter finds its own service routes by scanning the app's dex, which a test host
            // has not got: its group is handed over before init wires its services from it.
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$app());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$login_register());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$chat());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$vip());
        DataManager.getINSTANCE();
    }
}
