package common

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.dose.DoseScreenSection

/** The setup wizard's pen/vial block with the vial calculator (DoseScreenSection kind 3). */
fun DoseFieldsContent(calculator: Any?, delivery: Any?, medication: Any?, dose: Any?, kind: Int) =
    DoseScreenSection(calculator, delivery, medication, dose, kind)

/** The setup wizard's schedule block: frequency, next dose, and the date the current dose began (kind 4). */
fun DoseFieldsContent(currentDose: Double?, frequency: MutableState<*>, nextDose: MutableLongState, since: MutableLongState) =
    DoseScreenSection(frequency, nextDose, currentDose, since, 4)
