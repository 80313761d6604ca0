// Stands in for kotlin.Pair as the settings' model options use it (first = id, label = second).
package options

typealias NamedChoice = Pair<*, *>

val Pair<*, *>.label: Any? get() = second
