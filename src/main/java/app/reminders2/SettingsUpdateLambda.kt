/*
 * Callable with two behaviours chosen by mode: mode 0 copies the source Uri into the target state
 * only when given true. Any other mode returns AppData with calorie and weekly exercise targets
 * parsed from the two text states.
 */
package app.reminders2

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.valtafen.glpjourney.data.AppData

class SettingsUpdateLambda(
    private val sourceOrCalories: MutableState<*>,
    private val targetOrProtein: MutableState<*>,
    private val mode: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            if (p1 as Boolean) (targetOrProtein as MutableState<Uri?>).value = sourceOrCalories.value as Uri?
            Unit
        }
        else -> {
            // Example: "" and "90" give null and 90.
            val data = p1 as AppData
            // A blank or invalid calorie target becomes null. Exercise minutes fall back to 150.
            data.copy(settings = data.settings.copy(dailyCalorieTarget = (sourceOrCalories.value as String).toIntOrNull(), weeklyExerciseMinutesTarget = (targetOrProtein.value as String).toIntOrNull() ?: 150))
        }
    }
}
