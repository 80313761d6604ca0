// Stands in for ui-graphics' internal connector cache (Connectors, keyed by both space ids).
package colormodel

import androidx.collection.MutableIntObjectMap

object ConnectorCache {
    @JvmField
    val connectors = MutableIntObjectMap<Any>()
}
