// Stands in for kotlinx.coroutines.CoroutineScope under its R8 name.
package w3

typealias t_2 = kotlinx.coroutines.CoroutineScope
