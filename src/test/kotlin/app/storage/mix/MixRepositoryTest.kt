/*
 * Runs MixRepository against a real Room database under Robolectric. It checks that deleting one
 * mix removes that mix and its channels, while the other mix keeps its own.
 */
package app.storage.mix

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.mixer.MixChannel
import com.evdatec.frequencysleep.data.local.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MixRepositoryTest {
    private val database = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "frequency_sleep.db").build()
    private val repository = MixRepository(database)
    private val rain = MixChannel("rain", 0.5f, true)
    private val wind = MixChannel("wind", 0.25f, false)

    @After
    fun close() = database.close()

    @Test
    fun deletingMixDeletesItsChannelsOnly() = runBlocking {
        // "b" is saved before "a" so that the ordering check below means something.
        repository.saveMix("b", listOf(rain))
        repository.saveMix("a", listOf(wind))
        // The list comes back in name order, so "a" is first even though it was saved second.
        val (first, second) = repository.mixes.first()
        assertEquals("a", first.name)
        repository.deleteMix(first.id)
        assertEquals(listOf(second), repository.mixes.first())
        // Loading the deleted id gives an empty list rather than an error.
        assertEquals(emptyList<MixChannel>(), repository.loadMix(first.id))
        // The remaining mix still loads its own channel.
        assertEquals(listOf(rain), repository.loadMix(second.id))
    }
}
