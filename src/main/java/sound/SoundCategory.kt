package sound

/** Grid section a sound belongs to. */
enum class SoundCategory { AMBIENT, NOISE, TONE }
