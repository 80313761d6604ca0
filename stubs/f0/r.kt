// Stands in for androidx.compose.ui.graphics.colorspace.TransferParameters under R8's positional field names
// (a = gamma, b..g = a..f), converted to and from the real class.
package f0

import androidx.compose.ui.graphics.colorspace.TransferParameters

class r(
    @JvmField val a: Double, @JvmField val b: Double, @JvmField val c: Double, @JvmField val d: Double,
    @JvmField val e: Double, @JvmField val f: Double, @JvmField val g: Double,
) {
    fun toTransferParameters() = TransferParameters(a, b, c, d, e, f, g)

    companion object {
        fun of(parameters: TransferParameters) = parameters.run { r(gamma, a, b, c, d, e, f) }
    }
}
