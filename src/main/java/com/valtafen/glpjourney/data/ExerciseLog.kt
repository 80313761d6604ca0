/*
 * Serializable exercise entry; unless an id is passed, each new instance gets a fresh random UUID.
 */
package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

@Serializable
data class ExerciseLog(
    val id: String = newId(),
    val at: Long,
    val type: String,
    val minutes: Int,
    val calories: Int? = null,
    val source: String = "manual"
)
