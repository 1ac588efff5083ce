/*
 * Holds the routing fields of a push message's custom content and answers, from them alone, which
 * screen the message leads to. Order messages split by jtype into orders and back orders, and by a
 * blank or present jid into list and detail. Payment messages split by corp or agent account and
 * again by jid. The feedback and notice checks look at messageType only, except
 * isCorpToFeedbackAnswer, which also needs a corp account. Every field may be null.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

/**
 * 推送自定义内容: where a push message leads.
 */
public class PushCustomContentVo {
    /** 订单 */
    public static final int JTYPE_ORDER = 1;
    /** 退货单 */
    public static final int JTYPE_BACK_ORDER = 2;

    /** AccountType 的值 */
    private Integer accountType;
    /** MessageType 的值 */
    private Integer messageType;
    /** 单据类型: JTYPE_ORDER 或 JTYPE_BACK_ORDER */
    private Integer jtype;
    /** 消息所指单据的 id; blank leads to the list */
    private String jid;

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public Integer getJtype() {
        return jtype;
    }

    public void setJtype(Integer jtype) {
        this.jtype = jtype;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    /**
     * Looks at accountType only, so it can answer true while no routing method does, as with an
     * unknown messageType.
     */
    public boolean isAgent() {
        return AccountType.isAgent(accountType);
    }

    public boolean isToOrderList() {
        return isOrderMessage(JTYPE_ORDER) && isJidBlank();
    }

    /**
     * Example: an order message with jtype 1 and jid "D1001" lands here; the same message with jid
     * " " goes to isToOrderList instead.
     */
    public boolean isToOrderDetail() {
        return isOrderMessage(JTYPE_ORDER) && !isJidBlank();
    }

    public boolean isToBackOrderList() {
        return isOrderMessage(JTYPE_BACK_ORDER) && isJidBlank();
    }

    public boolean isToBackOrderDetail() {
        return isOrderMessage(JTYPE_BACK_ORDER) && !isJidBlank();
    }

    public boolean isCorpTofundsOk() {
        return isCorpPayment() && !isJidBlank();
    }

    public boolean isCorpToFundsAccount() {
        return isCorpPayment() && isJidBlank();
    }

    public boolean isAgentToFundsDetail() {
        return isAgentPayment() && !isJidBlank();
    }

    public boolean isAgentToFunds() {
        return isAgentPayment() && isJidBlank();
    }

    public boolean isCorpToFeedbackAnswer() {
        return AccountType.isCorp(accountType) && MessageType.isMessageRetailerFeedback(messageType);
    }

    public boolean isToFeedback() {
        return MessageType.isMessageFeedbackReply(messageType);
    }

    public boolean isSystemToFeedback() {
        return MessageType.isMessageCorpFeedbackReply(messageType);
    }

    public boolean isToNotice() {
        return MessageType.isMessageNotice(messageType);
    }

    public boolean isSystemNotice() {
        return MessageType.isMessageSystemNotice(messageType);
    }

    /**
     * A null jtype, or any value other than the one asked for, gives false, so jtype 3 routes to
     * neither orders nor back orders.
     */
    private boolean isOrderMessage(int orderJtype) {
        return MessageType.isMessageOrderMessage(messageType) && SimpleUtils.isEqual(jtype, orderJtype);
    }

    private boolean isCorpPayment() {
        return AccountType.isCorp(accountType) && MessageType.isMessagePaymentMessage(messageType);
    }

    private boolean isAgentPayment() {
        return AccountType.isAgent(accountType) && MessageType.isMessagePaymentMessage(messageType);
    }

    /**
     * trim strips surrounding spaces, so a jid of only whitespace counts as blank just like null
     * or "".
     */
    private boolean isJidBlank() {
        return jid == null || jid.trim().isEmpty();
    }
}
