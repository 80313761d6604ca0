// Stands in for androidx.compose.foundation.gestures.ScrollingLogic's holder (internal), with the members DispatchLambda case 7 reads.
package q

interface y0_2 {
    val a: Logic

    interface Logic {
        var g: Int
        val b: Handler?
        val a: State
        val h: Any?
        val j: Any?

        fun dispatch(source: Any?, delta: Long)

        interface Handler {
            fun a(delta: Long, source: Int, extra: Any?)
        }

        interface State {
            fun d(): Boolean
            fun b(): Boolean
        }
    }
}
