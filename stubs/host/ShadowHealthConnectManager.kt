// Stands in for the device's Health Connect service: a Robolectric shadow of android.health.connect.HealthConnectManager that holds platform records and answers reads and aggregations from them.
package host

import android.content.Context
import android.health.connect.AggregateRecordsGroupedByPeriodResponse
import android.health.connect.AggregateRecordsRequest
import android.health.connect.AggregateResult
import android.health.connect.HealthConnectException
import android.health.connect.HealthConnectManager
import android.health.connect.LocalTimeRangeFilter
import android.health.connect.ReadRecordsRequest
import android.health.connect.ReadRecordsRequestUsingFilters
import android.health.connect.ReadRecordsResponse
import android.health.connect.TimeInstantRangeFilter
import android.health.connect.aidl.IHealthConnectService
import android.health.connect.datatypes.InstantRecord
import android.health.connect.datatypes.IntervalRecord
import android.health.connect.datatypes.Record
import android.health.connect.datatypes.StepsRecord
import android.health.connect.internal.datatypes.utils.AggregationTypeIdMapper
import android.os.OutcomeReceiver
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowServiceManager
import java.time.Instant
import java.time.LocalDateTime
import java.time.Period
import java.util.concurrent.Executor

@Implements(value = HealthConnectManager::class, minSdk = 34, isInAndroidSdk = false)
class ShadowHealthConnectManager {

    companion object {
        /** The records held by the service, as apps would have written them. */
        @JvmField
        val records = mutableListOf<Record>()

        /** Registers the service, so that getSystemService("healthconnect") returns a manager. */
        @JvmStatic
        fun install() = ShadowServiceManager.addBinderService(
            Context.HEALTHCONNECT_SERVICE, IHealthConnectService::class.java, IHealthConnectService.Default(),
        )

        private fun Record.time(): Instant = if (this is IntervalRecord) startTime else (this as InstantRecord).time

        private fun Record.localTime(): LocalDateTime = if (this is IntervalRecord)
            LocalDateTime.ofInstant(startTime, startZoneOffset)
        else LocalDateTime.ofInstant((this as InstantRecord).time, zoneOffset)

        private fun Record.within(filter: Any?): Boolean = when (filter) {
            is TimeInstantRangeFilter -> (filter.startTime?.let { !time().isBefore(it) } ?: true) &&
                (filter.endTime?.let { time().isBefore(it) } ?: true)
            is LocalTimeRangeFilter -> (filter.startTime?.let { !localTime().isBefore(it) } ?: true) &&
                (filter.endTime?.let { localTime().isBefore(it) } ?: true)
            else -> true
        }
    }

    @Implementation
    protected fun <T : Record> readRecords(
        request: ReadRecordsRequest<T>,
        executor: Executor,
        callback: OutcomeReceiver<ReadRecordsResponse<T>, HealthConnectException>,
    ) {
        // A request by record ids fails this cast with ClassCastException; the platform service
        // reads such requests by id.
        val filters = request as ReadRecordsRequestUsingFilters<T>
        val origins = filters.dataOrigins.map { it.packageName }
        // No read permission is checked, whereas the platform service reports a security error
        // when the caller lacks it.
        val matching = records.filter { request.recordType.isInstance(it) && it.within(filters.timeRangeFilter) }
            .filter { origins.isEmpty() || it.metadata.dataOrigin.packageName in origins }
            .sortedBy { it.time() }
            .let { if (filters.isAscending) it else it.reversed() }
            .map { request.recordType.cast(it)!! }
        // The page token is the offset of the next page; -1 means there is none.
        val from = filters.pageToken.coerceAtLeast(0L).toInt()
        val to = minOf(from + filters.pageSize, matching.size)
        val next = if (to < matching.size) to.toLong() else -1L
        executor.execute { callback.onResult(ReadRecordsResponse(matching.subList(from, to), next)) }
    }

    @Implementation
    protected fun <T> aggregateGroupByPeriod(
        request: AggregateRecordsRequest<T>,
        period: Period,
        executor: Executor,
        callback: OutcomeReceiver<List<AggregateRecordsGroupedByPeriodResponse<T>>, HealthConnectException>,
    ) {
        val filter = request.timeRangeFilter as LocalTimeRangeFilter
        val origins = request.dataOriginsFilters.map { it.packageName }
        val buckets = mutableListOf<AggregateRecordsGroupedByPeriodResponse<T>>()
        var start = filter.startTime!!
        while (start.isBefore(filter.endTime)) {
            val end = minOf(start.plus(period), filter.endTime!!)
            val inBucket = records.filter {
                it.within(LocalTimeRangeFilter.Builder().setStartTime(start).setEndTime(end).build()) &&
                    (origins.isEmpty() || it.metadata.dataOrigin.packageName in origins)
            }
            val results = mutableMapOf<Int, AggregateResult<*>>()
            for (type in request.aggregationTypes) {
                // Any aggregation but the step total throws here, while the platform aggregates
                // many other metrics.
                require(type == StepsRecord.STEPS_COUNT_TOTAL) { "Only the step total is aggregated" }
                val steps = inBucket.filterIsInstance<StepsRecord>()
                if (steps.isEmpty()) continue
                results[AggregationTypeIdMapper.getInstance().getIdFor(type)] = AggregateResult(steps.sumOf { it.count })
                    .setDataOrigins(steps.map { it.metadata.dataOrigin.packageName }.distinct())
                    .setZoneOffset(steps.first().startZoneOffset)
            }
            buckets += AggregateRecordsGroupedByPeriodResponse(start, end, results)
            start = end
        }
        executor.execute { callback.onResult(buckets) }
    }
}
