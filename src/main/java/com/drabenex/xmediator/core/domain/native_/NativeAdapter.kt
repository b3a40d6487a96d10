package com.drabenex.xmediator.core.domain.native_

import com.drabenex.xmediator.core.domain.mediation.adapters.LoadableAdapter

interface NativeAdapter : LoadableAdapter
