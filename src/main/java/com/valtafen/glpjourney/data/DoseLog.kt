/*
 * Serializable record of one medication dose, with an optional site, side-effect value, units and
 * note.
 */
package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

/**
 * Each construction draws a fresh id from newId() unless one is given; other optional fields
 * default to empty, zero or null.
 */
@Serializable
data class DoseLog(
    val id: String = newId(),
    val at: Long,
    val medicationKey: String,
    val doseMg: Double,
    val site: String = "",
    val sideEffects: Int = 0,
    val units: Double? = null,
    val note: String = "",
)
