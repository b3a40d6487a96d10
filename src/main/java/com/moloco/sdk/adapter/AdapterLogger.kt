package com.moloco.sdk.adapter

/** How a mediation adapter logs: its tag, and whether it is a debug build. */
class AdapterLogger(val TAG: String, val isDebugBuild: Boolean)
