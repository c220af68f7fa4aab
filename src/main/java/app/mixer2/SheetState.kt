/*
 * Sheet, dialog, message and busy flags the mixer screen lays over its combined state.
 */
package app.mixer2

data class SheetState(
    val showPaywall: Boolean,
    val paywallReason: PaywallReason,
    val showTimer: Boolean,
    val showMixes: Boolean,
    val showSave: Boolean,
    val message: String?,
    val busy: Boolean,
    val lastTimerMinutes: Int?,
)
