package sh.measure.android.okhttp

import okhttp3.EventListener

/** Collects the events of OkHttp calls; [register] starts the collection. */
internal abstract class OkHttpEventCollector : EventListener() {
    abstract fun register()
}
