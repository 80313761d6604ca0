/*
 * Stores the value a control reports into one MutableState, converting only for variant 24, which
 * formats a Double with InputFields.format; variant 1 stores a Boolean, and every other variant
 * casts to String and stores it.
 */
package app.reminders2

import androidx.compose.runtime.MutableState

class ValueUpdateLambda(private val state: MutableState<Any?>, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (variant) {
            0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                val text = p as String
                state.value = text
            }
            1 -> {
                val checked = p as Boolean
                ToggleFields.choices
                state.value = checked
            }
            24 -> state.value = InputFields.format(p as Double)
            else -> {
                val text = p as String
                InputFields.choices
                state.value = text
            }
        }
    }
}
