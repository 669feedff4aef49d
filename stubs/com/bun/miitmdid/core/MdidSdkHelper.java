// Stand-in for the MSA OAID SDK (com.bun.miitmdid): a device service that answers at once with a
// fixed OAID. Only the members the app calls.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static final String OAID = "00000000-0000-4000-8000-000000000001";

    /**
     * Calls the listener synchronously, before returning, with the same fixed OAID on every
     * device, unlike the real service, which reports this device's own OAID.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return OAID;
            }
        });
        return 0;
    }
}
