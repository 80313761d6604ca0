// Stands in for connect-client's impl.platform.aggregate.isPlatformSupportedMetric (internal).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.healthconnect.metric

import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.impl.platform.aggregate.isPlatformSupportedMetric

fun isPlatformSupported(metric: AggregateMetric<*>): Boolean = metric.isPlatformSupportedMetric()
