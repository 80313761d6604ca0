/*
 * Lists the repeat rules a Reminder can carry; Reminder defaults to NONE.
 */
package com.valtafen.glpjourney.data

enum class Repeat { NONE, DAILY, WEEKLY, EVERY_N_DAYS }
