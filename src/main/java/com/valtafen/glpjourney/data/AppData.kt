/*
 * Holds the app's whole saved state as one serializable value, with every field defaulted so
 * missing fields still decode. The computed properties pick the newest or oldest log entries by
 * timestamp and feed the latest weight into the BMI formula.
 */
package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

@Serializable
data class AppData(
    val profile: Profile = Profile(),
    val plan: MedicationPlan = MedicationPlan(),
    val settings: Settings = Settings(),
    val doses: List<DoseLog> = emptyList(),
    val weights: List<WeightLog> = emptyList(),
    val foods: List<FoodLog> = emptyList(),
    val exercises: List<ExerciseLog> = emptyList(),
    val steps: List<StepDay> = emptyList(),
    val moods: List<MoodLog> = emptyList(),
    val photos: List<ProgressPhoto> = emptyList(),
    val reminders: List<Reminder> = emptyList(),
    val chat: List<ChatMessage> = emptyList(),
    val lastSleep: SleepLog? = null,
) {
    /**
     * Newest by at, or null when no weights are logged; on a tie the first entry found wins.
     */
    val latestWeight: WeightLog?
        get() = weights.maxByOrNull { it.at }

    val latestMood: MoodLog?
        get() = moods.maxByOrNull { it.at }

    /** Profile start weight, or else the earliest logged weight. */
    val startWeight: Double?
        get() = profile.startWeightLb ?: weights.minByOrNull { it.at }?.lb

    /**
     * For example, 180 lb at 70 in gives 180 × 703 / 4900 ≈ 25.8.
     */
    val currentBmi: Double?
        get() = bmi(latestWeight?.lb)

    /** Imperial BMI: 703 × lb / in². */
    fun bmi(lb: Double?): Double? {
        // A zero or negative height returns null instead of dividing by zero.
        if (lb == null || profile.heightIn <= 0.0) return null
        return lb * 703.0 / (profile.heightIn * profile.heightIn)
    }
}
