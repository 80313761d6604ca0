/*
 * Copies a ProfileFormValues into four form states; name, first item and count are always
 * overwritten, but weight is filled only while its field is blank.
 */
package app.reminders2

import androidx.compose.runtime.MutableState

class ProfileFormUpdater(
    private val nameState: MutableState<String>,
    private val firstItemState: MutableState<String>,
    private val countState: MutableState<String>,
    private val weightState: MutableState<String>,
) : (ProfileFormValues) -> Unit {
    override fun invoke(v: ProfileFormValues) {
        nameState.value = v.name
        // items must be non-empty, because first() throws NoSuchElementException otherwise.
        firstItemState.value = v.items.first()
        countState.value = v.count.toString()
        if (weightState.value.isBlank()) {
            val firstWeight = v.weights.firstOrNull()
            weightState.value = firstWeight?.let { formatDecimal(it) } ?: ""
        }
    }
}
