package app.screens

import androidx.compose.runtime.MutableState

/** Opens the dialog that [state] shows: the dose card's "Log dose" ([code] 1) and the recommendation's apply button (8). */
class StateAction(
    private val state: MutableState<in Boolean>,
    private val code: Int,
) : () -> Unit {

    override fun invoke() {
        state.value = true
    }
}
