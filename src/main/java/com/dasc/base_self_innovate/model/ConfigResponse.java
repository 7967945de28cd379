package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.ConfigVo;

/**
 * The app configuration the server hands out.
 */
public class ConfigResponse {
    private ConfigVo configVo;

    public ConfigVo getConfigVo() {
        return configVo;
    }
}
