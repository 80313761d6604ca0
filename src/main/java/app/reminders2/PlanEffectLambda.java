/*
 * Supplies two composable bodies. Each remembers a click-handler object and passes it to I.b1_2.i
 * together with a fixed lambda. The constructor used decides which body runs: the callback
 * constructor sets slot 0 and builds a StampSaveCallback, while the context constructor sets slot
 * 1 and builds a PlanEffectCallback. Captured inputs sit in the generic fields first, second and
 * third and are cast back inside invoke, so each constructor's field placement must match the
 * casts in its branch.
 */
package app.reminders2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import android.content.Context;

import com.valtafen.glpjourney.data.MedicationPlan;

public final class PlanEffectLambda implements Function2 {
    public final int slot;
    /**
     * In slot 0, first holds the Function4, second holds the thirdState argument and third holds
     * the MutableIntState. In slot 1, they hold the Context, the plan and the DoseInfo.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final MutableState stateOne;
    public final MutableState stateTwo;

    public PlanEffectLambda(Context context, MedicationPlan plan, medication.DoseInfo dependency, MutableState firstState, MutableState secondState) {
        this.slot = 1;
        this.first = context;
        this.second = plan;
        this.third = dependency;
        this.stateOne = firstState;
        this.stateTwo = secondState;
    }

    /**
     * The assignments cross over: counterState goes to third and thirdState goes to second. The
     * casts in case 0 follow the same placement.
     */
    public PlanEffectLambda(Function4 callback, MutableState firstState, MutableIntState counterState, MutableState secondState, MutableState thirdState) {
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
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replace group brackets the remembered read and write. changed,
                    // rememberedValue and updateRememberedValue must all run between start and
                    // end, in that order, and each branch uses its own group key.
                    composer.startReplaceGroup(-1698796969);
                    // Only the callback is compared, using the equals-based changed. Passing new
                    // state objects or a new counter alone keeps the old handler.
                    boolean invalid = composer.changed((Function4) this.first);
                    Object rememberedValue = composer.rememberedValue();
                    // Recreate the click handler only when its input changed.
                    if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                        StampSaveCallback created = new StampSaveCallback((Function4) this.first, this.stateOne, (MutableIntState) this.third, this.stateTwo, (MutableState) this.second);
                        composer.updateRememberedValue(created);
                        rememberedValue = created;
                    }
                    Function0 callback = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // Passes the remembered handler, so the same object is reused across
                    // recompositions until the callback changes.
                    I.b1_2.i(callback, null, false, null, null, null, Reminders4LifecycleBuilder.effectLambda, composer, 805306368);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Only slot 1 reaches this branch: the two constructors set slot to 0 or 1, and the
            // field is final.
            default: {
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(323578555);
                    // Bitwise | makes all three changedInstance calls run on every pass, so each
                    // value is compared and stored. With ||, a true first result would skip
                    // recording the rest. changedInstance compares by identity, not equals.
                    boolean invalid = composer2.changedInstance((Context) this.first)
                            | composer2.changedInstance((MedicationPlan) this.second)
                            | composer2.changedInstance((medication.DoseInfo) this.third);
                    Object rememberedValue = composer2.rememberedValue();
                    // The handler is rebuilt when any of the three inputs reports a change, or
                    // when G() returns the Composer.Empty marker. stateOne and stateTwo are not checked,
                    // so a new state object alone does not rebuild it.
                    if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new PlanEffectCallback(
                                (Context) this.first,
                                (MedicationPlan) this.second,
                                (medication.DoseInfo) this.third,
                                this.stateOne,
                                this.stateTwo
                        );
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback2 = (Function0) rememberedValue;
                    composer2.endReplaceGroup();
                    // Same call shape as case 0, with SupplyLabelContent.supplyLabel in place of
                    // Reminders4LifecycleBuilder.effectLambda.
                    I.b1_2.i(callback2, null, false, null, null, null, SupplyLabelContent.supplyLabel, composer2, 805306368);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
