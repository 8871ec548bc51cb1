/*
 * Logs in a type-4 account, inserts an application received by that account straight into the
 * server store, then calls getApplyRecordList through the app's Retrofit service and checks the
 * reply. execute() runs the call synchronously on the test thread. The check confirms that the
 * reply's status is "000" and that the "yyyy-MM-dd HH:mm:ss" updateTime arrives in the bean parsed
 * into a Date.
 */
package com.elremex.laowumerchant.http;

import com.elremex.laowumerchant.AppDriver;
import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.bean.ApplyRecordList;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NetApiTest {

    @Test
    public void readsAReplyWithAServerDateIntoTheBean() throws Exception {
        JsonObject me = AppDriver.loggedIn(4, "netapi1");
        JsonObject application = new JsonObject();
        application.addProperty("recvId", me.get("id").getAsInt());
        application.addProperty("isAgent", 0);
        application.addProperty("applyStatus", 2);
        application.addProperty("updateTime", "2026-03-04 05:06:07");
        application.addProperty("realName", "张三");
        AppDriver.server().store.insert("applications", application);
        // The request carries the session as a nested map under "token", holding the token and
        // user id MyApplication keeps after login.
        Map<String, Object> token = new HashMap<>();
        token.put("token", MyApplication.getToken());
        token.put("userId", MyApplication.getUserId());
        Map<String, Object> body = new HashMap<>();
        body.put("token", token);
        body.put("isAgent", 0);
        body.put("applyStatus", -1);

        ApplyRecordList reply = NetApi.getNetApi().getNetService().getApplyRecordList(body).execute().body();
        assertEquals("000", reply.getStatus());
        // The only application this account received comes back as the first row.
        ApplyRecordList.RetValBean row = reply.getRetVal().get(0);
        assertEquals(2, row.getApplyStatus());
        Calendar time = Calendar.getInstance();
        // Reads the parsed Date back through a Calendar in the default time zone: year 2026, March
        // and minute 6, as written in updateTime.
        time.setTime(row.getUpdateTime());
        assertEquals(2026, time.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, time.get(Calendar.MONTH));
        assertEquals(6, time.get(Calendar.MINUTE));
    }
}
