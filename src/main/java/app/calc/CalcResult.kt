package app.calc

/** Result of the vial calculator: the dose in mg (null when incomplete or invalid), an error, a warning. */
data class CalcResult(val doseMg: Double?, val error: String? = null, val warning: String? = null) {
    val amount: Double? get() = doseMg
    val value: Double? get() = doseMg
    val label: String? get() = error
    val note: String? get() = warning
}
