package app.reminders2

/** Values a profile form is filled from (ProfileFormUpdater): name, choices, a count and the logged weights. */
data class ProfileFormValues(val name: String, val items: List<String>, val count: Int, val weights: List<Double>)

fun formatDecimal(value: Double): String = value.formatDecimal()
