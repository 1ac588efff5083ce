package com.elnora.ydh.agents.data.bean;

/**
 * 渠道注册参数: the channel's subDbid and groupAccount, as ApiUrls.buildRegisterDeviceFullUrl takes them.
 */
public class RegisterUrlVo {
    private final String subDbid;
    private final String groupAccount;

    public RegisterUrlVo(String subDbid, String groupAccount) {
        this.subDbid = subDbid;
        this.groupAccount = groupAccount;
    }

    public String getSubDbid() {
        return subDbid;
    }

    public String getGroupAccount() {
        return groupAccount;
    }
}
