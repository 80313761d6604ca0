package app.reminders2

import androidx.compose.runtime.MutableState
import com.valtafen.glpjourney.data.AppData
import com.valtafen.glpjourney.data.Repository

/** "Save targets": stores the daily calorie and weekly exercise targets typed in the two fields. */
class SaveTargetsLambda(
    private val calories: MutableState<Any?>,
    private val minutes: MutableState<Any?>,
    private val status: MutableState<Any?>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        Repository.update(SettingsUpdateLambda(calories, minutes, 1) as (AppData) -> AppData)
        status.value = "Targets saved."
    }
}
