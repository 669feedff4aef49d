/*
 * Drives the video tab of the main screen, whose album list is served from the data file by
 * default. The list is read through its adapter and the playing video through Jzvd.CURRENT_JZVD.
 * Loading is read through the refresh layout's state, and the reward ad through the play_time key.
 * Paging is a smooth scroll with the looper clock run forward.
 */
package cn.garbevel.kxkapp;

import static cn.garbevel.kxkapp.Screens.await;
import static cn.garbevel.kxkapp.Screens.server;
import static cn.garbevel.kxkapp.Screens.tap;
import static cn.garbevel.kxkapp.Screens.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.garbevel.kxkapp.main.MainActivity;
import cn.jzvd.Jzvd;
import lib.base.data.kv.KvHelper;

/** The video tab: albums from the server, autoplay and paging, like, empty view, load-more, reward ad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XngApplication.class)
public class VideoFeedTest {
    private static final String ALBUMS = "/v1/fireAlbum/pageFireAlbums";
    /**
     * An answer with ret 1 and an empty list, used both for the empty view and for the end of
     * load-more.
     */
    private static final String EMPTY = "{\"ret\":1,\"msg\":\"ok\",\"data\":{\"list\":[]}}";
    private RecyclerView list;
    private SmartRefreshLayout refresh;

    @BeforeClass public static void up() throws Exception { Screens.startServer(); }

    @AfterClass public static void down() { server.stop(); }

    @Rule public final ExternalResource device = Screens.device();

    /**
     * Restored before each test, because several tests replace it on the server the class shares.
     */
    @Before public void reset() throws Exception { server.answer(ALBUMS, Screens.data("v1_fireAlbum_pageFireAlbums.json")); }

    /**
     * The fields are filled only here, so each test calls open before it uses list or refresh.
     */
    private void open() {
        MainActivity main = Screens.startMain();
        list = main.findViewById(R.id.recycler_view);
        refresh = main.findViewById(R.id.smart_refresh_view);
    }

    private View player(int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null while the item at that position has no view holder.
        return holder == null ? null : holder.itemView.findViewById(R.id.cover_player_jz);
    }

    private void pageTo(int position) {
        list.smoothScrollToPosition(position);
        // 20 steps of 100 ms move the looper clock 2 s for the scroll to settle.
        for (int i = 0; i < 20; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test public void refreshShowsAlbumsStartsFirstVideoPagesToNextAndLikes() {
        open();
        await(() -> player(0) != null && Jzvd.CURRENT_JZVD == player(0));
        assertEquals("2", server.requests(ALBUMS).get(0).params.get("topic_id"));
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("视频 1", text(item, R.id.video_title));
        assertEquals("@作者", text(item, R.id.tv_name));
        assertEquals("12", text(item, R.id.favor_count));

        ImageView like = item.findViewById(R.id.favor_img);
        // A like adds one to the count and turns the icon on. A second tap takes both back: 12,
        // then 13, then 12.
        tap(like);
        assertEquals("13", text(item, R.id.favor_count));
        assertEquals(R.drawable.icon_favor_on, shadowOf(like.getDrawable()).getCreatedFromResId());
        tap(like);
        assertEquals("12", text(item, R.id.favor_count));
        assertEquals(R.drawable.icon_favor_off, shadowOf(like.getDrawable()).getCreatedFromResId());

        pageTo(1);
        assertSame(player(1), Jzvd.CURRENT_JZVD);
    }

    @Test public void emptyReplyShowsEmptyViewWhoseTapReloads() throws Exception {
        server.answer(ALBUMS, EMPTY);
        open();
        View empty = list.getRootView().findViewById(R.id.tv_empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        server.answer(ALBUMS, Screens.data("v1_fireAlbum_pageFireAlbums.json"));
        tap(empty);
        // The default data file holds two albums, so the reload is done when the count reaches 2.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test public void failedFirstLoadEndsTheRefreshAndShowsTheEmptyView() {
        // ret 0 is a failed answer. The refresh must still return to None and the empty view show.
        server.answer(ALBUMS, "{\"ret\":0,\"msg\":\"busy\"}");
        int sent = server.requests(ALBUMS).size();
        open();
        View empty = list.getRootView().findViewById(R.id.tv_empty);
        await(() -> server.requests(ALBUMS).size() > sent && refresh.getState() == RefreshState.None);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test public void loadMoreAppendsThenEnds() {
        open();
        await(() -> list.getAdapter().getItemCount() == 2);
        // The same two-album answer is served again, so one load-more takes the count from 2 to 4.
        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 4 && refresh.getState() == RefreshState.None);

        server.answer(ALBUMS, EMPTY);
        refresh.autoLoadMore();
        await(() -> refresh.getState() == RefreshState.None);
        assertEquals(4, list.getAdapter().getItemCount());
        // After an empty page, the layout refuses further load-more.
        assertFalse(refresh.autoLoadMore());
    }

    @Test public void everySixthPageChangePlaysARewardAdWhenMoneyIsShown() {
        KvHelper.put("base_is_show_money", true);
        open();
        await(() -> player(0) != null && Jzvd.CURRENT_JZVD == player(0));
        // For i from 1 to 5, i % 2 pages to 1, 0, 1, 0, 1: five page changes, which leave
        // play_time at 0. The pageTo(0) that follows is the sixth.
        for (int i = 1; i <= 5; i++) pageTo(i % 2);
        assertEquals(0L, KvHelper.getLong("play_time"));
        pageTo(0);
        assertNotEquals(0L, KvHelper.getLong("play_time"));
    }
}
