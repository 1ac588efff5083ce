/*
 * Integer codes for the seven push message kinds, numbered 1 to 7, each with a static predicate.
 * The predicates take a boxed Integer, so a type read from a parsed message can be passed in
 * directly. The comparison itself is delegated to SimpleUtils.isEqual, and each predicate checks
 * against exactly one constant.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

/**
 * 消息类型
 */
public class MessageType {

    /** 订单消息 */
    public static final int ORDER_MESSAGE = 1;
    /** 普通通知 */
    public static final int NOTICE = 2;
    /** 系统通知 */
    public static final int SYSTEM_NOTICE = 3;
    /** 反馈的回复 */
    public static final int FEEDBACK_REPLY = 4;
    /** 反馈被回复 */
    public static final int CORP_FEEDBACK_REPLY = 5;
    /** 商家客户反馈信息 */
    public static final int RETAILER_FEEDBACK_REPLY = 6;
    /** 回款 */
    public static final int PAYMENT_MESSAGE = 7;

    public static boolean isMessageNotice(Integer messageType) {
        return SimpleUtils.isEqual(messageType, NOTICE);
    }

    public static boolean isMessageOrderMessage(Integer messageType) {
        return SimpleUtils.isEqual(messageType, ORDER_MESSAGE);
    }

    public static boolean isMessageSystemNotice(Integer messageType) {
        return SimpleUtils.isEqual(messageType, SYSTEM_NOTICE);
    }

    public static boolean isMessageFeedbackReply(Integer messageType) {
        return SimpleUtils.isEqual(messageType, FEEDBACK_REPLY);
    }

    /**
     * Matches code 6 (RETAILER_FEEDBACK_REPLY). The next method matches code 5, so the two
     * feedback checks are not in the order of their constants.
     */
    public static boolean isMessageRetailerFeedback(Integer messageType) {
        return SimpleUtils.isEqual(messageType, RETAILER_FEEDBACK_REPLY);
    }

    public static boolean isMessageCorpFeedbackReply(Integer messageType) {
        return SimpleUtils.isEqual(messageType, CORP_FEEDBACK_REPLY);
    }

    public static boolean isMessagePaymentMessage(Integer messageType) {
        return SimpleUtils.isEqual(messageType, PAYMENT_MESSAGE);
    }
}
