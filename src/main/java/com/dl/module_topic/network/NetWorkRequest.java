package com.dl.module_topic.network;

import com.dasc.base_self_innovate.base_network.CommonParams;
import com.dasc.base_self_innovate.base_network.NetWorkCallBack;
import com.dasc.base_self_innovate.base_network.NetWorkStringUtil;
import com.dasc.base_self_innovate.base_network.RxUtils;

import app.common.AppState;
import app.common.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Business parameters travel as one JSON string, passed through NetWorkStringUtil.requestString,
 * under "req", next to plain form fields for identity.
 */
public class NetWorkRequest {


    /**
     * The subscription is registered with RxUtils before it is returned to nothing, so RxUtils is
     * the only holder of it.
     */
    public static <M> void addObservable(Observable<M> observable, Subscriber<M> subscriber) {
        RxUtils.getInstance().addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * userId and guestId are boxed: a null becomes the text "null" through string concatenation.
     * getUserTokenVo() must not return null, or this throws before any request is made.
     */
    public static void getUserInfo(Long userId, Long guestId, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("userId", "" + userId);
        paramsMap.put("toUserId", "" + guestId);

        String paramsJson = JsonUtils.toJson(paramsMap);
        paramsJson = NetWorkStringUtil.requestString(paramsJson);


        Map<String, String> param = new HashMap<>();
        param.put("req", paramsJson);
        param.put("userId", "" + userId);
        param.put("token", AppState.getInstance().getUserTokenVo().getToken());
        NetWorkRequest.addObservable(NetWork.getApi().userGet(param),
                callBack.getNetWorkSubscriber());
    }

    public static void topicList(NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        // Always requests the first page of six topics; there is no paging argument.
        paramsMap.put("page", "1");
        paramsMap.put("size", "6");

        String paramsJson = JsonUtils.toJson(paramsMap);
        paramsJson = NetWorkStringUtil.requestString(paramsJson);


        Map<String, String> param = new HashMap<>();
        param.put("req", paramsJson);
        // Identity fields come from CommonParams.userInfo() here, unlike getUserInfo, which sets
        // userId and token by hand.
        param.putAll(CommonParams.userInfo());
        NetWorkRequest.addObservable(NetWork.getApi().topicList(param),
                callBack.getNetWorkSubscriber());
    }
    public static void topicAdd(long userId,String topic,NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("userId", "" + userId);
        // The topic text goes inside the encoded req JSON, not as its own form field.
        paramsMap.put("topic", topic);

        String paramsJson = JsonUtils.toJson(paramsMap);
        paramsJson = NetWorkStringUtil.requestString(paramsJson);


        Map<String, String> param = new HashMap<>();
        param.put("req", paramsJson);
        param.putAll(CommonParams.userInfo());
        NetWorkRequest.addObservable(NetWork.getApi().addTopic(param),
                callBack.getNetWorkSubscriber());
    }
}
