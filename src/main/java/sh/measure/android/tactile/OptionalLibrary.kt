/*
 * Each entry's ordinal indexes one disabled flag in the guard's array.
 */
package sh.measure.android.tactile

/**
 * Optional libraries whose integrations can be switched off independently.
 */
internal enum class OptionalLibrary {
    COMPOSE,
    OKHTTP,
    FRAGMENT,
    NAVIGATION,
    WORK_MANAGER,
}
