/*
 * Serializable record tying a progress photo file to weight, height, BMI, medication, dose and
 * mood; only id and note may be missing when decoding.
 */
package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

@Serializable
data class ProgressPhoto(
    val id: String = newId(),
    val at: Long,
    val file: String,
    val weightLb: Double?,
    val heightIn: Double,
    val bmi: Double?,
    val medication: String,
    val doseMg: Double?,
    val mood: Int,
    val note: String = "",
)
