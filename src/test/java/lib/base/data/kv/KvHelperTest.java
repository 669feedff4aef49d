/*
 * KvHelper must return defaults for keys never written: 0, false, an empty string, contains false
 * and a null object. After each type is written it must read back the same. The named group
 * local_ab is kept apart from the default store.
 */
package lib.base.data.kv;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.talmevo.common.base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class KvHelperTest {
    @Test public void eachTypeReadsBackAsStored() {
        assertEquals(0, KvHelper.getInt("account_red_num"));
        assertFalse(KvHelper.getBoolean("user_agree_key"));
        assertEquals("", KvHelper.getString("userinfo_token"));
        assertFalse(KvHelper.contains("userinfo_token"));
        assertNull(KvHelper.get("local_ab", "local_ab_finish", HashMap.class));

        KvHelper.put("account_red_num", 150);
        // The (Object) casts go through the put overload that takes Object; 1L << 40 is beyond int
        // range, so a narrowed long would not match.
        KvHelper.put("userinfo_mid_l", (Object) Long.valueOf(1L << 40));
        KvHelper.put("user_agree_key", true);
        KvHelper.put("userinfo_token", (Object) "tok");
        KvHelper.encode("play_reward_ecpm", "12.5");
        KvHelper.putString("local_ab", "collect_type", "mode_now");
        KvHelper.put("local_ab", "local_ab_finish", Collections.singletonMap("exp", "v2"));

        assertEquals(150, KvHelper.getInt("account_red_num"));
        assertEquals(1L << 40, KvHelper.decodeLong("userinfo_mid_l"));
        assertTrue(KvHelper.getBoolean("user_agree_key"));
        assertEquals("tok", KvHelper.getString("userinfo_token"));
        assertTrue(KvHelper.contains("userinfo_token"));
        assertEquals("12.5", KvHelper.decodeString("play_reward_ecpm"));
        assertEquals("mode_now", KvHelper.getString("local_ab", "collect_type"));
        // collect_type was written only into the local_ab group, so the default store still has
        // nothing for it.
        assertEquals("", KvHelper.getString("collect_type"));
        // A map stored as an object is read back as a HashMap with the same entry.
        assertEquals("v2", KvHelper.get("local_ab", "local_ab_finish", HashMap.class).get("exp"));
    }
}
