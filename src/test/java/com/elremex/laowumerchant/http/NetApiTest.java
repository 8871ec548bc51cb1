package com.elremex.laowumerchant.http;

import com.elremex.laowumerchant.bean.ApplyRecordList;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NetApiTest {

    @Test
    public void readsAReplyWithAServerDateIntoTheBean() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/empl/getApplyRecordList", exchange -> {
            byte[] body = ("{\"status\":\"000\",\"desc\":\"ok\",\"retVal\":[{\"id\":7,\"applyStatus\":2,"
                    + "\"updateTime\":\"2026-03-04 05:06:07\",\"realName\":\"张三\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            ApplyRecordList reply = NetApi.getNetApi().getNetService().getApplyRecordList(new HashMap<>()).execute().body();
            assertEquals("000", reply.getStatus());
            ApplyRecordList.RetValBean row = reply.getRetVal().get(0);
            assertEquals(2, row.getApplyStatus());
            Calendar time = Calendar.getInstance();
            time.setTime(row.getUpdateTime());
            assertEquals(2026, time.get(Calendar.YEAR));
            assertEquals(Calendar.MARCH, time.get(Calendar.MONTH));
            assertEquals(6, time.get(Calendar.MINUTE));
        } finally {
            server.stop(0);
        }
    }
}
