package app.reminders2

import com.valtafen.glpjourney.data.AppData

/** A tracking switch: index 1 turns calorie tracking on or off, index 0 exercise tracking. */
class ToggleSettingLambda(private val index: Int, private val checked: Boolean) : (AppData) -> AppData {
    override fun invoke(data: AppData): AppData = data.copy(
        settings = if (index == 1) data.settings.copy(trackCalories = checked) else data.settings.copy(trackExercise = checked)
    )
}
