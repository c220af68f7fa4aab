package clock

interface ClockSource {
    fun currentTimeMillis(): Long
}
