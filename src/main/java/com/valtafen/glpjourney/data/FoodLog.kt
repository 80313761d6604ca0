/*
 * Serializable food entry with required calories; the id defaults to a random UUID and the source
 * to manual.
 */
package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

@Serializable
data class FoodLog(
    val id: String = newId(),
    val at: Long,
    val name: String,
    val calories: Int,
    val proteinG: Double? = null,
    val source: String = "manual"
)
