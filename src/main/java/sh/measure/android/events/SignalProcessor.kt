package sh.measure.android.events

/** Takes the events the SDK collects, with the time they happened. */
internal interface SignalProcessor {
    fun <T> track(data: T, timestamp: Long, type: EventType, isSampled: Boolean)
}
