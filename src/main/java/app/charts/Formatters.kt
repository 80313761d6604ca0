/*
 * Makes the shared number formatter available to chart code under this package.
 */
package app.charts

fun formatNumber(value: Double): String = util.formatNumber(value)
