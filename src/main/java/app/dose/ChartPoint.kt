package app.dose

/** One sample of a chart: a value at a time (epoch millis). */
data class ChartPoint(@JvmField val value: Double, val time: Long) {
    // Counts such as exercise minutes come in as whole numbers.
    constructor(value: Int, time: Long) : this(value.toDouble(), time)

    /** The sample time under the name the log types use. */
    val at: Long get() = time
}
