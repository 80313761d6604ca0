package app.reminders2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavHostController
import assistant.tools.ClaudeClient
import com.valtafen.glpjourney.data.ChatMessage
import com.valtafen.glpjourney.data.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The coach screen's entry for callers that pass the composer by hand, and its send action. */
object CoachScreenKt {
    private val content: @Composable (NavHostController) -> Unit = { CoachContent(it) }

    @JvmStatic
    fun CoachScreen(navController: NavHostController, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(navController, composer, changed)
    }

    /**
     * Stores [text] as the user's message, clears the input and shows the typing row while the
     * coach answers on the IO dispatcher; the reply, or the error, is stored as the coach's message.
     */
    @JvmStatic
    fun sendMessage(scope: CoroutineScope, typing: MutableState<Boolean>, input: MutableState<String>, context: Context, text: String) {
        val prompt = text.trim()
        Repository.update { it.copy(chat = it.chat + ChatMessage("user", prompt)) }
        input.value = ""
        typing.value = true
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            val result = withContext(Dispatchers.IO, AskClaudeCoroutine(context, prompt, null) as suspend CoroutineScope.() -> Any?) as Result<ClaudeClient.Reply>
            // What the coach's tools changed comes first, one line each, then its answer.
            val reply = result.fold({ (it.actions + it.text).filter(String::isNotBlank).joinToString("\n") }, { "⚠️ " + (it.message ?: it.toString()) })
            Repository.update { it.copy(chat = it.chat + ChatMessage("assistant", reply)) }
            typing.value = false
        }
    }
}
