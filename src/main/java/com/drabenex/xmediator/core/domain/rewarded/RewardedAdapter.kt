/*
 * Full-screen adapter whose rewardListener, when set, receives the earned reward.
 */
package com.drabenex.xmediator.core.domain.rewarded

import com.drabenex.xmediator.core.domain.mediation.adapters.FullscreenAdapter

interface RewardedAdapter : FullscreenAdapter {
    var rewardListener: RewardListener?
}
