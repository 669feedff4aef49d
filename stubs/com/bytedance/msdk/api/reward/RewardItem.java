// Stand-in for com.bytedance.msdk.api.reward.RewardItem of the Gromore ad SDK: the reward verification, whose
// custom data carries the trans id under "transId".
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    Map<String, Object> getCustomData();
}
