package app.dose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Text content of a chip or tab ([kind] tells the callers apart: 2 frequency chips, 4 log tabs). */
class LabelText(
    private val label: String,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = { Text(label) }

    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(composer, changed)
    }
}
