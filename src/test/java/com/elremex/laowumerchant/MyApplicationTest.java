/*
 * Checks that session values written through MyApplication's setters outlive a new application
 * instance on the same storage, and that clearMessage puts them back to their logged-out values.
 * The test relies on running against fresh storage.
 */
package com.elremex.laowumerchant;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void sessionSurvivesARestartAndClearMessageLogsOut() {
        // "-1" is the token read back when no session has been stored.
        assertEquals("-1", MyApplication.getToken());
        MyApplication.setToken("t-42");
        MyApplication.setUserId(42);
        MyApplication.setPlatType(3);
        MyApplication.setOfUserName("u42");

        // a new process: a fresh application on the same storage
        MyApplication.App restarted = new MyApplication.App();
        // attachBaseContext is protected, so it is called by reflection. This hands the new App
        // the running application's base context, which means onCreate reads the same stored
        // values.
        ReflectionHelpers.callInstanceMethod(restarted, "attachBaseContext",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        restarted.onCreate();
        assertEquals("t-42", MyApplication.getToken());
        assertEquals(42, MyApplication.getUserId());
        assertEquals(3, MyApplication.getPlatType());
        assertEquals("u42", MyApplication.getOfUserName());

        // After clearing, the token is back to "-1" and the chat user name is back to "", not to
        // null.
        MyApplication.clearMessage();
        assertEquals("-1", MyApplication.getToken());
        assertEquals("", MyApplication.getOfUserName());
    }
}
