// Stand-in for Compose's PointerInputChangeEventProducer: t = produce (the event's changes by pointer id), f = the previous changes.
package g

class a_2 {
    val f = j.m_2()

    fun t(event: A.A_2, positionSource: u0.s_2): n0.k_2 {
        val changes = j.m_2()
        for (change in event.a) {
            changes.put(change.a, change)
            f.put(change.a, change)
        }
        return n0.k_2(changes)
    }
}
