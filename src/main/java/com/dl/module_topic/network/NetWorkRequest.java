/*
 * Builds the request bodies for the NetWorkApi calls and starts them. Each method starts from
 * CommonParams.commonParam() and adds its own fields. It turns the map into JSON, passes that
 * through NetWorkStringUtil.requestString and sends it as the form field "req". Signed calls also
 * carry the user's id and token beside it, either from CommonParams.userInfo() through signedForm
 * or, in getUserInfo, set by hand. addObservable runs the call on the IO scheduler, delivers to
 * the callback's subscriber on the main thread and registers the subscription with RxUtils, so
 * results arrive only through the NetWorkCallBack.
 */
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

public class NetWorkRequest {


    /**
     * The request runs on an IO thread while onNext and onError reach the subscriber on the
     * Android main thread, so subscribers may touch views; the Subscription goes to RxUtils rather
     * than back to the caller.
     */
    public static <M> void addObservable(Observable<M> observable, Subscriber<M> subscriber) {
        RxUtils.getInstance().addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public static void getUserInfo(Long userId, Long guestId, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        // "" + userId turns a null Long into the text "null" instead of throwing, so a missing id
        // still travels.
        paramsMap.put("userId", "" + userId);
        paramsMap.put("toUserId", "" + guestId);

        String paramsJson = JsonUtils.toJson(paramsMap);
        // The whole parameter map travels as one string: the JSON text rewritten by requestString,
        // stored under "req" below.
        paramsJson = NetWorkStringUtil.requestString(paramsJson);


        Map<String, String> param = new HashMap<>();
        param.put("req", paramsJson);
        // The id and token also go as plain form fields outside the encoded "req" text.
        param.put("userId", "" + userId);
        // getUserTokenVo() must return a value here, or this line throws NullPointerException.
        param.put("token", AppState.getInstance().getUserTokenVo().getToken());
        NetWorkRequest.addObservable(NetWork.getApi().userGet(param),
                callBack.getNetWorkSubscriber());
    }

    public static void topicList(NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        // Always asks for the first page of six topics; there is no paging argument.
        paramsMap.put("page", "1");
        paramsMap.put("size", "6");

        String paramsJson = JsonUtils.toJson(paramsMap);
        paramsJson = NetWorkStringUtil.requestString(paramsJson);


        Map<String, String> param = new HashMap<>();
        param.put("req", paramsJson);
        // The id and token come from CommonParams.userInfo(), the same entries signedForm adds;
        // topicList and topicAdd repeat signedForm's steps inline.
        param.putAll(CommonParams.userInfo());
        NetWorkRequest.addObservable(NetWork.getApi().topicList(param),
                callBack.getNetWorkSubscriber());
    }
    public static void topicAdd(long userId,String topic,NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("userId", "" + userId);
        paramsMap.put("topic", topic);

        String paramsJson = JsonUtils.toJson(paramsMap);
        paramsJson = NetWorkStringUtil.requestString(paramsJson);


        Map<String, String> param = new HashMap<>();
        param.put("req", paramsJson);
        param.putAll(CommonParams.userInfo());
        NetWorkRequest.addObservable(NetWork.getApi().addTopic(param),
                callBack.getNetWorkSubscriber());
    }

    /** The form of a signed-in call: the encoded parameters under "req", the user's id and token. */
    public static Map<String, String> signedForm(Map<String, String> paramsMap) {
        // The JSON is made from paramsMap as it is at this moment, so callers must add every field
        // before calling. The userInfo() entries are added after "req" and would replace it if
        // they used that key.
        Map<String, String> param = new HashMap<>();
        param.put("req", NetWorkStringUtil.requestString(JsonUtils.toJson(paramsMap)));
        param.putAll(CommonParams.userInfo());
        return param;
    }

    public static void circleList(int page, int size, int type, int listType, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("page", "" + page);
        paramsMap.put("size", "" + size);
        paramsMap.put("type", "" + type);
        paramsMap.put("listType", "" + listType);
        addObservable(NetWork.getApi().circleList(signedForm(paramsMap)), callBack.getNetWorkSubscriber());
    }

    public static void circleGet(long circleId, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("circleId", "" + circleId);
        addObservable(NetWork.getApi().circleGet(signedForm(paramsMap)), callBack.getNetWorkSubscriber());
    }

    /** type 1 likes, 2 takes the like back; likeType 1 is a circle post. */
    public static void circleLike(long circleId, int type, int likeType, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("circleId", "" + circleId);
        paramsMap.put("type", "" + type);
        paramsMap.put("likeType", "" + likeType);
        addObservable(NetWork.getApi().circleLike(signedForm(paramsMap)), callBack.getNetWorkSubscriber());
    }

    public static void commentAdd(long circleId, int type, long replyId, long toUserId, String content, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("circleId", "" + circleId);
        paramsMap.put("type", "" + type);
        paramsMap.put("replyId", "" + replyId);
        paramsMap.put("toUserId", "" + toUserId);
        paramsMap.put("content", content);
        addObservable(NetWork.getApi().commentAdd(signedForm(paramsMap)), callBack.getNetWorkSubscriber());
    }

    public static void commentList(int page, int size, long circleId, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("page", "" + page);
        paramsMap.put("size", "" + size);
        paramsMap.put("circleId", "" + circleId);
        addObservable(NetWork.getApi().commentList(signedForm(paramsMap)), callBack.getNetWorkSubscriber());
    }

    public static void report(long toUserId, int pos, String detail, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("toUserId", "" + toUserId);
        paramsMap.put("pos", "" + pos);
        paramsMap.put("detail", detail);
        addObservable(NetWork.getApi().report(signedForm(paramsMap)), callBack.getNetWorkSubscriber());
    }

    public static void circleAdd(String content, int type, String imageUrl, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("content", content);
        paramsMap.put("type", "" + type);
        paramsMap.put("imageUrl", imageUrl);
        addObservable(NetWork.getApi().circleAdd(signedForm(paramsMap)), callBack.getNetWorkSubscriber());
    }

    /** The image travels as Base64 text in the request; the answer's data is its URL. */
    public static void uploadImage(String name, String base64, int type, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("name", name);
        // Base64 turns every three bytes into four characters, so a 300 KB image adds about 400 KB
        // of text to the JSON before requestString and url-encoding.
        paramsMap.put("image", base64);
        paramsMap.put("type", "" + type);
        addObservable(NetWork.getApi().uploadImage(signedForm(paramsMap)), callBack.getNetWorkSubscriber());
    }

    public static void videoList(int page, int size, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("page", "" + page);
        paramsMap.put("size", "" + size);
        addObservable(NetWork.getApi().videoList(signedForm(paramsMap)), callBack.getNetWorkSubscriber());
    }

    public static void feedback(String contact, String content, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("contact", contact);
        paramsMap.put("content", content);
        addObservable(NetWork.getApi().feedback(signedForm(paramsMap)), callBack.getNetWorkSubscriber());
    }

    public static void cancelAccount(NetWorkCallBack callBack) {
        // Only the common parameters are encoded; the only user details sent are the id and token
        // that signedForm adds.
        addObservable(NetWork.getApi().cancelAccount(signedForm(CommonParams.commonParam())), callBack.getNetWorkSubscriber());
    }

    /** Signs in; no user is signed in yet, so only the encoded parameters travel. */
    public static void login(NetWorkCallBack callBack) {
        Map<String, String> param = new HashMap<>();
        // No userInfo() is added, unlike signedForm, so the server gets only the encoded common
        // parameters.
        param.put("req", NetWorkStringUtil.requestString(JsonUtils.toJson(CommonParams.commonParam())));
        addObservable(NetWork.getApi().login(param), callBack.getNetWorkSubscriber());
    }

    /** The changed profile fields travel as they are, beside the common parameters. */
    public static void saveUserInfo(Map<String, String> fields, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        // The fields go in after the common parameters, so any field sharing a key with one of
        // them replaces that common value.
        paramsMap.putAll(fields);
        addObservable(NetWork.getApi().saveUserInfo(signedForm(paramsMap)), callBack.getNetWorkSubscriber());
    }

    public static void dataList(int dataCode, NetWorkCallBack callBack) {
        Map<String, String> paramsMap = CommonParams.commonParam();
        paramsMap.put("dataCode", "" + dataCode);
        addObservable(NetWork.getApi().dataList(signedForm(paramsMap)), callBack.getNetWorkSubscriber());
    }
}
