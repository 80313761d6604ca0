package com.valtafen.glpjourney

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.dashboard.ComposableSingletons
import com.valtafen.glpjourney.data.Repository

/** The launcher: loads the app's data, then shows the composable root (theme around the start screen). */
class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Repository.init(this)
        setContent {
            @Suppress("UNCHECKED_CAST")
            (ComposableSingletons.content2 as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
        }
    }
}
