package sound

/** Which icon a sound's card shows (see app.mixer2.iconFor). */
enum class SoundIcon { RAIN, BROWN, WHITE, LIGHT_RAIN, OCEAN, THUNDER, WIND, FAN, CREEK, CABIN, CRICKETS, FIRE, PINK, TONE, TONE_432, TONE_528 }
