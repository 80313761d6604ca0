// Stands in for ui-graphics' internal connector cache (Connectors, keyed by both space ids).
package colormodel

import intmap.IntKeyMap

object ConnectorCache {
    @JvmField
    val connectors = IntKeyMap()
}
