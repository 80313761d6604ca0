/*
 * Comparator whose sortKind picks what it compares. Kinds 0 to 3 compare ChartPoint objects by
 * their value field, and any other kind compares Reminder objects by the next trigger time that
 * ReminderNotifier computes. The caller must pass objects of the type the kind expects, or the
 * casts throw ClassCastException.
 */
package app.reminders2;

import app.dose.ChartPoint;
import app.reminders.ReminderNotifier;
import com.valtafen.glpjourney.data.Reminder;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int sortKind;

    public SortComparator(int i) {
        this.sortKind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Long jValueOf;
        switch (this.sortKind) {
            case 0:
                // Kinds 0 to 3 are identical: the two value fields go to W3.d_2.p, and its result
                // is returned unchanged.
                return W3.d_2.p(((ChartPoint) obj).value, ((ChartPoint) obj2).value);
            case 1:
                return W3.d_2.p(((ChartPoint) obj).value, ((ChartPoint) obj2).value);
            case 2:
                return W3.d_2.p(((ChartPoint) obj).value, ((ChartPoint) obj2).value);
            case 3:
                return W3.d_2.p(((ChartPoint) obj).value, ((ChartPoint) obj2).value);
            default:
                // Reminders without a next trigger time sort last
                Reminder reminder = (Reminder) obj;
                ReminderNotifier reminderNotifier = ReminderNotifier.INSTANCE;
                // A null trigger time is replaced by Long.MAX_VALUE, so reminders with times 1000,
                // null and 500 are compared as 1000, Long.MAX_VALUE and 500. nextTriggerTime is
                // called for both arguments on every compare, so a sort calls it many times per
                // reminder.
                Long jNextTriggerTime = reminderNotifier.nextTriggerTime(reminder);
                long jLongValue = (jNextTriggerTime == null || (jValueOf = Long.valueOf(jNextTriggerTime.longValue())) == null) ? Long.MAX_VALUE : jValueOf.longValue();
                Long jNextTriggerTime2 = reminderNotifier.nextTriggerTime((Reminder) obj2);
                return W3.d_2.p(Long.valueOf(jLongValue), Long.valueOf((jNextTriggerTime2 == null || (jValueOf = Long.valueOf(jNextTriggerTime2.longValue())) == null) ? Long.MAX_VALUE : jValueOf.longValue()));
        }
    }
}
