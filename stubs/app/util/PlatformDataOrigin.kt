// Stands in for connect-client's impl.platform.records.toPlatformDataOrigin (internal).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import androidx.health.connect.client.impl.platform.records.toPlatformDataOrigin as platformDataOrigin
import androidx.health.connect.client.records.metadata.DataOrigin

fun DataOrigin.toPlatformDataOrigin(): android.health.connect.datatypes.DataOrigin = platformDataOrigin()
