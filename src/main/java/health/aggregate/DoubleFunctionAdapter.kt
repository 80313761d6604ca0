/*
 * Wraps a Double function so it can serve as a DoubleConverter, passing each invoke straight to
 * the wrapped function and basing equality and hashing on that function.
 */
package health.aggregate

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

// Adapts a function reference taking a Double to a DoubleConverter.
class DoubleFunctionAdapter(function: (Double) -> Any?) : DoubleConverter<Any?>, FunctionAdapter {
    /**
     * The cast throws ClassCastException at construction unless the argument is a function
     * reference object.
     */
    val function: FunctionReferenceImpl = function as FunctionReferenceImpl

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is DoubleConverter<*> && other is FunctionAdapter && this.function.equals(other.getFunctionDelegate())
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Double): Any? {
        return (this.function as (Double) -> Any?).invoke(p1)
    }
}
