/*
 * Checks that ChannelUrls maps a known channel key to its register values and gives null for a key
 * it lacks.
 */
package com.elnora.ydh.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elnora.ydh.agents.data.bean.RegisterUrlVo;

import org.junit.Test;

public class ChannelUrlsTest {

    @Test
    public void channelKeysGiveTheirRegisterValues() {
        RegisterUrlVo huawei = ChannelUrls.getChannelUrls().get("UMENG_HUAWEI_CHANNEL");
        assertEquals("612100100010100001", huawei.getSubDbid());
        assertEquals("huaweisc", huawei.getGroupAccount());
        assertNull(ChannelUrls.getChannelUrls().get("UMENG_UNKNOWN_CHANNEL"));
    }
}
