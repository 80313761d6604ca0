/*
 * Top-level lambdas of type (RowScope, Composer, Int) -> Unit, each of which passes one fixed
 * label string, with otherwise identical arguments, to q2_2.b on its non-skip path.
 * WalkThroughSetupText is the exception: it also emits a spacer and a button wired to a remembered
 * ClickActions(9). The only state any of them keeps is that one remembered value, read and written
 * through the composer they are given.
 */
package app.reminders2

import L.*
import I.*

import I.b1_2
import I.q2_2
import I.v2_2
import I.w2_2
import androidx.compose.runtime.Composer
import app.actions.ClickActions
import app.ui.Spacing
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope

// Each label skips itself when its inputs are unchanged and the composer allows skipping.
val ManageRemindersButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        // The mask keeps bits 0x10 and 0x01, and the test needs 0x10 set with 0x01 clear. For
        // example, changed = 16 gives 16 and 17 = 16, so this branch runs if composer.x() is also
        // true; changed = 17 gives 17 and changed = 6 gives 0, and both go to the else branch.
        composer.L()
    } else {
        // Every label in this file passes the same arguments after the string, ending in 6 and
        // 131070. Only the text differs from one label to the next.
        q2_2.b("Manage reminders", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

/**
 * This has the same shape as ManageRemindersButton with different text. Adding a label means
 * copying one of these blocks and changing only the string.
 */
val ApplyButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Apply", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val CancelButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val AddReminderButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Add reminder", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val UpdateHealthConnectButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Update Health Connect", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val ImportSamsungButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Import Samsung export", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val SaveKeyButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Save key", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val TestButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Test", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val AllowExactAlarmsButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Allow exact alarms", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val ManageRemindersAltButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        // The text is identical to ManageRemindersButton's. Because the two are separate values,
        // editing one label leaves the other unchanged.
        q2_2.b("Manage reminders", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val BackUpButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Back up", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val RestoreButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Restore", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val SaveProfileButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Save profile", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val RunSetupAgainButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Run setup again", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

/**
 * Unlike the labels, this takes a ColumnScope first argument and emits three things in order: the text, a
 * spacer of 8, then a button.
 */
val WalkThroughSetupText: (ColumnScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        // This is the only q2_2.b call here whose thirteenth argument is not null: it is the l
        // field of the value read via composer.k(w2_2.a). That value must be a v2_2, or the cast
        // throws ClassCastException. The last argument is 65534 rather than the 131070 the labels
        // use.
        q2_2.b(
            "Walk through setup again: medication, pen or vial + syringe (converts units / cc to mg), how often, and supply. Your history is kept.",
            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(w2_2.a) as v2_2).l, composer, 6, 65534,
        )
        Spacing.space(8, composer, 6)
        // The click handler is remembered so it survives recomposition.
        composer.Q(802441144)
        // On the first pass the slot is expected to hold Composer.Empty, which triggers the branch
        // below.
        var remembered = composer.G()
        // A new ClickActions(9) is built and written back only when the stored value is
        // identically Composer.Empty, so later passes reuse that same instance.
        if (remembered === Composer.Empty) {
            remembered = ClickActions(9)
            composer.a0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val it = remembered as () -> Unit
        // This call follows the slot read and any write, and comes before b1_2.e. Between
        // composer.Q(802441144) and here there is no early return on either path.
        composer.p(false)
        // The remembered handler is passed first, so the same instance reaches b1_2.e on every
        // pass. CalendarPermissionContent.content is supplied as the button's content.
        b1_2.e(
            it, androidx.compose.foundation.layout.c_2.a, false, null, null, null, null,
            CalendarPermissionContent.content, composer, 805306422, 508,
        )
    }
}

val SaveTargetsButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Save targets", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val AllowCalendarButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Allow calendar access", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val ResyncCalendarButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        q2_2.b("Re-sync dose schedule to calendar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}

val SyncNowButton: (RowScope, Composer, Int) -> Unit = { _, composer, changed ->
    if ((changed and 0x11) == 16 && composer.x()) {
        composer.L()
    } else {
        // The "2 yrs" is only part of the displayed text; nothing in this lambda sets or limits a
        // time range.
        q2_2.b("Sync now (2 yrs)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
    }
}
