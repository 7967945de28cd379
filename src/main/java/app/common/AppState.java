/*
 * Keeps the signed-in user's LoginResponse as JSON in its own preferences file and caches it in a
 * static field after the first read. Every getter here shares that one object, and the instance
 * methods reach the same static state.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.dasc.base_self_innovate.base_.BaseApplication;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.UserTokenVo;
import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * The stored login, kept in preferences across restarts and held in memory once read. An empty
 * LoginResponse means signed out.
 */
public class AppState {
    private static final String PREFS = "app_state";
    private static final String KEY_LOGIN = "login";
    private static final AppState INSTANCE = new AppState();
    private static LoginResponse loginResponse;

    public static AppState getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static LoginResponse getLoginResponse() {
        // The preferences are read only while the cache is empty. With nothing stored, this
        // returns a new empty LoginResponse that is not saved until setLoginResponse is called.
        if (loginResponse == null) {
            String json = prefs().getString(KEY_LOGIN, null);
            loginResponse = json == null ? new LoginResponse() : JsonUtils.parse(json, LoginResponse.class);
        }
        return loginResponse;
    }

    public static void setLoginResponse(LoginResponse response) {
        loginResponse = response;
        // The cache is set before the write, and apply writes to disk in the background, so a read
        // straight after this already sees the new value.
        prefs().edit().putString(KEY_LOGIN, JsonUtils.toJson(response)).apply();
    }

    public static LoginResponse getUserInfo() {
        return getLoginResponse();
    }

    public static LoginResponse getAppData() {
        return getLoginResponse();
    }

    /** The login's configuration, as JSON that ConfigResponse reads. */
    public static String getConfigJson() {
        return JsonUtils.toJson(getLoginResponse());
    }

    public UserVo getUserVo() {
        return getLoginResponse().getUserVo();
    }

    public UserTokenVo getUserTokenVo() {
        return getLoginResponse().getUserTokenVo();
    }
}
