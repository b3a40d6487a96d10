package com.drabenex.xmediator.core.domain.rewarded

/** Adapter-level reward callback: the network tells the SDK the user earned the reward. */
fun interface RewardListener {
    fun onEarnedReward()
}
