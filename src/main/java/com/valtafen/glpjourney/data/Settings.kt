package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoded data missing a key takes that default.
 */
@Serializable
data class Settings(
    val trackCalories: Boolean = true,
    val trackExercise: Boolean = true,
    val calendarId: Long? = null,
    val calendarName: String? = null,
    val claudeModel: String = "claude-opus-5",
    // Daily calorie target. null = not set.
    val dailyCalorieTarget: Int? = null,
    // Weekly exercise target in minutes.
    val weeklyExerciseMinutesTarget: Int = 150,
    val lastHealthSync: Long? = null,
)
