/*
 * MiitHelper's getDeviceIds must pass the OAID reported by MdidSdkHelper to the callback given to
 * the constructor and also keep it for getOaid.
 */
package cn.garbevel.kxkapp.utils;

import static org.junit.Assert.assertEquals;

import com.bun.miitmdid.core.MdidSdkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiitHelperTest {
    @Test
    public void oaidFromTheDeviceServiceIsKeptAndHandedOn() {
        String[] got = new String[1];
        MiitHelper helper = new MiitHelper(oaid -> got[0] = oaid);
        helper.getDeviceIds(RuntimeEnvironment.getApplication());
        assertEquals(MdidSdkHelper.OAID, got[0]);
        assertEquals(MdidSdkHelper.OAID, helper.getOaid());
    }
}
