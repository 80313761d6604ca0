package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import app.dose.DoseScreenSection

/** The setup wizard's pen/vial block with the vial calculator (DoseScreenSection kind 3). */
fun DoseFieldsContent(calculator: Any?, delivery: Any?, medication: Any?, dose: Any?, kind: Int) =
    DoseFields(DoseScreenSection(calculator, delivery, medication, dose, kind))

/** The setup wizard's schedule block: frequency, next dose, and the date the current dose began (kind 4). */
fun DoseFieldsContent(currentDose: Double?, frequency: MutableState<*>, nextDose: MutableLongState, since: MutableLongState) =
    DoseFields(DoseScreenSection(frequency, nextDose, currentDose, since, 4))

/**
 * A section as a card's content lambda. The Compose compiler gives a class that implements a composable
 * function type no Function3 bridge, so the section is called from a composable lambda.
 */
class DoseFields(private val section: DoseScreenSection) : Function3<Any?, Composer, Int, Unit> {
    private val body: @Composable (Any?) -> Unit = { section.invoke(it) }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(scope, composer, changed)
    }
}
