/*
 * Creates the Room database, the sound catalog, the mixer engine, the repositories, the settings
 * reader and the controller holder once, in onCreate, and keeps them as lateinit fields that other
 * components read. Both repositories share the one database, and the preferences repository also
 * gets billingStore. Reading any of these fields before onCreate has run throws
 * UninitializedPropertyAccessException.
 */
package com.evdatec.frequencysleep

import android.app.Application
import androidx.room.Room
import app.data.PreferencesRepository
import app.mixer.ControllerHolder
import app.mixer.SoundMixer
import app.paywall.SettingsReader
import app.paywall.billingStore
import app.storage.mix.MixRepository
import com.evdatec.frequencysleep.data.local.AppDatabase
import sound.SoundCatalog

/** Builds the app's objects once per process; MainActivity and PlaybackService take them from here. */
class FrequencySleepApp : Application() {
    lateinit var database: AppDatabase
    lateinit var catalog: SoundCatalog
    lateinit var mixerEngine: SoundMixer
    lateinit var mixRepository: MixRepository
    lateinit var preferencesRepository: PreferencesRepository
    lateinit var settingsReader: SettingsReader
    lateinit var controllerHolder: ControllerHolder

    override fun onCreate() {
        super.onCreate()
        database = Room.databaseBuilder(this, AppDatabase::class.java, "frequency_sleep.db").build()
        catalog = SoundCatalog()
        // The mixer engine takes the catalog, so the catalog must be assigned first.
        mixerEngine = SoundMixer(this, catalog)
        mixRepository = MixRepository(database)
        preferencesRepository = PreferencesRepository(database, billingStore)
        settingsReader = SettingsReader(this)
        controllerHolder = ControllerHolder(this)
    }
}
