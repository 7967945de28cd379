/*
 * Holds the four parts of a sign-in answer; LoginActivity fills it by parsing the result's data
 * JSON into this class and hands it to AppState.
 */
package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.ConfigVo;
import com.dasc.base_self_innovate.model.vo.SwitchVo;
import com.dasc.base_self_innovate.model.vo.UserTokenVo;
import com.dasc.base_self_innovate.model.vo.UserVo;

/**
 * What the server answers on sign-in: the user, the token, the switches and the configuration.
 */
public class LoginResponse {
    private UserVo userVo;
    private UserTokenVo userTokenVo;
    private SwitchVo switchVo;
    private ConfigVo configVo;

    public UserVo getUserVo() {
        return userVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }

    public ConfigVo getConfigVo() {
        return configVo;
    }

    /**
     * Each setter replaces only its own part, so a caller can swap in a new user while the token,
     * switches and configuration stay as they were.
     */
    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public void setUserTokenVo(UserTokenVo userTokenVo) {
        this.userTokenVo = userTokenVo;
    }

    public void setSwitchVo(SwitchVo switchVo) {
        this.switchVo = switchVo;
    }

    public void setConfigVo(ConfigVo configVo) {
        this.configVo = configVo;
    }
}
