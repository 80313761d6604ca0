/*
 * Serializable user profile; every property has a default, so decoding data that omits any key
 * still succeeds.
 */
package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val name: String = "",
    val heightIn: Double = 70.0,
    val startWeightLb: Double? = null,
    val goalWeightLb: Double? = null,
    val sex: String = "unspecified",
    val birthYear: Int? = null,
    val onboarded: Boolean = false,
)
