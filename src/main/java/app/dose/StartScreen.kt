package app.dose

/** Click of a frequency chip: hands its day count to the chip row's callback. */
class StartScreen(
    private val onSelect: (Int) -> Unit,
    private val days: Int,
) : () -> Unit {

    override fun invoke() = onSelect(days)
}
