/*
 * Runs PreferencesRepository against a real Room database and a file-backed DataStore under
 * Robolectric. It checks the default preferences when no row exists, that channel volumes saved
 * through MixRepository appear in lastVolumes, and that setLastMixIds stores the raw string under
 * lastMixIdsKey.
 */
package app.data

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.mixer.MixChannel
import app.storage.mix.MixRepository
import app.storage.mix.UserPreferencesEntity
import com.evdatec.frequencysleep.data.local.AppDatabase
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesRepositoryTest {
    @Test
    fun defaultWhenAbsentVolumesAndLastMixIds() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = Room.databaseBuilder(context, AppDatabase::class.java, "frequency_sleep.db").build()
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "test.preferences_pb") }
        val repository = PreferencesRepository(database, store)
        // With no user_preferences row, the flow yields id 0, 15 timer minutes and volume 0.85.
        assertEquals(UserPreferencesEntity(0, 15, 0.85f), repository.flow.first())
        // Only the volume reaches lastVolumes; the map is keyed by sound id and leaves out the
        // enabled flag.
        MixRepository(database).saveChannels(listOf(MixChannel("rain", 0.3f, true)))
        assertEquals(mapOf("rain" to 0.3f), repository.lastVolumes.first())
        repository.setLastMixIds("rain,wind")
        assertEquals("rain,wind", store.data.first()[lastMixIdsKey])
        database.close()
    }
}
