package com.dasc.base_self_innovate.base_network;

/**
 * One answer of the app's server: a code (SUCCESS when the call worked), a message and the data as
 * a JSON string.
 */
public class NetWordResult {
    public static final int SUCCESS = 200;

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
