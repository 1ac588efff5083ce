/*
 * Drives PushVo from its custom_content JSON string through to its routing answers. Each case
 * collects the names of every routing method that answers true and compares the whole list, so a
 * message that fires a second route fails as surely as one that fires the wrong route. Cases cover
 * orders and back orders, corp and agent payments, feedback, an unknown messageType and content
 * that is missing or not a JSON object.
 */
package com.elnora.ydh.agents.data.bean.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushVoTest {

    private static PushVo push(String customContent) {
        PushVo vo = new PushVo();
        vo.setCustom_content(customContent);
        return vo;
    }

    /**
     * jtype is concatenated even when null, giving the JSON literal null; jid is quoted as given,
     * so the ids used here carry no quote or backslash.
     */
    private static PushVo push(int accountType, int messageType, Integer jtype, String jid) {
        return push("{\"accountType\":" + accountType + ",\"messageType\":" + messageType
                + ",\"jtype\":" + jtype + ",\"jid\":" + (jid == null ? "null" : "\"" + jid + "\"") + "}");
    }

    /** The names of the routing methods that answer true. */
    private static List<String> routes(PushVo vo) {
        // The fixed order of checks keeps the list stable for assertEquals.
        List<String> routes = new ArrayList<>();
        if (vo.isToOrderList()) routes.add("isToOrderList");
        if (vo.isToOrderDetail()) routes.add("isToOrderDetail");
        if (vo.isToBackOrderList()) routes.add("isToBackOrderList");
        if (vo.isToBackOrderDetail()) routes.add("isToBackOrderDetail");
        if (vo.isCorpTofundsOk()) routes.add("isCorpTofundsOk");
        if (vo.isCorpToFundsAccount()) routes.add("isCorpToFundsAccount");
        if (vo.isAgentToFundsDetail()) routes.add("isAgentToFundsDetail");
        if (vo.isAgentToFunds()) routes.add("isAgentToFunds");
        if (vo.isCorpToFeedbackAnswer()) routes.add("isCorpToFeedbackAnswer");
        if (vo.isToFeedback()) routes.add("isToFeedback");
        if (vo.isSystemToFeedback()) routes.add("isSystemToFeedback");
        if (vo.isToNotice()) routes.add("isToNotice");
        if (vo.isSystemNotice()) routes.add("isSystemNotice");
        return routes;
    }

    @Test
    public void customContentRoutesTheMessage() {
        // The test expects accountType 2 to count as an agent, and messageType 1 with jtype 1 and
        // a non-blank jid to lead only to the order detail.
        PushVo vo = push("{\"accountType\":2,\"messageType\":1,\"jtype\":1,\"jid\":\"D1001\"}");
        assertTrue(vo.isAgent());
        assertEquals(Collections.singletonList("isToOrderDetail"), routes(vo));
    }

    @Test
    public void orderMessagesSplitByJtypeAndJid() {
        // A jid of a single space counts as blank, so this order message goes to the list.
        assertEquals(Arrays.asList("isToOrderList"), routes(push(1, MessageType.ORDER_MESSAGE, 1, " ")));
        assertEquals(Arrays.asList("isToBackOrderList"), routes(push(1, MessageType.ORDER_MESSAGE, 2, null)));
        assertEquals(Arrays.asList("isToBackOrderDetail"), routes(push(1, MessageType.ORDER_MESSAGE, 2, "T7")));
        assertEquals(Collections.emptyList(), routes(push(1, MessageType.ORDER_MESSAGE, 3, "T7")));
    }

    @Test
    public void paymentsSplitByAccountTypeAndJid() {
        assertEquals(Arrays.asList("isCorpTofundsOk"), routes(push(AccountType.CORP, MessageType.PAYMENT_MESSAGE, null, "P1")));
        assertEquals(Arrays.asList("isCorpToFundsAccount"), routes(push(AccountType.CORP, MessageType.PAYMENT_MESSAGE, null, "")));
        assertEquals(Arrays.asList("isAgentToFunds"), routes(push(AccountType.AGENT, MessageType.PAYMENT_MESSAGE, null, null)));
        // accountType 3 is neither corp nor agent here, so a payment message routes nowhere.
        assertEquals(Collections.emptyList(), routes(push(3, MessageType.PAYMENT_MESSAGE, null, "P1")));
        assertEquals(Arrays.asList("isCorpToFeedbackAnswer"), routes(push(AccountType.CORP, MessageType.RETAILER_FEEDBACK_REPLY, null, null)));
        // The same feedback type without a corp account fires nothing.
        assertEquals(Collections.emptyList(), routes(push(AccountType.AGENT, MessageType.RETAILER_FEEDBACK_REPLY, null, null)));
    }

    @Test
    public void unknownMessageTypeRoutesNowhere() {
        PushVo vo = push(AccountType.AGENT, 99, 1, "D1");
        assertTrue(vo.isAgent());
        assertEquals(Collections.emptyList(), routes(vo));
    }

    @Test
    public void missingOrMalformedContentAnswersFalse() {
        // None of these parse to an object with fields, so every answer, isAgent included, must be
        // false; content is the assertion message so a failure names the input.
        for (String content : new String[]{null, "", "{not json", "[1,2]"}) {
            PushVo vo = push(content);
            assertFalse(content, vo.isAgent());
            assertEquals(content, Collections.emptyList(), routes(vo));
        }
    }
}
