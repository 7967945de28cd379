package com.example.wx100_119;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import com.dasc.base_self_innovate.model.LoginResponse;
import com.dl.module_topic.network.NetWork;
import com.example.wx100_119.data.DataManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import app.common.AppState;
import app.common.JsonUtils;
import app.core.base.config.AppConstants;
import stub.server.AppServer;

/** Shared test set-up: a fresh database, the server stand-in and a stored login. */
public class TestSupport {

    /** Starts the server stand-in on a free port, points the app at it and signs in as user 1. */
    public static AppServer startServer() throws Exception {
        AppServer server = new AppServer(0);
        server.start();
        AppConstants.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        NetWork.destroyRetrofit();
        signIn();
        return server;
    }

    /** Stores the login of the server stand-in's user 1 and opens a fresh database. */
    public static void signIn() throws ReflectiveOperationException {
        DataManager.INSTANCE = null;
        // ButterKnife re-enables clicks through a main-looper message that a test's end can drop.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // ARouter keeps the application it was first started with; a phone has one per process.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        AppState.setLoginResponse(JsonUtils.parse("{userVo:{userId:1,nick:'小雨',sex:2,vip:0,sign:'慢慢来'},"
                + "userTokenVo:{token:'token-1'},switchVo:{hasVipEntrance:true},"
                + "configVo:{complaintTitle:'投诉',complaintContent:'客服邮箱'}}", LoginResponse.class));
    }

    /** Runs the main looper until the condition holds, for answers that arrive from the network. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /** Starts the activity the given one started last, with its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The wheels of a picker dialog, in order. */
    public static List<NumberPicker> wheels(Dialog picker) {
        List<NumberPicker> found = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
