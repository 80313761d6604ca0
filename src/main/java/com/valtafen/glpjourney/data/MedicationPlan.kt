/*
 * Holds a medication plan as a serializable data class; every field has a default, so decoding
 * fills in any missing field.
 */
package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

/**
 * currentDoseSince is evaluated at construction, so each new plan, or a decoded one without that
 * field, takes the current epoch milliseconds.
 */
@Serializable
data class MedicationPlan(
    val medicationKey: String = "tirzepatide",
    val brand: String = "Zepbound",
    val doseMg: Double = 2.5,
    val frequencyDays: Int = 7,
    val nextDoseAt: Long? = null,
    val currentDoseSince: Long = System.currentTimeMillis(),
    val phase: Phase = Phase.TITRATION,
    val dosesRemaining: Int? = null,
    val reorderAtDoses: Int = 2,
    val customLadder: List<Double> = emptyList(),
    val calendarEventId: Long? = null,
    val remindHour: Int = 9,
    val remindMinute: Int = 0,
    val doseForm: String = "pen",
    val vialMg: Double? = null,   // mg in the vial
    val vialMl: Double? = null,   // vial volume (mL)
    val mgOnHand: Double? = null  // remaining mg on hand
)
