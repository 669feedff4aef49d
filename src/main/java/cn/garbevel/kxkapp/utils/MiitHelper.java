/*
 * Asks MdidSdkHelper for the device OAID, with this object registered as the result listener.
 * getDeviceIds starts the request. OnSupport later stores the OAID in the instance field and
 * passes it to the OaidCallback. The support flag and the last error code are static, so every
 * instance shares them.
 */
package cn.garbevel.kxkapp.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MiitHelper implements IIdentifierListener {

    public String oaid;

    /**
     * Starts true. It becomes false when InitSdk returns one of the listed codes, and OnSupport
     * overwrites it with the SDK's answer.
     */
    private static boolean isSupportOaid = true;
    /**
     * Stays 0 until getDeviceIds records one of the listed codes. The one-argument setter never
     * resets it, so an old code remains after a later OnSupport.
     */
    private static int errorCode = 0;
    private OaidCallback listener;

    public interface OaidCallback {
        void onOaid(@NonNull String oaid);
    }

    public MiitHelper(OaidCallback listener) {
        this.listener = listener;
    }

    private int CallFromReflect(Context cxt) {
        // InitSdk receives this object as its listener, and OnSupport is called on it.
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    public static String getErrorCode() {
        return String.valueOf(errorCode);
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static void setIsSupportOaid(boolean isSupportOaid) {
        MiitHelper.isSupportOaid = isSupportOaid;
    }

    @Override
    public void OnSupport(boolean b, IdSupplier ids) {
        // When no IdSupplier is given, the flag, the oaid field and the callback are all left
        // untouched, so the listener is never called for that request.
        if (ids == null) {
            return;
        }
        setIsSupportOaid(b);
        oaid = ids.getOAID();
        if (null != listener) {
            // The callback gets whatever getOAID returned, even though the parameter is marked
            // @NonNull.
            listener.onOaid(oaid);
        }
    }

    public String getOaid() {
        return oaid;
    }
    public void getDeviceIds(Context cxt) {
        try {
            System.currentTimeMillis();
            int errCode = CallFromReflect(cxt);
            System.currentTimeMillis();

            // Only these five codes change the static state. Any other return value leaves the
            // support flag and error code as they were.
            if (errCode == 1008612) {
                //厂商不支持
                setIsSupportOaid(false, errCode);
            } else if (errCode == 1008613) {
                //设备不支持
                setIsSupportOaid(false, errCode);
            } else if (errCode == 1008611) {
                //加载配置文件出错
                setIsSupportOaid(false, errCode);
            } else if (errCode == 1008614) {
                //结果延迟返回
                setIsSupportOaid(false, errCode);
            } else if (errCode == 1008615) {
                //反射调用出错
                setIsSupportOaid(false, errCode);
            }

            Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(errCode));
        } catch (Exception e) {
            Log.e(MiitHelper.class.getSimpleName(), "return value: " + e.toString());
        }
    }

    public static void setIsSupportOaid(boolean isSupportOaid, int errCode) {
        MiitHelper.isSupportOaid = isSupportOaid;
        MiitHelper.errorCode = errCode;
    }

}
