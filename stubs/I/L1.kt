// Stands in for a drag scope of androidx.compose.foundation.gestures (unidentified, internal): a.a(amount) = dragBy.
package I

interface L1 {
    val a: Scope

    interface Scope {
        fun a(amount: Float)
    }
}
