/*
 * Plain JUnit with no Robolectric runner. Each test builds a backend-shaped reply with org.json,
 * cuts out its data part and hands that text to GsonUtil: jsonToList for the address rows and
 * GsonToBean for the team. The team is then written back with GsonString and parsed again as a
 * round trip.
 */
package com.my.mvvmhabit.utils.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.my.data.bean.AddressCoinBean;
import com.my.data.bean.CurrentTeamBean;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

/**
 * GsonUtil turns the backend's answers into the beans the screens read: the rows of
 * WALLET_DEFAULT_LIST (data.rows[]: address, alias, balance, frozen) and the team of
 * CURRENT_TEAM_INFO with its privPerms, as the app reads them out of the {code,msg,data} envelope.
 */
public class GsonUtilTest {

    @Test
    public void addressRowsBecomeAddressCoinBeans() throws Exception {
        JSONObject reply = new JSONObject("{\"code\":\"00000\",\"msg\":\"ok\",\"data\":{\"total\":2,\"rows\":["
                + "{\"address\":\"TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE\",\"alias\":\"payroll\",\"balance\":\"120.5\",\"frozen\":\"20\",\"mainCoinType\":\"195\",\"coinType\":\"195\"},"
                + "{\"address\":\"TLa2f6VPqDgRE67v1736s7bJ8Ray5wYjU7\",\"alias\":\"\",\"balance\":\"0\",\"frozen\":\"0\",\"mainCoinType\":\"195\",\"coinType\":\"195\"}]}}");
        // Only the rows array is passed, so the list parser never sees the envelope's code, msg or
        // total.
        List<AddressCoinBean> rows = GsonUtil.jsonToList(
                reply.getJSONObject("data").getJSONArray("rows").toString(), AddressCoinBean.class);
        assertEquals(2, rows.size());
        // The first row carries every field; balance "120.5" and frozen "20" come back as the same
        // text, not as numbers.
        assertEquals("TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE", rows.get(0).getAddress());
        assertEquals("payroll", rows.get(0).getAlias());
        assertEquals("120.5", rows.get(0).getBalance());
        assertEquals("20", rows.get(0).getFrozen());
        // mainCoinType is taken from the second row, whose alias is an empty string.
        assertEquals("195", rows.get(1).getMainCoinType());
        // Empty text gives null, not an empty list, so callers must check for null.
        assertNull("no list text, no list", GsonUtil.jsonToList("", AddressCoinBean.class));
    }

    @Test
    public void teamInfoBecomesCurrentTeamBeanAndBack() throws Exception {
        JSONObject reply = new JSONObject("{\"code\":\"00000\",\"msg\":\"ok\",\"data\":{\"teamId\":5,\"teamName\":\"Acme\","
                + "\"teamUrl\":\"http://127.0.0.1:9/t5\",\"wsUrl\":\"ws://127.0.0.1:9/t5\",\"profilePhoto\":\"\",\"createdBy\":42,"
                + "\"isPersonal\":0,\"roleId\":3,\"privPerms\":[{\"perms\":\"team:user:alter\",\"id\":11,\"parentId\":0,"
                + "\"privName\":\"members\",\"sort\":1}]}}");
        // Only the data object is parsed, without the envelope.
        CurrentTeamBean team = GsonUtil.GsonToBean(reply.getJSONObject("data").toString(), CurrentTeamBean.class);
        assertEquals(5L, team.getTeamId());
        assertEquals("Acme", team.getTeamName());
        // createdBy is the JSON number 42 but is read back as the text "42": Gson's string adapter
        // accepts a number token for a String field.
        assertEquals("42", team.getCreatedBy());
        // isPersonal 0 marks a shared team, not a personal space.
        assertEquals(0, team.getIsPersonal());
        // The nested privPerms array becomes a list of one permission, whose perms text and id of
        // 11 are checked.
        assertEquals(1, team.getPrivPerms().size());
        assertEquals("team:user:alter", team.getPrivPerms().get(0).getPerms());
        assertEquals(11, team.getPrivPerms().get(0).getId());

        // The bean is serialised and parsed again, so fields not asserted above, such as teamUrl,
        // must survive a write and a read.
        CurrentTeamBean again = GsonUtil.GsonToBean(GsonUtil.GsonString(team), CurrentTeamBean.class);
        assertEquals("http://127.0.0.1:9/t5", again.getTeamUrl());
        // The permission after the round trip has to equal the original through the element's
        // equals.
        assertEquals(team.getPrivPerms().get(0), again.getPrivPerms().get(0));
    }
}
