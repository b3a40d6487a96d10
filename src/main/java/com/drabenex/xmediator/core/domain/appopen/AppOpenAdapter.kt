/*
 * App-open adapters add nothing to the fullscreen adapter contract.
 */
package com.drabenex.xmediator.core.domain.appopen

import com.drabenex.xmediator.core.domain.mediation.adapters.FullscreenAdapter

interface AppOpenAdapter : FullscreenAdapter
