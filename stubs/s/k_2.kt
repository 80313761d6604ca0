// Stands in for an unidentified library type whose c(i_2) DispatchLambda case 3 calls on cancellation.
package s

interface k_2 {
    fun c(info: i_2)
}
