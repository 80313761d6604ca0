/*
 * Exposes the dose history points to code in the history package.
 */
package app.history

import app.dose.ChartPoint
import app.reminders2.buildDoseHistory
import com.valtafen.glpjourney.data.AppData

fun dosePoints(data: AppData): List<ChartPoint> = buildDoseHistory(data)
