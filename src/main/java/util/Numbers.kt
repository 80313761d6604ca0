package util

import java.util.Locale

/** At most three decimals, no trailing zeros, always a '.' separator: 5.0 gives "5", 0.12345 gives "0.123". */
fun formatNumber(value: Double): String =
    if (value % 1.0 == 0.0) value.toLong().toString()
    else String.format(Locale.ROOT, "%.3f", value).trimEnd('0').trimEnd('.')
