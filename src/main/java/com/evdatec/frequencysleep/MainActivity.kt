/*
 * Builds a MixerViewModel from the objects held by FrequencySleepApp. The factory's initializer
 * runs only when the provider holds no MixerViewModel for this activity yet, so a configuration
 * change reuses the existing one.
 */
package com.evdatec.frequencysleep

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.mixer2.MixerApp
import app.mixer2.MixerViewModel

/** The start: shows the mixer screen with a view model made of the process's objects. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException unless the process's Application is a FrequencySleepApp.
        val app = application as FrequencySleepApp
        val factory = viewModelFactory {
            initializer {
                MixerViewModel(app.catalog, app.mixerEngine, app.mixRepository, app.preferencesRepository, app.settingsReader, app.controllerHolder)
            }
        }
        val viewModel = ViewModelProvider(this, factory)[MixerViewModel::class.java]
        setContent { MixerApp(viewModel) }
    }
}
