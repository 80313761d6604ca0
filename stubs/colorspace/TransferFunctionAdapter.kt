// Stands in for ui-graphics' private adapter of a compose transfer function to the platform's DoubleUnaryOperator
// (kind is R8's lambda-group index: 0 oetf, 1 eotf).
package colorspace

import java.util.function.DoubleUnaryOperator

@Suppress("UNUSED_PARAMETER")
class TransferFunctionAdapter(private val function: (Double) -> Double, kind: Int) : DoubleUnaryOperator {
    override fun applyAsDouble(operand: Double): Double = function(operand)
}
