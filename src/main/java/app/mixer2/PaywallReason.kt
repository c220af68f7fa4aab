package app.mixer2

/** Why the paywall opened: a locked sound, or a timer over 15 minutes. */
enum class PaywallReason { ProSound, ExtendedTimer }
