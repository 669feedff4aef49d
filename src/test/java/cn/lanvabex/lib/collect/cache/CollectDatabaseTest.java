/*
 * Rows with times 99, 100 and 101 are inserted. getListByTime(100) must return the two with time
 * at most 100, oldest first, and deleteListByTime(100) must remove those same two, report 2, and
 * leave only the row at 101.
 */
package cn.lanvabex.lib.collect.cache;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.lanvabex.lib.collect.db.CollectInfo;

@RunWith(RobolectricTestRunner.class)
public class CollectDatabaseTest {
    @Test
    public void queryAndDeleteShareTheBoundUpToAndIncludingT() {
        CollectDatabase db = CollectDatabase.getDatabase(RuntimeEnvironment.getApplication());
        // Clears any rows left by other tests so the sizes below count only these three.
        db.deleteListByTime(Long.MAX_VALUE);
        List<CollectInfo> rows = new ArrayList<>();
        for (long t = 99; t <= 101; t++) {
            CollectInfo info = new CollectInfo();
            info.eventCode = "e" + t;
            info.time = t;
            rows.add(info);
        }
        db.insertList(rows);
        List<CollectInfo> upTo = db.getListByTime(100);
        assertEquals(2, upTo.size());
        assertEquals("e99", upTo.get(0).eventCode);
        assertEquals(2, db.deleteListByTime(100));
        assertEquals("e101", db.getListByTime(Long.MAX_VALUE).get(0).eventCode);
    }
}
