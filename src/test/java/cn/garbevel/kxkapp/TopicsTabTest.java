/*
 * Opens the topics tab of the main screen and checks its three tabs and their feed requests
 * through the server's request log. A tab switch is then checked through the events in the collect
 * library's cache.
 */
package cn.garbevel.kxkapp;

import static cn.garbevel.kxkapp.Screens.await;
import static cn.garbevel.kxkapp.Screens.server;
import static cn.garbevel.kxkapp.Screens.tap;
import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.garbevel.kxkapp.main.MainActivity;
import cn.lanvabex.lib.collect.cache.CollectCache;
import cn.lanvabex.lib.collect.db.CollectInfo;
import server.LocalServer;

/** The topics tab: three topic feeds, and page end and start reported on each switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XngApplication.class)
public class TopicsTabTest {
    /**
     * The same album path as the video feed; topic_id and topic_name tell the feeds apart.
     */
    private static final String ALBUMS = "/v1/fireAlbum/pageFireAlbums";

    @BeforeClass public static void up() throws Exception { Screens.startServer(); }

    @AfterClass public static void down() { server.stop(); }

    @Rule public final ExternalResource device = Screens.device();

    private static List<String> topicsAsked() {
        List<String> topics = new ArrayList<>();
        // Id and name are joined without a separator, so topic 8 named health becomes 8health.
        for (LocalServer.Received r : server.requests(ALBUMS)) topics.add(r.params.get("topic_id") + r.params.get("topic_name"));
        return topics;
    }

    /** The collect library's events about this page, wherever they are (pending or stored). */
    private static List<String> pageEvents() {
        CollectCache cache = CollectCache.getInstance();
        // Saving before clearing moves pending events into storage instead of dropping them.
        cache.saveToDatabase();
        cache.clearPending();
        List<String> events = new ArrayList<>();
        for (CollectInfo info : cache.getCollectInfoSince(Long.MAX_VALUE)) {
            // Only events whose params mention entertainmentPage count, and their codes are kept
            // in order.
            if (info.params.contains("entertainmentPage")) events.add(info.eventCode);
        }
        return events;
    }

    @Test public void threeTopicFeedsAndEachSwitchReportsPageEndAndStart() {
        MainActivity main = Screens.startMain();
        // ll_task is the entry that opens the topics tab.
        tap(main.findViewById(R.id.ll_task));
        XTabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        await(() -> tabs.getChildCount() == 3);
        assertEquals("热门", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("健康", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("舞蹈", ((TextView) tabs.getChildAt(2)).getText().toString());
        // Topic 8, the second tab's feed, is asked for before any tab is tapped.
        await(() -> topicsAsked().contains("8health"));

        tap(tabs.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        await(() -> topicsAsked().contains("5squareDancing"));
        // Each pageEvents call first moves pending events into storage, so events reported between
        // rounds are picked up too.
        await(() -> pageEvents().contains("page_end") && pageEvents().contains("page_start"));
    }
}
