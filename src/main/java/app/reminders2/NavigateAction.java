package app.reminders2;

import V2.Unit;
import j3.Function0;

/**
 * Kind numbers form a contract with callers. Several kinds lead to the same destination, so
 * renumbering silently sends buttons to other screens.
 */
public final class NavigateAction implements Function0 {
    public final int kind;
    public final W1.C_2 navController;

    public NavigateAction(W1.C_2 controller, int i) {
        this.kind = i;
        this.navController = controller;
    }

    @Override // j3.Function0
    public final Object invoke() {
        // The route strings are plain literals. Renaming a destination means updating every case
        // that names it.
        switch (this.kind) {
            case 0:
                W1.C_2.k(this.navController, "settings", null, 6);
                return Unit.INSTANCE;
            case 1:
                W1.C_2.k(this.navController, "reminders", null, 6);
                return Unit.INSTANCE;
            case 2:
                W1.C_2.k(this.navController, "settings", null, 6);
                return Unit.INSTANCE;
            case 3:
                W1.C_2.k(this.navController, "plan", null, 6);
                return Unit.INSTANCE;
            case 4:
                W1.C_2.k(this.navController, "charts", null, 6);
                return Unit.INSTANCE;
            case 5:
                W1.C_2.k(this.navController, "plan", null, 6);
                return Unit.INSTANCE;
            case 6:
                W1.C_2.k(this.navController, "plan", null, 6);
                return Unit.INSTANCE;
            case 7:
                W1.C_2.k(this.navController, "coach", null, 6);
                return Unit.INSTANCE;
            case 8:
                // Kinds 8, 10 and 11 call l() on the controller instead of going to a named route.
                this.navController.l();
                return Unit.INSTANCE;
            case 9:
                W1.C_2.k(this.navController, "reminders", null, 6);
                return Unit.INSTANCE;
            case 10:
                this.navController.l();
                return Unit.INSTANCE;
            case 11:
                this.navController.l();
                return Unit.INSTANCE;
            default:
                W1.C_2.k(this.navController, "reminders", null, 6);
                return Unit.INSTANCE;
        }
    }
}
