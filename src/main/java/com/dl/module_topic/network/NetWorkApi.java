package com.dl.module_topic.network;

import com.dasc.base_self_innovate.base_network.NetWordResult;

import app.core.base.config.AppConstants;

import java.util.Map;

import rx.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each call posts the map as a form-encoded body; paths resolve against the Retrofit base URL.
 */
public interface NetWorkApi {


    /**
     * 资源API
     */
    class Api {

        public static final String BASE_API = AppConstants.BASE_URL;



        //所有的业务接口地址API写到这个类里面

        public static final String GET_USER = "/api/user/get";

        /**
         * Paths begin with "/", so Retrofit resolves them from the host root and drops any path in
         * the base URL.
         */
        public static final String TOPIC_LIST = "/api/match/topic/list";

        public static final String ADD_TOPIC = "/api/match/topic/add";


    }
    @FormUrlEncoded
    @POST(Api.GET_USER)
    Observable<NetWordResult> userGet(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST(Api.TOPIC_LIST)
    Observable<NetWordResult> topicList(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST(Api.ADD_TOPIC)
    Observable<NetWordResult> addTopic(@FieldMap Map<String, String> params);

}
