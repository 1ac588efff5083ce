/*
 * Holds the string names of the bridge actions, along with two storage paths that are worked out
 * once, when the class first loads. The action values are plain literals with no behavior of their
 * own. DEFAULT_SD_PATH picks the external storage root when it is mounted and a fixed fallback
 * path when it is not. CAMERA_DIR adds /DCIM/Camera to that root, and ImageSaver.saveBitmap uses
 * it as the base directory for saved bitmaps.
 */
package com.elnora.ydh.hybrid.bridge;

import android.os.Environment;

public class BridgeActions {


    // 分享
    public static final String SHARE_CONTENT = "shareContent";
    // 打开浏览器
    public static final String OPEN_BROWSER = "openBrowser";


    /**
     * Like every constant here, the value is a case-sensitive literal, and its spelling can differ
     * from the constant's name.
     */
    public static final String GET_BRAND_DBID = "getBrandDbid";
    // 获取设备型号
    public static final String GET_APP_MOLD = "getAPPMold";
    // 获取App版本
    public static final String GET_APP_VERSION = "getAppVersion";
    // 获取网络类型
    public static final String GET_NETWORK_TYPE = "getNetworkType";
    // 设置账户信息
    public static final String SET_ACCOUNT_DATA = "setAccountData";
    // 获取账户信息
    public static final String GET_ACCOUNT_DATA = "getAccountData";
    // 检查版本更新
    public static final String CHECK_UPGRADE = "checkUpgrade";
    // 拨打电话
    public static final String CALL = "call";
    // 打开服务
    public static final String OPEN_SERVICE = "openService";
    // 打开页面
    public static final String OPEN_PAGE = "openPage";
    // 打开小程序
    public static final String LAUNCH_MINI_PROGRAM = "launchMiniProgram";

    // 显示Toast
    public static final String SHOW_TOAST = "showToast";
    // 保存图片
    public static final String SAVE_IMAGE = "saveImage";

    // 支付宝支付
    public static final String CPCN_ALIPAY  = "CPCNAlipay";
    // 微信支付
    public static final String CPCN_WEIXIN_PAY = "CPCNWeiXinPay";
    /**
     * This value keeps an all-capital prefix, as the two payment names above do, unlike the
     * camelCase action values elsewhere.
     */
    public static final String CMB_PAY = "CMBPay";

    // 复制文本
    public static final String COPY_TEXT = "copyText";
    // 设置手势密码
    public static final String OPEN_SET_GESTURES_PASSWORD = "openSetGesturesPassword";
    // 获取手势密码状态
    public static final String GET_GESTURE_PASSWORD_STATUS = "getGesturePasswordStatus";
    // 获取设备标志码
    public static final String GET_UUID = "getUuid";
    // 打开登录页面
    public static final String OPEN_LOGIN_ACTIVITY = "openLoginActivity";
    // 打开首页
    public static final String OPEN_MAIN_ACTIVITY = "openMainActivity";
    // 免密登录
    public static final String FREE_LOGIN = "freeLogin";

    /**
     * The value here is not the constant name in camelCase: it is spelled with the capital letters
     * CS inside it.
     */
    public static final String SET_GROWING_CS_DATA = "setGrowingCSData";

    // Native显示软键盘
    public static final String EVOKE_KEYBOARD = "evokeKeyboard";

    public static final String SEND_MESSAGE = "sendMessage";


    public static final String SCAN_CODE = "scanCode";
    public static final String SET_ATTRIBUTES = "setAttributes";


    //设置店铺账户信息
    public static final String SET_STORE_INFO = "setStoreInfo";

    //获取店铺账户信息
    public static final String GET_STORE_INFO = "getStoreInfo";

    //获取APP渠道号的getChannelValue
    public static final String GET_CHANNEL_VALUE = "getChannelValue";
    //关闭页面
    public static final String FINISH_PAGE = "finishPage";

    //支付方法
    public static final String PAY = "pay";

    //更新token
    public static final String UPDATE_TOKEN = "updateToken";

    //获取退出登录数据
    public static final String GET_LOGOUT_DATA = "getLogoutData";

    //图片上传
    public static final String UPLOAD_IMAGES = "uploadImages";
    //单图片上传
    public static final String UPLOAD_FILE = "uploadFile";
    /**
     * This is one of two attachment action names declared as a pair; the class only holds the
     * strings and pairs them with no behavior.
     */
    public static final String TO_DOWNLOAD_ATTACHMENT = "toDownloadAttachment";
    public static final String ON_ATTACHMENT_LIST_STATUS = "onAttachmentListStatus";
    //打开系统蓝牙设置
    public static final String OPEN_BLUETOOTH_SETTING = "openBluetoothSetting";
    //提交打印订单接口
    public static final String ORDER_BLUETOOTH_PRINT = "orderBluetoothPrint";

    // 保存路径
    public static final String DEFAULT_SD_PATH = Environment.getExternalStorageState()
            .equalsIgnoreCase(Environment.MEDIA_MOUNTED)
            ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    /**
     * Both this path and DEFAULT_SD_PATH are fixed at class load, so mounting storage later does
     * not change them. For example, with the storage root at /storage/emulated/0 this becomes
     * /storage/emulated/0/DCIM/Camera, and without mounted storage it becomes
     * /mnt/sdcard/DCIM/Camera.
     */
    public static final String CAMERA_DIR = DEFAULT_SD_PATH + "/DCIM/Camera";

    //H5拍照上传图片
    public static final String UPLOAD_TAKE_PICTURE = "uploadTakePicture";

}
