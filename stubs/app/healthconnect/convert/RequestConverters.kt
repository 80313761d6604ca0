// Stands in for connect-client's platform request converters (impl.platform.request.RequestConvertersKt) and its
// SDK-extension checks (the ext 13 / ext 15 record sets of U).
package app.healthconnect.convert

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.impl.platform.request.toAggregationType as platformAggregationType
import androidx.health.connect.client.impl.platform.request.toPlatformTimeRangeFilter as platformTimeRangeFilter
import androidx.health.connect.client.time.TimeRangeFilter

fun TimeRangeFilter.toPlatformTimeRangeFilter(): android.health.connect.TimeRangeFilter = platformTimeRangeFilter()

fun AggregateMetric<Any>.toAggregationType() = platformAggregationType()

fun isNewerRecordSetAvailable(): Boolean = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE) >= 13

fun isNewestRecordSetAvailable(): Boolean = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.UPSIDE_DOWN_CAKE) >= 15
