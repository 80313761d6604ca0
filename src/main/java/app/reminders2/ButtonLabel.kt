package app.reminders2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Button content whose text follows [state]: kind 0 a loaded status, 1 a set of granted permissions, else a visibility flag. */
fun ButtonLabel(state: State<*>, kind: Int): @Composable RowScope.() -> Unit = {
    val text: String = when (kind) {
        // Kind 0 needs a nullable value. null means nothing has been loaded yet.
        0 -> if (state.value == null) "Check in" else "Refresh"
        // Kind 1 needs a Set value. Any other type throws ClassCastException here.
        1 -> if ((state.value as Set<*>).isEmpty()) "Connect" else "Permissions"
        else -> if (state.value as Boolean) "Hide" else "Show"
    }
    Text(text = text)
}
