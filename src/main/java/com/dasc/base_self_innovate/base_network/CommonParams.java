package com.dasc.base_self_innovate.base_network;

import app.common.AppState;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters every request carries.
 */
public class CommonParams {

    /** The fields every request JSON starts with. */
    public static Map<String, String> commonParam() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("timestamp", "" + System.currentTimeMillis());
        return params;
    }

    /** The signed-in user's id and token, sent as plain form fields. */
    public static Map<String, String> userInfo() {
        Map<String, String> params = new HashMap<>();
        AppState state = AppState.getInstance();
        params.put("userId", "" + state.getUserVo().getUserId());
        params.put("token", state.getUserTokenVo().getToken());
        return params;
    }
}
