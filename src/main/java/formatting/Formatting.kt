/*
 * Extension and object entry points that forward plain-number, cc and mg formatting to the shared
 * formatters unchanged.
 */
package formatting

import util.formatNumber

fun Double.format(): String = formatNumber(this)

fun Double.formatCc(): String = app.format.formatCc(this)

object DoseFormatter {
    fun formatMg(mg: Double): String = app.format.formatMg(mg)
}
