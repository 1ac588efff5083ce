/*
 * Builds the endpoint and web-page addresses the app calls, from fixed base hosts and format
 * templates. Most templates are filled with String.format, so arguments must follow the
 * placeholder order. A missing argument throws MissingFormatArgumentException, and extra ones are
 * ignored. Some builders take the access token as a parameter. Others read it at call time from
 * AccountPreferences through the application singleton. The verify-code and terms-of-service
 * builders concatenate strings instead of formatting them.
 */
package com.elnora.ydh.agents.http;

import com.elnora.ydh.agents.app.AppApplication;
import com.elnora.ydh.agents.utils.account.AccountPreferences;

import java.util.Date;

public class ApiUrls {
    /** 业务接口 */
    private static final String API_BASE_URL = "https://api.vendor.example";
    /** 上传读取文件 */
    private static final String FILE_BASE_URL = "https://file.vendor.example";
    /** 单点登录 */
    private static final String SSO_BASE_URL = "https://sso.vendor.example";
    /** 账号端 */
    private static final String AGENT_BASE_URL = "https://agent.vendor.example";
    /** 公司端 */
    private static final String CORP_BASE_URL = "https://corp.vendor.example";

    private static final String TERM_OF_SERVICE_URL = "https://oss.vendor.example/termOfService/";

    /**
     * A string, unlike the integer codes in AccountType and UrlTemplateId. It fills the groupType
     * slot of the full register-device URL.
     */
    public static final String AGENT_TYPE = "2";

    public static final String THIRD_TYPE = "3";

    public static final String APP_ID = "ydh-agent";

    public static final String TOKEN_URL = SSO_BASE_URL + "/v2/app/token";
    /** 登录页设置 */
    private static final String LOGIN_PAGE_SETTING_URL = CORP_BASE_URL + "/public/queryAppLoginPageSetting?dbid=%s";

    /**
     * The query ends in a bare "t". buildVerifyCodeUrl appends the current epoch milliseconds
     * right after it, giving for example "...verifyCode?t12345", so each built URL differs.
     */
    private static final String VERIFY_CODE_URL = SSO_BASE_URL + "/verifyCode?t";
    /** 账号端入口页 */
    public static final String AGENT_INDEX_URL = AGENT_BASE_URL + "/app/index.html";
    /** 公司端入口页 */
    public static final String CORP_INDEX_URL = CORP_BASE_URL + "/app/index.html";
    /**
     * Five placeholders, filled in order: jwt, groupDbid, groupType, groupAccount, dbid.
     * limitClient is fixed at 1.
     */
    private static final String ACCOUNT_LIST_URL =
            SSO_BASE_URL + "/app/accountList?jwt=%s&groupDbid=%s&groupType=%s&groupAccount=%s&limitClient=1&dbid=%s";

    /**
     * Nine placeholders, filled in parameter order by buildCreateIdentifyUrl. All values are
     * passed as strings.
     */
    private static final String PUSH_CREATE_IDENTIFY_URL =
            API_BASE_URL
                    + "/push/create_identify.json?access_token=%s&identifyId=%s&channelId=%s&createTime=%s&expiresIn=%s&isTest=%s&type=%s&deviceType=%s&appType=%s";
    public static final String LOGOUT_URL = API_BASE_URL + "/user/user_logout.json?access_token=%s&identifyId=%s";

    public static final String JIAXIN_USER_URL = API_BASE_URL + "/jiaxin/user?access_token=%s";

