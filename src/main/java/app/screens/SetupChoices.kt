package app.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.reminders2.ItemLabelLambda
import app.reminders2.ValueUpdateLambda

// The setup dose blocks' chip labels and state setters (DoseScreenSection kinds 3 and 4).
@Suppress("UNCHECKED_CAST")
fun ChoiceLabel(kind: Int) = ItemLabelLambda(kind) as (Any?) -> String

@Suppress("UNCHECKED_CAST")
fun SetStateAction(state: MutableState<String>, kind: Int) = ValueUpdateLambda(state as MutableState<Any?>, kind)

/** Stores a picked date-time in [state] (kinds 4: next dose, 5: on the dose since, 6: plan form next dose). */
class SetLongStateAction(private val state: MutableLongState, private val kind: Int) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        state.longValue = millis
    }
}
