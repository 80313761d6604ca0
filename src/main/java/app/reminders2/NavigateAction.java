/*
 * Zero-argument action that moves a captured NavHostController according to kind. Kinds 0 and 2
 * open "settings"; 1, 9 and any kind outside 0 to 11 open "reminders"; 3, 5 and 6 open "plan"; 4
 * opens "charts"; 7 opens "coach"; and 8, 10 and 11 go back with popBackStack. Each route string
 * has to match a destination registered in the controller's graph, or navigate throws.
 */
package app.reminders2;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final NavHostController navController;

    public NavigateAction(NavHostController controller, int i) {
        this.kind = i;
        this.navController = controller;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // navigate pushes a new entry each time, so repeated taps stack copies of the same
                // route on the back stack.
                this.navController.navigate("settings");
                return Unit.INSTANCE;
            case 1:
                this.navController.navigate("reminders");
                return Unit.INSTANCE;
            case 2:
                this.navController.navigate("settings");
                return Unit.INSTANCE;
            case 3:
                this.navController.navigate("plan");
                return Unit.INSTANCE;
            case 4:
                this.navController.navigate("charts");
                return Unit.INSTANCE;
            case 5:
                this.navController.navigate("plan");
                return Unit.INSTANCE;
            case 6:
                this.navController.navigate("plan");
                return Unit.INSTANCE;
            case 7:
                this.navController.navigate("coach");
                return Unit.INSTANCE;
            case 8:
                // popBackStack returns false when nothing can be popped. That result is ignored
                // here, so in that case the action has no visible effect.
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 9:
                this.navController.navigate("reminders");
                return Unit.INSTANCE;
            case 10:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 11:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            default:
                this.navController.navigate("reminders");
                return Unit.INSTANCE;
        }
    }
}
