package app.reminders2

import L.*
import I.*

import I.q2_2

/** Label of the onboarding button: "Next" until the last step, then "Save" or "Start my journey". */
class NextButtonLabel(
    val showSave: Boolean,
    val pagerState: L.e0_2,
) : (t.d0_2, L.p_2, Int) -> Unit {

    override fun invoke(buttonScope: t.d0_2, composer: L.p_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.L()
        } else {
            // While g() is below o0(sectionTitles) the label reads Next. From then on, showSave
            // chooses between Save and Start my journey.
            q2_2.b(if (this.pagerState.g() < W2.p_2.o0(sectionTitles)) "Next" else if (this.showSave) "Save" else "Start my journey",
                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070)
        }
    }

}
