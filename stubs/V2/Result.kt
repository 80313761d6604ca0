// Stands in for kotlin.Result's boxing helpers (box-impl, exceptionOrNull-impl), which Java cannot call by their mangled names.
package V2

object Result {
    /** Boxes a raw result value (a value or a raw failure) as kotlin.Result. */
    @JvmStatic
    fun box(raw: Any?): Any = kotlin.Result.success(raw)

    /** The exception a raw result value carries, or null for a success. */
    @JvmStatic
    fun a(raw: Any?): Throwable? = kotlin.Result.success(raw).exceptionOrNull()
}
