package com.dasc.base_self_innovate.model.vo;

/**
 * The signed-in user's token.
 */
public class UserTokenVo {
    private String token;

    public String getToken() {
        return token;
    }
}