    public static final String PRIVACY_PROTOCOL_URL = API_BASE_URL + "/public/customer/getRegisterPrivacyProtocol?dbid=%s";
    /**
     * Three placeholders: versionCode, applicationType and instanceId. The platform is fixed to
     * Android.
     */
    public static final String UPGRADE_VERSION_URL = API_BASE_URL + "/public/upgrade-version?platform=Android&versionCode=%s&applicationType=%s&instanceId=%s";
    /**
     * The text after "#!" is a page fragment. Query placeholders must all sit before it, since
     * format fills them strictly left to right.
     */
    private static final String REGISTER_DEVICE_URL = CORP_BASE_URL + "/alert/customer/customer?platform=Android&action=registerByDefDevice&id=39&dbid=%s&groupDbid=%s&themeColor=%s#!p=registerForm";
    private static final String REGISTER_DEVICE_FULL_URL = CORP_BASE_URL + "/alert/customer/customer?platform=Android&action=registerByDefDevice&id=39&dbid=%s&groupDbid=%s&groupAccount=%s&subDbid=%s&groupType=%s&themeColor=%s#!p=registerForm";
    /**
     * Ends with an empty themeColor value and has no placeholder, so a caller appends the colour
     * directly.
     */
    public static final String FORGET_PASSWORD_URL = ApiUrls.SSO_BASE_URL + "/forgetpwd/index?themeColor=";
    public static final String TEMPLATE_LIST_URL = FILE_BASE_URL + "/app/template/list?access_token=%s&category=%s&client=%s";
    public static final String ORDER_PRINT_URL = FILE_BASE_URL + "/app/corp/order/appPrint?access_token=%s&templateId=%s&orderNum=%s&category=1&client=1&isPrintView=true&order=asc&orderBy=1";

    /**
     * This and the next template are fragments with no host. They carry only the jtype and jid
     * values of a push message.
     */
    public static final String NOTICE_TRANSFER_URL = "#/noticeTransfer?source=pushMsg&jtype=%s&jid=%s";
    public static final String PUSH_PAGE_FORMAT = "#!page=Home&source=pushMsg&jtype=%s&jid=%s";

    public static String buildJiaxinUserUrl(String token) {
        return String.format(ApiUrls.JIAXIN_USER_URL, token);
    }

    public static String buildLogoutUrl(String token, String identifyId) {
        return String.format(LOGOUT_URL, token, identifyId);
    }

    public static String buildCreateIdentifyUrl(String token, String identifyId, String channelId, String createTime, String expiresIn, String isTest, String type, String deviceType, String appType) {
        return String.format(PUSH_CREATE_IDENTIFY_URL, token, identifyId, channelId, createTime, expiresIn, isTest, type, deviceType, appType);
    }

    /**
     * The token is read from preferences on each call. If no one is logged in, whatever
     * getAccessToken returns is embedded as-is.
     */
    public static String buildTemplateListUrl(String category,String client){
        return String.format(TEMPLATE_LIST_URL,getAccessToken(),category,client);
    }

    /**
     * templateId goes through %s, so a null Long produces the literal text "null" in the URL
     * rather than an exception.
     */
    public static String buildOrderPrintUrl(Long templateId, String orderNum){
        return String.format(ORDER_PRINT_URL,getAccessToken(),templateId, orderNum);
    }

    public static String getAccessToken() {
        return AccountPreferences.getInstance(AppApplication.getInstance()).getAccessToken();
    }

    public static String buildPrivacyProtocolUrl(String dbid) {
        return String.format(PRIVACY_PROTOCOL_URL, dbid);
    }

    /**
     * Plain concatenation after the base path's trailing slash; termId is neither encoded nor
     * checked.
     */
    public static String buildTermOfServiceUrl(String termId) {
        return TERM_OF_SERVICE_URL + termId;
    }

    /**
     * dbid fills both the dbid and groupDbid slots. For example, dbid "7" with colour "red" yields
     * dbid=7&groupDbid=7&themeColor=red.
     */
    public static String buildRegisterDeviceUrl(String dbid, String themeColor) {
        return String.format(REGISTER_DEVICE_URL, dbid, dbid, themeColor);
    }

    public static String buildRegisterDeviceFullUrl(String dbid, String groupAccount, String subDbid, String themeColor) {
        // Fills six placeholders in order. dbid goes in twice, as dbid and as groupDbid, and
        // groupType is always AGENT_TYPE.
        return String.format(REGISTER_DEVICE_FULL_URL, dbid, dbid, groupAccount, subDbid, AGENT_TYPE, themeColor);
    }

    public static String buildVerifyCodeUrl() {
        return VERIFY_CODE_URL + new Date().getTime();
    }

    public static String buildLoginPageSettingUrl(String dbid) {
        return String.format(LOGIN_PAGE_SETTING_URL, dbid);
    }

    public static String buildAccountListUrl(String jwt, String groupDbid, String groupType, String groupAccount, String dbid) {
        return String.format(ACCOUNT_LIST_URL, jwt, groupDbid, groupType, groupAccount, dbid);
    }
}
