package app.reminders2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the status off the main thread into [resultState], then clears [flagState]. */
suspend fun loadStatusJob(context: Context, resultState: MutableState<String?>, flagState: MutableState<Boolean>) {
    // Only loadStatus runs on the IO dispatcher. The state writes below run back in the caller's
    // context.
    val status = withContext(Dispatchers.IO) {
        loadStatus(context)
    }
    resultState.value = status
    // Cleared after the result is stored, so the label never shows idle with stale data.
    flagState.value = false
}
