// Stands in for androidx.health.connect.client.request.ReadRecordsRequest (timeRange = timeRangeFilter,
// ascending = ascendingOrder).
package app.healthconnect.request

import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter

typealias ReadRequest = ReadRecordsRequest<*>

val ReadRecordsRequest<*>.timeRange: TimeRangeFilter get() = timeRangeFilter
val ReadRecordsRequest<*>.ascending: Boolean get() = ascendingOrder
