// Stand-in for the MSA OAID SDK's id holder (com.bun.miitmdid): only the member the app calls.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
