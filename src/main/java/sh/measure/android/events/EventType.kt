package sh.measure.android.events

/** The kind of a tracked event. */
internal enum class EventType {
    EXCEPTION,
}
