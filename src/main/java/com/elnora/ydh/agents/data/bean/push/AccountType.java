/*
 * Integer codes for the two push account kinds, with static checks that compare a boxed type value
 * against each code through SimpleUtils.isEqual.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

/**
 * 推送账号类型
 */
public class AccountType {
    /** 企业 */
    public static final int CORP = 1;
    /** 账号 */
    public static final int AGENT = 2;

    public static boolean isCorp(Integer accountType) {
        return SimpleUtils.isEqual(accountType, CORP);
    }

    public static boolean isAgent(Integer accountType) {
        return SimpleUtils.isEqual(accountType, AGENT);
    }
}
