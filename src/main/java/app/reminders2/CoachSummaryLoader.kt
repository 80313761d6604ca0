package app.reminders2

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads a list on Dispatchers.IO and writes it into [listState]. */
class CoachSummaryLoader(
    private val context: Context,
    private val listState: MutableState<List<*>>,
) {
    /**
     * withContext returns the list to the caller's dispatcher, so listState is only written there,
     * never on an IO thread.
     */
    suspend fun load() {
        listState.value = withContext(Dispatchers.IO) {
            app.reminders2.coach.CoachContext.buildCoachSummaryLocal(context)
        }
    }
}
