package com.dl.module_topic.network;

import com.dasc.base_self_innovate.base_network.NetWordResult;

import app.core.base.config.AppConstants;

import java.util.Map;

import m.d_2;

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
    d_2<NetWordResult> userGet(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST(Api.TOPIC_LIST)
    d_2<NetWordResult> topicList(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST(Api.ADD_TOPIC)
    d_2<NetWordResult> addTopic(@FieldMap Map<String, String> params);

}
