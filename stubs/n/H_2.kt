// Stands in for the R8-merged onAllConnectionsClosed lambda of AndroidPlatformTextInputSession (id 15): ends the session.
package n

class H_2(private val source: w0.O_2, private val id: Int) : () -> Unit {
    override fun invoke() = source.e.a.d()
}
