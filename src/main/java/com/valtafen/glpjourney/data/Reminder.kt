/*
 * Holds one reminder as a serializable value; its id defaults to newId(), and everyDays sits
 * beside the Repeat rule.
 */
package com.valtafen.glpjourney.data

import kotlinx.serialization.Serializable

@Serializable data class Reminder(
    val id: String = newId(),
    val title: String, val message: String = "",
    val kind: String = "custom",
    val at: Long,
    val repeat: Repeat = Repeat.NONE, val everyDays: Int = 1,
    val enabled: Boolean = true,
    val calendarEventId: Long? = null,
)
