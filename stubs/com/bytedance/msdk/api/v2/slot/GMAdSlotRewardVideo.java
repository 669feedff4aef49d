// Stand-in for com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo of the Gromore ad SDK: the request of a reward video.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {
    public String userID;

    public static class Builder {
        private final GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo();

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return slot;
        }
    }
}
