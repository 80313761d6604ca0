/*
 * Maps one argument to a label, grid span, key or action, chosen by the variant fixed at
 * construction, so one class can serve as many different callbacks. Each branch casts the argument
 * to the type it expects, so the wrong type throws ClassCastException. Branches 10, 11, 13 and 15
 * hand an update to Repository and return Unit.
 */
package app.reminders2

import android.accounts.Account
import androidx.compose.foundation.lazy.grid.GridItemSpan
import com.valtafen.glpjourney.data.Phase
import com.valtafen.glpjourney.data.ProgressPhoto
import com.valtafen.glpjourney.data.Repeat
import com.valtafen.glpjourney.data.Repository
import format.Numbers
import kotlinx.coroutines.Job
import meds.Medication
import updates.SelectionUpdate
import java.util.Locale

class ItemLabelLambda(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (variant) {
        0 -> {
            val type = p as String
            if (type == "pen") "Pen / pre-filled dose" else "Vial + syringe"
        }
        1 -> Numbers.formatDose(p as Double)
        // Makes the item span two cells of a lazy grid; variants 2 and 3 give the same result.
        2 -> GridItemSpan(2)
        3 -> GridItemSpan(2)
        4 -> (p as ProgressPhoto).id
        5 -> (p as Medication).name
        6 -> {
            val type = p as String
            if (type == "pen") "Pen / pre-filled dose" else "Vial + syringe"
        }
        7 -> Numbers.formatDose(p as Double)
        8 -> {
            // Enum name in sentence case, e.g. "Phase"
            val phase = p as Phase
            val locale = Locale.ROOT
            // Lowercases with Locale.ROOT so the result does not depend on the device language;
            // only the first character is then uppercased, so a constant named ABC_DEF becomes
            // "Abc_def".
            var lower = phase.name.lowercase(locale)
            if (lower.length > 0) {
                lower = lower[0].toString().uppercase(locale) + lower.substring(1)
            }
            lower
        }
        // This when is used as a value, so it must cover every Repeat constant; adding a constant
        // stops this compiling until a label is added here.
        9 -> when (p as Repeat) {
            Repeat.NONE -> "Once"
            Repeat.DAILY -> "Daily"
            Repeat.WEEKLY -> "Weekly"
            Repeat.EVERY_N_DAYS -> "Every N days"
        }
        10 -> {
            val checked = p as Boolean
            Repository.update(ToggleSettingLambda(1, checked))
            Unit
        }
        11 -> {
            val checked = p as Boolean
            Repository.update(ToggleSettingLambda(0, checked))
            Unit
        }
        12 -> {
            val account = p as Account
            val suffix = if (account.type == "com.google") " (Google)" else ""
            account.name + suffix
        }
        13 -> {
            val account = p as Account
            Repository.update(SelectionUpdate(account, 19))
            Unit
        }
        14 -> (p as Pair<*, *>).second as String
        15 -> {
            val choice = p as Pair<*, *>
            Repository.update(SelectionUpdate(choice, 20))
            Unit
        }
        16 -> (p as Sequence<*>).iterator()
        17 -> p
        18 -> p == null
        else -> p as? Job
    }
}
