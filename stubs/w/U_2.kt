// Stands in for androidx.compose.runtime.saveable.LazySaveableStateHolder (internal): c = previouslyComposedKeys.
package w

interface U_2 {
    val c: MutableCollection<Any?>
}
