// Stand-in for com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull of the Gromore ad SDK: the request of an
// interstitial.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitialFull {
    public String userID;

    public static class Builder {
        private final GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull();

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return slot;
        }
    }
}
