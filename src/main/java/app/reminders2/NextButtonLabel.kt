package app.reminders2

import L.*
import I.*

import I.q2_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

/** Label of the onboarding button: "Next" until the last step, then "Save" or "Start my journey". */
class NextButtonLabel(
    val showSave: Boolean,
    val pagerState: MutableIntState,
) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.L()
        } else {
            // While intValue is below sectionTitles.lastIndex the label reads Next. From then on, showSave
            // chooses between Save and Start my journey.
            q2_2.b(if (this.pagerState.intValue < sectionTitles.lastIndex) "Next" else if (this.showSave) "Save" else "Start my journey",
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070)
        }
    }

}
