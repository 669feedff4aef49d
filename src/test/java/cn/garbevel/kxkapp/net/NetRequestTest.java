/*
 * Runs the app's request classes against a LocalServer and checks what they send and how the
 * results reach callbacks. The shared callback stores whatever arrives in result, and on success
 * also records whether it ran on the main thread. await polls that slot while idling the main
 * looper. The tests cover the sign-in parameters and headers, HTTP and parse failures, how TaskApi
 * routes a ret of 0 to onError, and a request that returns the raw body.
 */
package cn.garbevel.kxkapp.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.garbevel.kxkapp.api.TaskApi;
import cn.garbevel.kxkapp.discover.bean.SignInBean;
import cn.garbevel.kxkapp.me.request.StringFetchRequest;
import cn.garbevel.kxkapp.net.task.SignInTask;
import cn.talmevo.common.base.BaseApplication;
import cn.talmevo.common.base.ResultCallback;
import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.NetLibary;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.callbacks.NetCallback;
import lib.base.data.kv.KvHelper;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NetRequestTest {
    /**
     * The sign-in path, which the server answers by default, since the first test teaches no
     * reply.
     */
    private static final String SIGN = "/kxk/get/sign/task";
    private LocalServer server;
    /** What reached a callback, and whether it ran on the main thread. */
    private final AtomicReference<Object> result = new AtomicReference<>();
    /**
     * Written only by onSuccess, so it stays false for failures.
     */
    private boolean onMain;

    @Before public void start() throws Exception { server = LocalServer.start(); }

    @After public void stop() { server.stop(); }

    private final NetCallback<Object> callback = new NetCallback<Object>() {
        @Override public void onSuccess(Object r) { onMain = Looper.myLooper() == Looper.getMainLooper(); result.set(r); }
        @Override public void onFailure(HttpTask task, ErrorMessage err) { result.set(err); }
    };

    /**
     * Returns null if nothing arrives within about five seconds, so a timeout shows up as a
     * failing cast or assert.
     */
    private Object await() throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @SuppressWarnings("unchecked")
    @Test public void signInSendsSessionMidAndTokenAndDeliversBeanOnMainThread() throws Exception {
        KvHelper.put("userinfo_mid_l", (Object) 10001L);
        NetLibary.setUserToken("tok-1");
        // The raw NetCallback cast lets the Object callback stand where the task expects one typed
        // for its bean.
        new SignInTask((NetCallback) callback).runPost();

        SignInBean bean = (SignInBean) await();
        assertTrue(onMain);
        assertTrue(bean.isSuccess());
        assertEquals(3, bean.getData().getTask_list().size());
        LocalServer.Received sent = server.requests(SIGN).get(0);
        // mid is stored as a long and sent as its decimal string.
        assertEquals("10001", sent.params.get("mid"));
        assertEquals("tok-1", sent.headers.get("token"));
    }

    @SuppressWarnings("unchecked")
    @Test public void failingOrUnreadableAnswerGoesToOnFailure() throws Exception {
        server.fail(SIGN, 500);
        new SignInTask((NetCallback) callback).runPost();
        // A 500 status arrives as an ErrorMessage whose message is HTTP followed by the code.
        assertEquals("HTTP 500", ((ErrorMessage) await()).getMessage());

        // Cleared first, else await would return the previous ErrorMessage at once.
        result.set(null);
        // A body that is not JSON still ends in onFailure rather than onSuccess.
        server.answer(SIGN, "<html>");
        new SignInTask((NetCallback) callback).runPost();
        assertTrue(await() instanceof ErrorMessage);
    }

    @Test public void taskApiSendsUnsuccessfulBeanToOnErrorWithItsMsg() throws Exception {
        // A ret of 0 makes the bean unsuccessful, and TaskApi then passes its msg string to
        // onError instead of the bean.
        server.answer(SIGN, "{\"ret\":0,\"msg\":\"already signed\"}");
        TaskApi.fetchSignIn(new ResultCallback<SignInBean>() {
            @Override public void onSuccess(SignInBean bean) { result.set(bean); }
            @Override public void onError(String error) { result.set(error); }
        });
        assertEquals("already signed", await());
    }

    @SuppressWarnings("unchecked")
    @Test public void stringTaskDeliversRawBody() throws Exception {
        new StringFetchRequest((NetCallback) callback).runPost();
        // The body is compared as text, decoded as UTF-8, with the file the server serves for this
        // request.
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/server/data/v1_account_logout.json")), "UTF-8"), await());
    }
}
