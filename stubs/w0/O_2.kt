// Stands in for androidx.compose.ui.platform.AndroidPlatformTextInputSession (internal): e.a.d() ends its session job.
package w0

interface O_2 {
    val e: Scope

    interface Scope {
        val a: Session

        interface Session {
            fun d()
        }
    }
}
