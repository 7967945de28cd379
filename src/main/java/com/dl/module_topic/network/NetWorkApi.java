/*
 * Declares the server calls as a Retrofit service: each method posts the given map as form fields
 * to a path from Api and returns an RxJava Observable of NetWordResult. NetWork.getApi turns the
 * interface into live requests, and NetWorkRequest fills the maps and subscribes. Api holds the
 * path strings. The paths begin with "/", which Retrofit resolves from the host root, so a base
 * URL ending in /v1/ still gives /api/user/get, not /v1/api/user/get.
 */
package com.dl.module_topic.network;

import com.dasc.base_self_innovate.base_network.NetWordResult;

import app.core.base.config.AppConstants;

import java.util.Map;

import rx.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NetWorkApi {


    /**
     * 资源API
     */
    class Api {

        /**
         * Copied from AppConstants.BASE_URL when Api is initialised; NetWork builds its client
         * from AppConstants.BASE_URL directly, not from this field.
         */
        public static final String BASE_API = AppConstants.BASE_URL;



        //所有的业务接口地址API写到这个类里面

        public static final String GET_USER = "/api/user/get";

        public static final String TOPIC_LIST = "/api/match/topic/list";

        public static final String ADD_TOPIC = "/api/match/topic/add";

        public static final String CIRCLE_LIST = "/api/circle/list";

        public static final String CIRCLE_GET = "/api/circle/get";

        public static final String CIRCLE_LIKE = "/api/circle/like";

        public static final String COMMENT_ADD = "/api/circle/comment/add";

        public static final String COMMENT_LIST = "/api/circle/comment/list";

        public static final String REPORT = "/api/user/report";

        public static final String CIRCLE_ADD = "/api/circle/add";

        public static final String UPLOAD_IMAGE = "/api/upload/image";

        public static final String VIDEO_LIST = "/api/video/list";

        public static final String FEEDBACK = "/api/user/feedback";

        public static final String CANCEL_ACCOUNT = "/api/user/cancel";

        public static final String LOGIN = "/api/user/login";

        public static final String USER_UPDATE = "/api/user/update";

        public static final String DATA_LIST = "/api/data/list";


    }
    /**
     * Every map entry becomes one url-encoded form field. Retrofit refuses a map with a null key
     * or value and throws IllegalArgumentException when the request is built, so callers must not
     * put null strings in.
     */
    @FormUrlEncoded
    @POST(Api.GET_USER)
    Observable<NetWordResult> userGet(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST(Api.TOPIC_LIST)
    Observable<NetWordResult> topicList(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST(Api.ADD_TOPIC)
    Observable<NetWordResult> addTopic(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST(Api.CIRCLE_LIST)
    Observable<NetWordResult> circleList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.CIRCLE_GET)
    Observable<NetWordResult> circleGet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.CIRCLE_LIKE)
    Observable<NetWordResult> circleLike(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.COMMENT_ADD)
    Observable<NetWordResult> commentAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.COMMENT_LIST)
    Observable<NetWordResult> commentList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.REPORT)
    Observable<NetWordResult> report(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.CIRCLE_ADD)
    Observable<NetWordResult> circleAdd(@FieldMap Map<String, String> params);

    /**
     * The image goes as an ordinary form field, not a multipart part, so its whole Base64 text
     * sits inside the url-encoded body.
     */
    @FormUrlEncoded
    @POST(Api.UPLOAD_IMAGE)
    Observable<NetWordResult> uploadImage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.VIDEO_LIST)
    Observable<NetWordResult> videoList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.FEEDBACK)
    Observable<NetWordResult> feedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.CANCEL_ACCOUNT)
    Observable<NetWordResult> cancelAccount(@FieldMap Map<String, String> params);

    /**
     * Same form shape as the other calls; the caller decides what the map holds, and for login it
     * leaves out the user id and token.
     */
    @FormUrlEncoded
    @POST(Api.LOGIN)
    Observable<NetWordResult> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.USER_UPDATE)
    Observable<NetWordResult> saveUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(Api.DATA_LIST)
    Observable<NetWordResult> dataList(@FieldMap Map<String, String> params);
}
