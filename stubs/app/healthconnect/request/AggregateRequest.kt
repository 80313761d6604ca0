// Stands in for androidx.health.connect.client.request.AggregateGroupByPeriodRequest (timeRange = timeRangeFilter,
// period = timeRangeSlicer; internal getters).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.healthconnect.request

import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Period

typealias AggregateRequest = AggregateGroupByPeriodRequest

val AggregateGroupByPeriodRequest.timeRange: TimeRangeFilter get() = timeRangeFilter
val AggregateGroupByPeriodRequest.period: Period get() = timeRangeSlicer
