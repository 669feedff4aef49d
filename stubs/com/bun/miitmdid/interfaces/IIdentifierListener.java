// Stand-in for the MSA OAID SDK's listener (com.bun.miitmdid): only the member the app implements.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
