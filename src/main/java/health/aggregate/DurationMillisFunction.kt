/*
 * Converts millisecond counts to java.time.Duration and exposes two shared instances. equals and
 * hashCode work on a function reference to Duration.ofMillis rather than on the instance itself.
 */
package health.aggregate

import java.time.Duration
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

// Adapts Duration::ofMillis to a LongConverter; equality follows the wrapped function reference.
class DurationMillisFunction(val kind: Int) : LongConverter<Duration>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        // A new reference is built on each call, so comparisons depend on the reference's value
        // equality, not its identity.
        return FunctionReferenceImpl(1, Duration::class.java, "ofMillis", "ofMillis(J)Ljava/time/Duration;", 0)
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is LongConverter<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun invoke(p1: Long): Duration {
        // For example, 1500 becomes a Duration of 1.5 seconds.
        return Duration.ofMillis(p1)
    }

    companion object {
        @JvmField
        val MILLIS_FUNCTION: DurationMillisFunction = DurationMillisFunction(0)

        @JvmField
        val MILLIS_FUNCTION_ALT: DurationMillisFunction = DurationMillisFunction(1)
    }
}
