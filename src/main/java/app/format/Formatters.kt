package app.format

import util.formatNumber

/** A dose with its unit, e.g. "2.5 mg". */
fun formatMg(mg: Double): String = "${formatNumber(mg)} mg"

/** Syringe marks as a number; callers add " cc" where they want it. */
fun formatCc(cc: Double): String = formatNumber(cc)
