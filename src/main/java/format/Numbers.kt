/*
 * Exposes dose formatting as an object method that delegates unchanged to util.formatNumber.
 */
package format

import util.formatNumber

object Numbers {
    fun formatDose(value: Double): String = formatNumber(value)
}
