/*
 * Two plan phases; savePlan puts the lowercased name in the calendar event's description.
 */
package com.valtafen.glpjourney.data

enum class Phase { TITRATION, MAINTENANCE }
