/*
 * Push message value object that adds routing predicates on top of the fields inherited from
 * PushSo. Every predicate calls getCustomContentNotNull, which parses the inherited custom_content
 * string into a PushCustomContentVo. It then asks that object the same-named question, so the JSON
 * payload alone decides where the message leads. Nothing is cached: each predicate call parses the
 * string again.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

/**
 * 推送信息值对象/展示对象
 */
public class PushVo extends PushSo {
    private static final long serialVersionUID = 1L;

    public boolean isAgent() {
        return getCustomContentNotNull().isAgent();
    }

    /**
     * Each call returns a freshly parsed object. Callers that test several predicates parse once
     * per test, unless they hold on to this result. The predicates chain on it directly, so they
     * rely on a non-null result.
     */
    public PushCustomContentVo getCustomContentNotNull() {
        // 将自定义内容字符串转成对应的java类
        return SimpleUtils.parseObjectNotNull(getCustom_content(), PushCustomContentVo.class);
    }

    public boolean isToOrderList() {
        return getCustomContentNotNull().isToOrderList();
    }

    public boolean isToOrderDetail() {
        return getCustomContentNotNull().isToOrderDetail();
    }

    public boolean isToBackOrderList() {
        return getCustomContentNotNull().isToBackOrderList();
    }

    public boolean isToBackOrderDetail() {
        return getCustomContentNotNull().isToBackOrderDetail();
    }

    public boolean isCorpTofundsOk() {
        return getCustomContentNotNull().isCorpTofundsOk();
    }

    public boolean isCorpToFundsAccount() {
        return getCustomContentNotNull().isCorpToFundsAccount();
    }

    public boolean isAgentToFundsDetail() {
        return getCustomContentNotNull().isAgentToFundsDetail();
    }

    public boolean isAgentToFunds() {
        return getCustomContentNotNull().isAgentToFunds();
    }

    public boolean isCorpToFeedbackAnswer() {
        return getCustomContentNotNull().isCorpToFeedbackAnswer();
    }

    public boolean isToFeedback() {
        return getCustomContentNotNull().isToFeedback();
    }

    public boolean isSystemToFeedback() {
        return getCustomContentNotNull().isSystemToFeedback();
    }

    public boolean isToNotice() {
        return getCustomContentNotNull().isToNotice();
    }

    public boolean isSystemNotice() {
        return getCustomContentNotNull().isSystemNotice();
    }
}
