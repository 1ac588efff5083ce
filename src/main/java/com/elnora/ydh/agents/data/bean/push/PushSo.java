package com.elnora.ydh.agents.data.bean.push;

import java.io.Serializable;

/**
 * 推送信息: the message as it arrives, custom_content being a JSON string.
 */
public class PushSo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 自定义内容, parsed into PushCustomContentVo */
    private String custom_content;

    public String getCustom_content() {
        return custom_content;
    }

    public void setCustom_content(String custom_content) {
        this.custom_content = custom_content;
    }
}
