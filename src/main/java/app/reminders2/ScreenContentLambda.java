/*
 * Composable content lambda that renders LogScreens.ScreenContent with a captured title, item list
 * and onDone callback. kind comes from the last constructor argument; the int before it is not
 * kept.
 */
package app.reminders2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final String title;
    public final ArrayList items;
    public final Function1 onDone;

    public ScreenContentLambda(String str, ArrayList arrayList, Function1 function, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.items = arrayList;
        // onDone is handed to ScreenContent as it is; this lambda never calls it itself.
        this.onDone = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Both branches make the same call, with the same fixed value 391 passed through L.d_2.W,
        // so the output does not depend on kind.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = L.d_2.W(391);
                LogScreens.ScreenContent(this.title, this.items, this.onDone, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags2 = L.d_2.W(391);
                LogScreens.ScreenContent(this.title, this.items, this.onDone, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
