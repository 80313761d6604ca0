package app.dose

/** Passes on only the digits of the typed text, plus dots when [allowDecimal] is set. */
class DigitsOnlyFilter(
    private val onValueChange: (String) -> Unit,
    private val allowDecimal: Boolean,
) : (String) -> Unit {
    override fun invoke(v: String) {
        // A minus sign is always dropped. Repeated dots are kept, so "1.2.3" passes through
        // unchanged.
        val filtered = v.filter { it.isDigit() || allowDecimal && it == '.' }
        onValueChange(filtered)
    }
}
