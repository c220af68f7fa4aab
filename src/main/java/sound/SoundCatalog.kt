/*
 * Keeps a fixed, ordered list of 23 sounds built from raw audio resources and finds one by id with
 * a linear scan. Nothing is loaded or played here: each Sound only carries its resource id,
 * category, tier flag, icon and a default volume for whatever code plays it.
 */
package sound

import com.evdatec.frequencysleep.R

class SoundCatalog {
    /**
     * Only the first three entries have isPro false. All ten tone entries share SoundCategory.TONE
     * and a 0.28f default, and TONE_432 and TONE_528 are the only tone icons that differ from
     * TONE. List order is kept as written, and ids must stay unique because findById returns the
     * first match.
     */
    val sounds: List<Sound> = listOf(
        Sound("deep_rain", "Deep Rain", "Soft, looping rainfall", SoundCategory.AMBIENT, false, R.raw.ambient_deep_rain, SoundIcon.RAIN, 0.70f),
        Sound("brown_noise", "Brown Noise", "Low, warm static", SoundCategory.NOISE, false, R.raw.noise_brown, SoundIcon.BROWN, 0.55f),
        Sound("white_noise", "White Noise", "Bright, even mask", SoundCategory.NOISE, false, R.raw.noise_white, SoundIcon.WHITE, 0.42f),
        Sound("light_rain", "Light Rain", "Sparse drops on a roof", SoundCategory.AMBIENT, true, R.raw.ambient_light_rain, SoundIcon.LIGHT_RAIN, 0.68f),
        Sound("soft_ocean", "Soft Ocean", "Slow shoreline wash", SoundCategory.AMBIENT, true, R.raw.ambient_soft_ocean, SoundIcon.OCEAN, 0.65f),
        Sound("distant_thunder", "Distant Thunder", "Low rumbles on the horizon", SoundCategory.AMBIENT, true, R.raw.ambient_distant_thunder, SoundIcon.THUNDER, 0.50f),
        Sound("night_wind", "Night Wind", "Soft gusts through trees", SoundCategory.AMBIENT, true, R.raw.ambient_night_wind, SoundIcon.WIND, 0.58f),
        Sound("box_fan", "Box Fan", "Steady bedroom fan", SoundCategory.NOISE, true, R.raw.noise_box_fan, SoundIcon.FAN, 0.60f),
        Sound("creek", "Creek", "Small stream over stones", SoundCategory.AMBIENT, true, R.raw.ambient_creek, SoundIcon.CREEK, 0.62f),
        Sound("cabin_hum", "Cabin Hum", "Airplane-cabin drone", SoundCategory.NOISE, true, R.raw.noise_cabin_hum, SoundIcon.CABIN, 0.48f),
        Sound("night_crickets", "Night Crickets", "Warm evening field", SoundCategory.AMBIENT, true, R.raw.ambient_night_crickets, SoundIcon.CRICKETS, 0.45f),
        Sound("campfire", "Campfire", "Low crackle and ember bed", SoundCategory.AMBIENT, true, R.raw.ambient_campfire, SoundIcon.FIRE, 0.55f),
        Sound("pink_noise", "Pink Noise", "Even, sleep-friendly hiss", SoundCategory.NOISE, true, R.raw.noise_pink, SoundIcon.PINK, 0.50f),
        Sound("tone_174", "174Hz Tone", "Foundation bed", SoundCategory.TONE, true, R.raw.tone_174hz, SoundIcon.TONE, 0.28f),
        Sound("tone_285", "285Hz Tone", "Warm healing bed", SoundCategory.TONE, true, R.raw.tone_285hz, SoundIcon.TONE, 0.28f),
        Sound("tone_396", "396Hz Tone", "Release and ground", SoundCategory.TONE, true, R.raw.tone_396hz, SoundIcon.TONE, 0.28f),
        Sound("tone_417", "417Hz Tone", "Clearing change", SoundCategory.TONE, true, R.raw.tone_417hz, SoundIcon.TONE, 0.28f),
        Sound("tone_432", "432Hz Tone", "Natural concert pitch", SoundCategory.TONE, true, R.raw.tone_432hz, SoundIcon.TONE_432, 0.28f),
        Sound("tone_528", "528Hz Tone", "Love and transformation", SoundCategory.TONE, true, R.raw.tone_528hz, SoundIcon.TONE_528, 0.28f),
        Sound("tone_639", "639Hz Tone", "Connection", SoundCategory.TONE, true, R.raw.tone_639hz, SoundIcon.TONE, 0.28f),
        Sound("tone_741", "741Hz Tone", "Clarity and expression", SoundCategory.TONE, true, R.raw.tone_741hz, SoundIcon.TONE, 0.28f),
        Sound("tone_852", "852Hz Tone", "Intuition", SoundCategory.TONE, true, R.raw.tone_852hz, SoundIcon.TONE, 0.28f),
        Sound("tone_963", "963Hz Tone", "Stillness", SoundCategory.TONE, true, R.raw.tone_963hz, SoundIcon.TONE, 0.28f),
        )

    init {
        // Ids of the sounds available without the pro tier
        sounds.filter { !it.isPro }.map { it.id }.toSet()
    }

    /**
     * Compares ids with String ==, so the match is case-sensitive: deep_rain finds Deep Rain, but
     * Deep_Rain returns null after scanning all 23 entries.
     */
    fun findById(id: String): Sound? = sounds.firstOrNull { it.id == id }
}
