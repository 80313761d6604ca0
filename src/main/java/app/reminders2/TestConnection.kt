package app.reminders2

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Settings' "Test": asks the coach for a one-line greeting and shows it, or the error, in [status]. */
class TestConnection(
    private val status: MutableState<String?>,
    continuation: Continuation<*>?,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        status.value = withContext(Dispatchers.IO, AiGreetingCoroutine(context, null) as suspend CoroutineScope.() -> Any?) as String
    }
}
