/*
 * Maps fixed string keys to RegisterUrlVo values, each built from two strings. The table is filled
 * on the first getChannelUrls call, and that same HashMap instance is returned to every later
 * caller. Any change a caller makes to the map is therefore seen by all other callers.
 */
package com.elnora.ydh.hybrid.bridge;

import com.elnora.ydh.agents.data.bean.RegisterUrlVo;

import java.util.HashMap;

public class ChannelUrls {

    /**
     * This is null until getChannelUrls first runs. It is package-private, so other classes in
     * this package can read or replace it directly.
     */
    static HashMap<String,RegisterUrlVo> channelUrls = null;

    public static HashMap<String, RegisterUrlVo> getChannelUrls(){
        // The entries are added only once; later calls skip straight to the return.
        if (channelUrls ==null){
            channelUrls = new HashMap<>();
            // Each first argument is an 18-digit string, and each one appears only once in this
            // table.
            channelUrls.put("UMENG_360_CHANNEL" ,new RegisterUrlVo("601100100010100001" , "360sc"));
            channelUrls.put("UMENG_ANZHI_CHANNEL" , new RegisterUrlVo("602100100010100001" , "anzhisc"));
            channelUrls.put("UMENG_APPTAOBAO_CHANNEL" , new RegisterUrlVo("605100100010100001" , "TAOBAOsc"));
            channelUrls.put("UMENG_APPXIAOMI_CHANNEL" , new RegisterUrlVo("606100100010100001" , "xiaomisc"));
            channelUrls.put("UMENG_ASBAIDU_CHANNEL" , new RegisterUrlVo("607100100010100001" , "baidusc"));
            channelUrls.put("UMENG_BRAND_CHANNEL" , new RegisterUrlVo("608100100010100001" , " "));
            channelUrls.put("UMENG_DEVELOPMENT_CHANNEL" , new RegisterUrlVo("609100100010100001" , "DEVELOPMENT"));
            channelUrls.put("UMENG_DINGHUO123_CHANNEL" , new RegisterUrlVo("610100100010100001" , "dinghuo123"));
            channelUrls.put("UMENG_HUAWEI_CHANNEL" , new RegisterUrlVo("612100100010100001" , "huaweisc"));
            channelUrls.put("UMENG_MEIZU_CHANNEL" , new RegisterUrlVo("613100100010100001" , "meizusc"));
            channelUrls.put("UMENG_MYAPP_CHANNEL" , new RegisterUrlVo("614100100010100001" , "myappsc"));
            channelUrls.put("UMENG_TEST_CHANNEL" , new RegisterUrlVo("615100100010100001" , "test"));
            channelUrls.put("UMENG_SIMULATION_CHANNEL" , new RegisterUrlVo("617100100010100001" , "moni"));
            channelUrls.put("UMENG_SUNMI_CHANNEL" , new RegisterUrlVo("618100100010100001" , "shangmisc"));
            channelUrls.put("UMENG_OPPO_CHANNEL" , new RegisterUrlVo("619100100010100001" , "OPPOsc"));
            channelUrls.put("UMENG_VIVO_CHANNEL" , new RegisterUrlVo("620100100010100001" , "VIVOsc"));
            channelUrls.put("UMENG_LENOVO_CHANNEL" , new RegisterUrlVo("621100100010100001" , "lianxiangsc"));
            // Reusing a key would replace the earlier entry. All keys here differ, so the map ends
            // up with 18 entries.
            channelUrls.put("UMENG_MYAPP_AD_CHANNEL" , new RegisterUrlVo("614100100010100002" , "myapp_ad"));
        }
        // The map itself is returned, not a copy, so removing or adding entries affects every
        // later lookup.
        return channelUrls;
    }
}
