package app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.reminders2.CoachScreenKt
import kotlinx.coroutines.CoroutineScope

/** Questions offered on the empty coach chat. */
val suggestedQuestions = listOf(
    "How am I doing so far?",
    "What dose should I take next?",
    "Remind me to weigh in every Monday at 7am",
    "Put my next dose on my calendar",
)

/** A suggested question's chip: sends the question as if it were typed. */
class AskSuggestionAction(
    private val scope: CoroutineScope,
    private val typing: MutableState<*>,
    private val input: MutableState<*>,
    private val context: Context,
    private val question: String,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() =
        CoachScreenKt.sendMessage(scope, typing as MutableState<Boolean>, input as MutableState<String>, context, question)
}
