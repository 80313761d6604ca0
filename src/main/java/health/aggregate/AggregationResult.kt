/*
 * Holds aggregated long and double metrics keyed by name, plus the set of data origins. Equality
 * and hashing are value-based over all three fields, and adding two results merges them into a new
 * instance without changing either operand.
 */
package health.aggregate

class AggregationResult(
    val longValues: Map<String, Long>,
    val doubleValues: Map<String, Double>,
    val dataOrigins: HashSet<String>,
) {
    /**
     * For a key present in both maps, the value from other wins; origins are unioned.
     */
    operator fun plus(other: AggregationResult): AggregationResult {
        return AggregationResult(
            longValues + other.longValues,
            doubleValues + other.doubleValues,
            (dataOrigins + other.dataOrigins) as HashSet<String>
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AggregationResult
        return longValues == other.longValues &&
            doubleValues == other.doubleValues &&
            dataOrigins == other.dataOrigins
    }

    override fun hashCode(): Int {
        var result = longValues.hashCode()
        result = 31 * result + doubleValues.hashCode()
        result = 31 * result + dataOrigins.hashCode()
        return result
    }

    override fun toString(): String {
        return "AggregationResult(longValues=$longValues, doubleValues=$doubleValues, dataOrigins=$dataOrigins)"
    }
}
