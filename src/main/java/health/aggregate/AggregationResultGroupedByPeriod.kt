/*
 * Pairs an AggregationResult with the time window it covers and rejects windows that do not move
 * forward. Instances compare and hash by result, start and end together.
 */
package health.aggregate

import java.time.LocalDateTime

class AggregationResultGroupedByPeriod(
    val result: AggregationResult,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
) {
    init {
        // Equal start and end times also fail with IllegalArgumentException, so every window has a
        // positive length.
        require(startTime.isBefore(endTime)) { "start time must be before end time" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AggregationResultGroupedByPeriod
        if (result != other.result) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = result.hashCode()
        hash = 31 * hash + startTime.hashCode()
        hash = 31 * hash + endTime.hashCode()
        return hash
    }

    override fun toString(): String {
        return "AggregationResultGroupedByPeriod(result=$result, startTime=$startTime, endTime=$endTime)"
    }
}
