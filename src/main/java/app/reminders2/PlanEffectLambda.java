package app.reminders2;

import android.content.Context;

import com.valtafen.glpjourney.data.MedicationPlan;

/**
 * Two bodies share this class. The constructor used fixes slot, and slot decides how first, second
 * and third are cast in invoke.
 */
public final class PlanEffectLambda implements j3.p_2 {
    public final int slot;
    public final Object first;
    public final Object second;
    public final Object third;
    public final L.a0_2 stateOne;
    public final L.a0_2 stateTwo;

    public PlanEffectLambda(Context context, MedicationPlan plan, medication.DoseInfo dependency, L.a0_2 firstState, L.a0_2 secondState) {
        this.slot = 1;
        this.first = context;
        this.second = plan;
        this.third = dependency;
        this.stateOne = firstState;
        this.stateTwo = secondState;
    }

    /**
     * Field order differs from parameter order here: counterState goes to third and thirdState to
     * second. invoke casts with this mapping, so swapping them breaks those casts.
     */
    public PlanEffectLambda(j3.r callback, L.a0_2 firstState, L.e0_2 counterState, L.a0_2 secondState, L.a0_2 thirdState) {
        this.slot = 0;
        this.first = callback;
        this.stateOne = firstState;
        this.third = counterState;
        this.stateTwo = secondState;
        this.second = thirdState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.slot) {
            case 0: {
                L.p_2 composer = (L.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(-1698796969);
                    boolean invalid = composer.f((j3.r) this.first);
                    Object rememberedValue = composer.G();
                    // Recreate the click handler only when its input changed.
                    if (invalid || rememberedValue == L.l_2.a) {
                        // Only the callback in first is checked above. stateOne, third and second
                        // can change without the handler being rebuilt.
                        PlanEffectCallback created = new PlanEffectCallback((j3.r) this.first, this.stateOne, (L.e0_2) this.third, this.stateTwo, (L.a0_2) this.second);
                        composer.a0(created);
                        rememberedValue = created;
                    }
                    j3.a_2 callback = (j3.a_2) rememberedValue;
                    composer.p(false);
                    I.b1_2.i(callback, null, false, null, null, null, Reminders4LifecycleBuilder.effectLambda, composer, 805306368);
                }
                return V2.B_2.a;
            }
            default: {
                L.p_2 composer2 = (L.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    composer2.Q(323578555);
                    // The non-short-circuit | makes all three h calls run on every pass. With ||,
                    // later calls would be skipped once an earlier one returned true.
                    boolean invalid = composer2.h((Context) this.first)
                            | composer2.h((MedicationPlan) this.second)
                            | composer2.h((medication.DoseInfo) this.third);
                    Object rememberedValue = composer2.G();
                    // The handler is rebuilt when any of the three inputs reports a change, or
                    // when G() returns the L.l_2.a marker. stateOne and stateTwo are not checked,
                    // so a new state object alone does not rebuild it.
                    if (invalid || rememberedValue == L.l_2.a) {
                        rememberedValue = new PlanEffectCallback(
                                (Context) this.first,
                                (MedicationPlan) this.second,
                                (medication.DoseInfo) this.third,
                                this.stateOne,
                                this.stateTwo
                        );
                        composer2.a0(rememberedValue);
                    }
                    j3.a_2 callback2 = (j3.a_2) rememberedValue;
                    composer2.p(false);
                    I.b1_2.i(callback2, null, false, null, null, null, ReminderButtonsKt.getApplyButton(), composer2, 805306368);
                }
                return V2.B_2.a;
            }
        }
    }
}
