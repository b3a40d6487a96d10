package com.ironsource.adapters.custom.moloco

import com.moloco.sdk.adapter.AdapterLogger
import java.util.concurrent.atomic.AtomicBoolean

/** The Moloco custom adapters' log. */
internal val logger = AdapterLogger(TAG = "MolocoCustomAdapter", isDebugBuild = false)

/** Set once the Moloco SDK has initialised; later inits report success at once. */
internal val isMolocoSdkInitialized = AtomicBoolean(false)
