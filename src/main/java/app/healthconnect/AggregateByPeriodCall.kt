/*
 * Wraps the platform Health Connect grouped-aggregate call as a suspend function. It builds an
 * AggregateRecordsRequest from the request's time range, data-origin filters and the metrics that
 * isPlatformSupported accepts. It then passes that request to aggregateGroupByPeriod together with
 * the request's period and the client's executor. ContinuationOutcomeReceiver resumes the
 * suspended coroutine with the platform's outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.healthconnect

import android.health.connect.AggregateRecordsGroupedByPeriodResponse
import android.health.connect.AggregateRecordsRequest
import app.coroutines.ContinuationOutcomeReceiver
import app.healthconnect.convert.toAggregationType
import app.healthconnect.convert.toPlatformTimeRangeFilter
import app.healthconnect.metric.isPlatformSupported
import app.healthconnect.request.AggregateRequest
import app.healthconnect.request.period
import app.healthconnect.request.timeRange
import app.util.toPlatformDataOrigin
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs a grouped aggregate request on the platform Health Connect manager and suspends until
 * the result arrives through its outcome receiver.
 */
internal class AggregateByPeriodCall(private val client: PlatformHealthConnectClient) {
    suspend operator fun invoke(list: AggregateRequest): List<AggregateRecordsGroupedByPeriodResponse<Any>> =
        suspendCancellableCoroutine { cont ->
            val manager = client.healthConnectManager
            val builder = AggregateRecordsRequest.Builder<Any>(list.timeRange.toPlatformTimeRangeFilter())
            // Each origin becomes a separate filter. An empty list adds no origin filter.
            list.dataOriginFilter.forEach { builder.addDataOriginsFilter(it.toPlatformDataOrigin()) }
            // Only metrics the platform can aggregate are added to the request.
            list.metrics.filter { isPlatformSupported(it) }
                .forEach { builder.addAggregationType(it.toAggregationType()) }
            val request = builder.build()
            // The platform sends its result on client.executor, and the receiver resumes cont with
            // that response list.
            manager.aggregateGroupByPeriod(
                request,
                list.period,
                client.executor,
                ContinuationOutcomeReceiver(cont)
            )
        }
}
