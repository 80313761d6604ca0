/*
 * Action on a shared step counter. Kind 0 and any kind other than 1 step back by one, while kind 1
 * returns progress through PlanOverview.sectionTitles and leaves the counter unchanged.
 */
package app.reminders2;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class WizardStepAction implements Function0 {
    public final int kind;
    public final MutableIntState stepState;

    public WizardStepAction(int i, MutableIntState counterState) {
        this.kind = i;
        this.stepState = counterState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableIntState counterState = this.stepState;
        switch (this.kind) {
            case 0:
                // There is no lower bound, so a step of 0 becomes -1.
                counterState.setIntValue(counterState.getIntValue() - 1);
                return Unit.INSTANCE;
            case 1:
                List list = PlanOverview.sectionTitles;
                // Progress is (step + 1) divided by the number of titles, as a Float, so step 2 of
                // 5 titles gives 0.6. With no titles the float division gives Infinity instead of
                // throwing.
                return Float.valueOf((counterState.getIntValue() + 1.0F) / PlanOverview.sectionTitles.size());
            default:
                List list2 = PlanOverview.sectionTitles;
                counterState.setIntValue(counterState.getIntValue() - 1);
                return Unit.INSTANCE;
        }
    }
}
