/*
 * Generates a random UUID string, the default id for each log class.
 */
package com.valtafen.glpjourney.data

import java.util.UUID

fun newId(): String = UUID.randomUUID().toString()
