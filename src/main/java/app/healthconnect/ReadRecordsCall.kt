/*
 * Wraps the platform Health Connect record read as a suspend function. It picks the platform
 * Record class for the request's record type, trying the newest table first, then the newer one,
 * then the base one. It builds a filter-based read request from the time range, page size, data
 * origins and either the page token or the sort order. The platform delivers the response through
 * ContinuationOutcomeReceiver.
 */
package app.healthconnect

import android.health.connect.ReadRecordsRequest
import android.health.connect.ReadRecordsRequestUsingFilters
import android.health.connect.ReadRecordsResponse
import android.health.connect.TimeInstantRangeFilter
import android.health.connect.TimeRangeFilter
import android.health.connect.datatypes.Record
import app.coroutines.ContinuationOutcomeReceiver
import app.healthconnect.convert.isNewerRecordSetAvailable
import app.healthconnect.convert.isNewestRecordSetAvailable
import app.healthconnect.convert.toPlatformTimeRangeFilter
import app.healthconnect.records.baseRecordClasses
import app.healthconnect.records.newerRecordClasses
import app.healthconnect.records.newestRecordClasses
import app.healthconnect.request.ReadRequest
import app.healthconnect.request.ascending
import app.healthconnect.request.timeRange
import app.util.toPlatformDataOrigin
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads records on the platform Health Connect manager and suspends until the response arrives
 * through its outcome receiver. The platform record class is looked up in the newest available
 * record table first, then in the older ones.
 */
internal class ReadRecordsCall(private val client: PlatformHealthConnectClient) {
    suspend operator fun invoke(req: ReadRequest): ReadRecordsResponse<Record> = suspendCancellableCoroutine { cont ->
        val manager = client.healthConnectManager
        val recordType = req.recordType
        var klass: Class<out Record>? =
            if (isNewestRecordSetAvailable()) newestRecordClasses[recordType] else null
        // The newer table is consulted only if the newest lookup found nothing. If no table maps
        // the type, the IllegalArgumentException is thrown inside the suspend block and reaches
        // the caller.
        if (klass == null) {
            // The newer table is used only when that record set is available. The base table is
            // always checked.
            val newer = if (isNewerRecordSetAvailable()) newerRecordClasses[recordType] else null
            klass = newer
                ?: baseRecordClasses[recordType]
                ?: throw IllegalArgumentException("Unsupported record type $recordType")
        }
        @Suppress("UNCHECKED_CAST")
        val recordClass = klass as Class<Record>
        val timeRange = req.timeRange
        // Without any end bound the request only carries the start instant.
        val filter: TimeRangeFilter =
            if (timeRange.endTime == null && timeRange.localStartTime == null) {
                // When both endTime and localStartTime are null, the filter gets only a start
                // instant.
                TimeInstantRangeFilter.Builder().setStartTime(timeRange.startTime).build()
            } else {
                timeRange.toPlatformTimeRangeFilter()
            }
        val requestBuilder = ReadRecordsRequestUsingFilters.Builder(recordClass)
            .setTimeRangeFilter(filter)
            .setPageSize(req.pageSize)
        req.dataOriginFilter.forEach { requestBuilder.addDataOrigins(it.toPlatformDataOrigin()) }
        val pageToken = req.pageToken
        // The page token is stored as a string and parsed with toLong, so a non-numeric token
        // throws NumberFormatException. With a token the sort order is not set; without one,
        // req.ascending decides it.
        if (pageToken != null) requestBuilder.setPageToken(pageToken.toLong())
        else requestBuilder.setAscending(req.ascending)

        val request: ReadRecordsRequest<Record> = requestBuilder.build()
        // The response arrives on client.executor and resumes cont through the receiver.
        manager.readRecords(
            request,
            client.executor,
            ContinuationOutcomeReceiver(cont)
        )
    }
}
