/*
 * Composable content lambda that shows one top-level screen picked by kind and passes it the
 * captured NavHostController. Kind 0 shows CoachScreen, 1 shows HomeScreen, 2 shows PlanScreen, 3
 * shows RemindersScreen, and any other kind shows SettingsContent.
 */
package app.reminders2;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import planscreen.PlanScreenKt;

public final class ScreenDispatchLambda implements Function2 {
    public final int kind;
    public final NavHostController navController;

    /**
     * kind comes from the last argument; the int in the middle is not stored.
     */
    public ScreenDispatchLambda(NavHostController controller, int i, int i2) {
        this.kind = i2;
        this.navController = controller;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Every branch passes the same value from L.d_2.W(1), so the branches differ only in which
        // screen function they call.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = L.d_2.W(1);
                CoachScreenKt.CoachScreen(this.navController, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = L.d_2.W(1);
                home.HomeScreenKt.HomeScreen(this.navController, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = L.d_2.W(1);
                PlanScreenKt.PlanScreen(this.navController, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int iUpdateChangedFlags4 = L.d_2.W(1);
                RemindersScreen.RemindersScreen(this.navController, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags5 = L.d_2.W(1);
                SettingsScreen.SettingsContent(this.navController, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
