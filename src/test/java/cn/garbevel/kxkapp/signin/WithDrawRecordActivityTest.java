/*
 * Drives the withdrawal record screen under Robolectric against LocalServer, which answers the
 * detail endpoint with whatever body was last set by answer. page builds those bodies and await
 * alternates real sleeps with main-looper idling, so network replies that are posted back to the
 * main thread get handled. The single test runs in order: a first page of 15 rendered with a label
 * per status, a refused load-more and its retry of the same page, a short page of 3 after which
 * loading more is refused, and finally an empty refresh that swaps the list for the empty view.
 */
package cn.garbevel.kxkapp.signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.utils.DateUtils;
import cn.talmevo.common.base.BaseApplication;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class WithDrawRecordActivityTest {
    private static final String DETAIL = "/kxk/withdraw/detail";
    private LocalServer server;
    private ActivityController<WithDrawRecordActivity> controller;

    @Before public void setUp() throws Exception { server = LocalServer.start(); }

    @After public void tearDown() {
        // controller stays null if the test fails before building the activity; the server is
        // stopped either way.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    /** n records of 1.5 yuan whose status goes 2, 1, 0, 2, ... */
    private static String page(int n) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // With i = 0, 1, 2, 3 the status is 2, 1, 0, 2; 15000 is the raw amount that the
            // screen must show as 1.5.
            rows.append(i > 0 ? "," : "").append("{\"amount\":15000,\"create_time\":1700000000000,\"remark\":\"微信提现\",\"status\":").append((2 - i % 3)).append("}");
        }
        // ret 1 is the success reply the screen accepts, while n = 0 gives an empty data array,
        // which the last step uses to reach the empty view.
        return "{\"ret\":1,\"msg\":\"ok\",\"data\":[" + rows + "]}";
    }

    /**
     * Up to 500 rounds: each sleeps 10 ms of real time so the server thread can answer, then
     * advances the paused main looper by 50 ms so posted and delayed work runs, giving about 5 s
     * before the timed-out failure.
     */
    private void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private String text(View row, int id) { return ((TextView) row.findViewById(id)).getText().toString(); }

    @Test public void recordsPageOnUntilAShortPageRetryAFailedPageAndShowTheEmptyView() {
        server.answer(DETAIL, page(15));
        controller = Robolectric.buildActivity(WithDrawRecordActivity.class).setup();
        WithDrawRecordActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_withdraw);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh);
        // The adapter count changes before layout happens, so the wait also needs the rows to
        // exist as children before their text can be read.
        await(() -> list.getAdapter().getItemCount() == 15 && list.getChildCount() > 2);
        assertEquals("1.5元", text(list.getChildAt(0), R.id.tv_money));
        assertEquals(DateUtils.formatDateTime(1700000000000L), text(list.getChildAt(0), R.id.tv_time));
        assertEquals("提现到账", text(list.getChildAt(0), R.id.tv_top_des));
        assertEquals("审核中", text(list.getChildAt(1), R.id.tv_top_des));
        assertEquals("会在1到3个工作日审核结束", text(list.getChildAt(1), R.id.tv_des));
        assertEquals("提现失败", text(list.getChildAt(2), R.id.tv_top_des));

        // A ret 0 reply makes the load-more fail; the wait needs one more request and the refresh
        // layout back in state None.
        server.answer(DETAIL, "{\"ret\":0,\"msg\":\"busy\"}");
        int before = server.requests(DETAIL).size();
        refresh.autoLoadMore();
        await(() -> server.requests(DETAIL).size() == before + 1 && refresh.getState() == RefreshState.None);
        server.answer(DETAIL, page(3));
        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 18);
        List<LocalServer.Received> sent = server.requests(DETAIL);
        // Both the refused request and its retry carry page_num 2, so a failed page does not move
        // the page counter forward.
        assertEquals("2", sent.get(sent.size() - 2).params.get("page_num"));
        assertEquals("2", sent.get(sent.size() - 1).params.get("page_num"));
        // The reply of 3 rows is shorter than the first page of 15, and after it autoLoadMore must
        // refuse to start.
        assertFalse(refresh.autoLoadMore());

        // The empty body is set before the refresh, and the wait lets the previous load-more
        // finish first.
        server.answer(DETAIL, page(0));
        await(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        await(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // An empty result hides the whole refresh layout, not only the list.
        assertEquals(View.GONE, refresh.getVisibility());
        activity.findViewById(R.id.navigation_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
