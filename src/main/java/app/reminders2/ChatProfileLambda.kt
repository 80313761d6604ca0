/*
 * Callable with two behaviours picked by a mode that each public constructor sets: mode 0 fills a
 * lazy list with the chat, and mode 1 maps AppData to a copy whose profile is rebuilt from text
 * fields. The private fields carry different states in each mode, so each cast below is valid only
 * for the mode that set it.
 */
package app.reminders2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.valtafen.glpjourney.data.AppData
import kotlinx.coroutines.CoroutineScope

class ChatProfileLambda private constructor(
    private val mode: Int,
    private val dataOrName: MutableState<*>,
    private val scopeOrGoal: Any?,
    private val contextOrStart: Any?,
    private val typingOrFeet: MutableState<*>,
    private val inputOrInches: MutableState<*>,
) : (Any?) -> Any? {

    constructor(
        data: MutableState<AppData>,
        scope: CoroutineScope,
        context: Context,
        typing: MutableState<Boolean>,
        input: MutableState<*>,
    ) : this(0, data, scope, context, typing, input)

    constructor(
        name: MutableState<String>,
        feet: MutableState<String>,
        inches: MutableState<String>,
        goal: MutableState<String>,
        start: MutableState<String>,
    ) : this(1, name, goal, start, feet, inches)

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val scope = p1 as LazyListScope
            // The welcome item goes first, and only while the chat is empty.
            if ((dataOrName.value as AppData).chat.isEmpty()) {
                scope.item { ChatWelcome(scopeOrGoal as CoroutineScope, contextOrStart as Context, typingOrFeet, inputOrInches) }
            }
            val chat = (dataOrName.value as AppData).chat
            scope.items(chat) { message -> ChatBubble(message) }
            if (typingOrFeet.value as Boolean) scope.item { TypingIndicator() }
            Unit
        }
        else -> {
            val data = p1 as AppData
            // Height in inches is inches plus feet × 12, with inches defaulting to 0 and feet to
            // 5, and commas read as decimal points. Example: feet "5" and inches "7,5" give 67.5.
            // A start weight that does not parse keeps the old one, while a goal that does not
            // parse becomes null. Arguments are positional, so their order must match the
            // profile's.
            data.copy(
                profile = data.profile.copy(
                    (dataOrName.value as String).trim(),
                    ((inputOrInches.value as String).replace(',', '.').toDoubleOrNull() ?: 0.0) + ((typingOrFeet.value as String).toIntOrNull() ?: 5) * 12,
                    ((contextOrStart as MutableState<*>).value as String).replace(',', '.').toDoubleOrNull() ?: data.profile.startWeightLb,
                    ((scopeOrGoal as MutableState<*>).value as String).replace(',', '.').toDoubleOrNull(),
                )
            )
        }
    }
}
