// Stands in for androidx.compose.ui.text.input.NullableInputConnectionWrapper (internal): b = delegate, a = dispose it.
package K0

interface o_2 {
    var b: Any?

    fun a(delegate: Any)
}
