package components

import androidx.compose.runtime.MutableIntState

/** Click of a tab in a tab row: makes [index] the selected one. */
class SelectIndexLambda(
    private val index: Int,
    private val selected: MutableIntState,
) : () -> Unit {

    override fun invoke() {
        selected.intValue = index
    }
}
