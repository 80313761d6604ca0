// Stands in for a foundation.gestures frame accumulator (internal): e = the pending float amount.
package q

interface b1_2 {
    var e: Float
}
