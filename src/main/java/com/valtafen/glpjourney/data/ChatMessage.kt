/*
 * Serializable chat entry of role and text, stamped with the construction time in epoch
 * milliseconds unless a time is given.
 */
package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessage(
    val role: String,
    val text: String,
    val at: Long = System.currentTimeMillis(),
)
