/*
 * Lets callers that pass a Composer and changed flags by hand run the log screen's forms and
 * history list. Each wrapper holds or builds a @Composable lambda, casts it to a function of
 * (Composer, Int) and invokes it with the caller's composer and flags. ActionLabelLambda.Show does
 * the same from inside composition, using currentComposer with flags 0 and a null first argument.
 * LogRow lays out one history entry with its delete button.
 */
package app.reminders2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import model.LogItem

/** The log entry forms for callers that hold a composer (ActionLabelLambda slots 7 and 11-14). */
@Suppress("UNCHECKED_CAST")
object ScreenActions {
    /**
     * These four lambdas capture nothing, so each is built once with the object; only the dose
     * form is built on every call, because it captures that call's arguments.
     */
    private val weight: @Composable () -> Unit = { WeightEntry() }
    private val nutrition: @Composable () -> Unit = { NutritionEntry() }
    private val mood: @Composable () -> Unit = { MoodEntry() }
    private val activity: @Composable () -> Unit = { ActivityEntry() }

    /**
     * The parameters arrive as (changed, composer) but the lambda is invoked as (composer,
     * changed), so each wrapper swaps them.
     */
    @JvmStatic
    fun firstSectionContent(changed: Int, composer: Composer) =
        (weight as Function2<Composer, Int, Unit>).invoke(composer, changed)

    /** Bits 1 and 2 of [defaults] mean the default hideNote (false) and onLogged (nothing). */
    @JvmStatic
    fun secondSectionContent(hideNote: Boolean, onLogged: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) {
        // Bit 1 set means hideNote was not passed: defaults 3 gives hide false and a no-op
        // onLogged whatever was passed, while defaults 2 keeps hideNote and drops onLogged.
        val hide = if (defaults and 1 != 0) false else hideNote
        // A null onLogged also becomes the empty lambda, so DoseEntry always receives something it
        // can call.
        val done = if (defaults and 2 != 0 || onLogged == null) ({}) else onLogged
        val dose: @Composable () -> Unit = { DoseEntry(hide, done) }
        (dose as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @JvmStatic
    fun thirdSectionContent(changed: Int, composer: Composer) =
        (nutrition as Function2<Composer, Int, Unit>).invoke(composer, changed)

    @JvmStatic
    fun fourthSectionContent(changed: Int, composer: Composer) =
        (mood as Function2<Composer, Int, Unit>).invoke(composer, changed)

    @JvmStatic
    fun fifthSectionContent(changed: Int, composer: Composer) =
        (activity as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

/** RecentLogList for callers that hold a composer (ScreenContentLambda). */
object LogScreens {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ScreenContent(title: String, items: List<*>, onDelete: Function1<*, *>, composer: Composer, changed: Int) {
        // The untyped onDelete is adapted to take the row's id as a String, and its result is
        // discarded.
        val list: @Composable () -> Unit = {
            RecentLogList(title, items as List<LogItem>) { id -> (onDelete as Function1<String, Any?>).invoke(id) }
        }
        (list as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

/** Shows one of the shared label contents (ActionLabelLambda) inside a clean composable slot. */
@Composable
@Suppress("UNCHECKED_CAST")
fun ActionLabelLambda.Show() {
    (this as Function3<Any?, Composer, Int, Any?>).invoke(null, currentComposer, 0)
}

/** One history row: headline over its detail line, with a delete button. */
@Composable
@Suppress("UNCHECKED_CAST")
fun LogRow(headline: String, detail: String, onDelete: () -> Unit) {
    // The text column takes weight 1f, so it fills only the width left beside the delete button
    // and long text wraps instead of pushing the button away.
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(headline, fontWeight = FontWeight.Medium)
            Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        IconButton(onDelete) { (ComposableLambdas.deleteButtonTwo as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) }
    }
}
