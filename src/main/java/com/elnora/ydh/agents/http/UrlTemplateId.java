/*
 * Integer identifiers, 1 to 11, naming URL kinds such as the two client sides, print templates,
 * logout and push pages. CORP_TYPE and AGENT_TYPE share values 1 and 2 with AccountType, while
 * ApiUrls.AGENT_TYPE holds "2" as a string.
 */
package com.elnora.ydh.agents.http;

public class UrlTemplateId {
    /** 公司端 */
    public static final int CORP_TYPE = 1;
    /** 账号端 */
    public static final int AGENT_TYPE = 2;
    /** 应用标识 */
    public static final int APP_ID = 3;
    /** 选择打印模板列表 */
    public static final int TEMPLATE_LIST = 4;
    /** 订单打印 */
    public static final int ORDER_PRINT = 5;
    /** 家信用户 */
    public static final int JIAXIN_USER = 6;
    /** 消息转发 */
    public static final int NOTICE_TRANSFER = 7;
    /** 注销登录 */
    public static final int LOGOUT_ID = 8;
    /** 推送消息对应的页面 */
    public static final int PUSH_PAGE = 9;
    /** 升级版本 */
    public static final int UPGRADE_VERSION = 10;
    /** 隐私协议 */
    public static final int PRIVACY_PROTOCOL = 11;
}
