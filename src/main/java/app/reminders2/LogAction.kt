/*
 * Turns the log screen's text fields into log records: each LogAction method parses its required
 * number first and returns before Repository is touched when parsing fails, while optional numbers
 * that fail to parse are stored as null. DoseScheduler instead hands its record to PlanActions and
 * reads the medication key from Repository.current when called, so a dose belongs to whichever
 * plan is current at that moment.
 */
package app.reminders2

import android.content.Context
import com.valtafen.glpjourney.data.DoseLog
import com.valtafen.glpjourney.data.ExerciseLog
import com.valtafen.glpjourney.data.FoodLog
import com.valtafen.glpjourney.data.MoodLog
import com.valtafen.glpjourney.data.PlanActions
import com.valtafen.glpjourney.data.Repository
import com.valtafen.glpjourney.data.WeightLog

/** Saves the log screen's entries; a required field that is blank or not a number saves nothing. */
object LogAction {
    fun logWeight(weightText: String, at: Long) {
        val lb = weightText.toDoubleOrNull() ?: return
        Repository.addWeight(WeightLog(at = at, lb = lb))
    }

    fun logNutrition(name: String, caloriesText: String, proteinText: String, at: Long) {
        val calories = caloriesText.toIntOrNull() ?: return
        // Calories are checked before the name, so either failure alone saves nothing.
        if (name.isBlank()) return
        Repository.addFood(FoodLog(at = at, name = name.trim(), calories = calories, proteinG = proteinText.toDoubleOrNull()))
    }

    fun logActivity(type: String, minutesText: String, caloriesText: String, at: Long) {
        val minutes = minutesText.toIntOrNull() ?: return
        Repository.addExercise(ExerciseLog(at = at, type = type, minutes = minutes, calories = caloriesText.toIntOrNull()))
    }

    fun logMood(rating: Int, note: String) {
        Repository.addMood(MoodLog(at = System.currentTimeMillis(), rating = rating, note = note.trim()))
    }
}

/** Logs a dose of the current plan's medication; PlanActions moves the next dose and its reminder on. */
class DoseScheduler(private val context: Context) {
    fun logDose(doseMg: Double, site: String, drawnMl: Double?, at: Long, sideEffects: Int, note: String) {
        PlanActions.logDose(
            context,
            DoseLog(
                at = at, medicationKey = Repository.current.plan.medicationKey, doseMg = doseMg,
                site = site, sideEffects = sideEffects, units = drawnMl, note = note.trim(),
            ),
        )
    }
}
