// Stands in for connect-client's impl.platform.records SDK_TO_PLATFORM_RECORD_CLASS tables (base, ext 13, ext 15).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.healthconnect.records

import androidx.health.connect.client.impl.platform.records.SDK_TO_PLATFORM_RECORD_CLASS
import androidx.health.connect.client.impl.platform.records.SDK_TO_PLATFORM_RECORD_CLASS_EXT_13
import androidx.health.connect.client.impl.platform.records.SDK_TO_PLATFORM_RECORD_CLASS_EXT_15

val baseRecordClasses = SDK_TO_PLATFORM_RECORD_CLASS
val newerRecordClasses = SDK_TO_PLATFORM_RECORD_CLASS_EXT_13
val newestRecordClasses = SDK_TO_PLATFORM_RECORD_CLASS_EXT_15
