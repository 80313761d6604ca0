// Stands in for androidx.health.connect.client.request.ReadRecordsRequest, called as (type, filter, origins, pageToken).
package healthrequest

import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.time.TimeRangeFilter
import kotlin.reflect.KClass

fun <T : Record> ReadRecordsRequest(
    recordType: KClass<T>,
    timeRangeFilter: TimeRangeFilter,
    dataOriginFilter: Set<DataOrigin>?,
    pageToken: String?,
) = androidx.health.connect.client.request.ReadRecordsRequest(
    recordType, timeRangeFilter, dataOriginFilter ?: emptySet(), pageToken = pageToken,
)
