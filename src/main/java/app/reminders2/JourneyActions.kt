package app.reminders2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** JourneyScreenContent's "Dose" switch: ValueUpdateLambda's Boolean variant. */
typealias CheckedChange = ValueUpdateLambda

/** JourneyScreenContent's buttons on one flag: code 10 flips show/hide, the others (2, 3, 9) close by clearing it. */
class StateClick(private val state: MutableState<Any?>, private val code: Int) : () -> Unit {
    override fun invoke() {
        state.value = code == 10 && !(state.value as Boolean)
    }
}

/** The toggle button of JourneyScreenContent kind 2, reached from there through [ToggleButton.render]. */
@Composable
fun ToggleButtonContent(checked: Boolean, onClick: () -> Unit) {
    FilledIconToggleButton(checked = checked, onCheckedChange = { onClick() }) {
        Icon(Icons.Filled.Check, contentDescription = "Done")
    }
}
