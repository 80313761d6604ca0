package screens

import androidx.compose.runtime.MutableState
import app.reminders2.DeletePhotoAction

/** Photo viewer's delete action (kind 1: file and record). */
typealias PhotoActionLambda = DeletePhotoAction

/** Closes a dialog by clearing the state that holds what it shows (kind 6: the opened photo). */
class StateActionLambda(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}
