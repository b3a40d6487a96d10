/*
 * Declares the Room database for waterfall data. It exposes a WaterfallDao and holds a static
 * converter and a mutable static instance slot shared across callers.
 */
package com.drabenex.xmediator.core.infrastructure.room;

import androidx.room.RoomDatabase;

import com.weldedor.android.xmediator.core.internal.WaterfallDao;
import com.weldedor.android.xmediator.core.internal.XMediatorConverter;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class XMediatorDatabase extends RoomDatabase {
    public static XMediatorDatabase instance;

    public static final XMediatorConverter converter = new XMediatorConverter();

    static {
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }

    public abstract WaterfallDao waterfallDao();
}
