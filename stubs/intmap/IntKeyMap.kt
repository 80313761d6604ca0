// Stands in for androidx.collection.MutableIntObjectMap (get, put = set).
package intmap

import androidx.collection.MutableIntObjectMap

class IntKeyMap {
    private val map = MutableIntObjectMap<Any>()

    fun get(key: Int): Any? = map[key]

    fun put(key: Int, value: Any) {
        map[key] = value
    }
}
