package com.dasc.base_self_innovate.model.vo;

/**
 * Feature switches of the login.
 */
public class SwitchVo {
    private boolean hasVipEntrance;

    public boolean isHasVipEntrance() {
        return hasVipEntrance;
    }
}
