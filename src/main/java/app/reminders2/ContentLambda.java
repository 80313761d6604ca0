/*
 * Composable content lambda that, when invoked with a Composer, draws images.PhotoImage.show with
 * the captured text, Modifier and int arguments.
 */
package app.reminders2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final String text;
    public final Modifier model;
    public final int mask;
    public final int changed;
    public final int modifier;

    public ContentLambda(String str, Modifier modelValue, int i, int i2, int i3) {
        this.text = str;
        this.model = modelValue;
        this.mask = i;
        this.changed = i2;
        this.modifier = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed value is ORed with 1 before it goes through L.d_2.W, so a captured changed
        // of 4 is passed in as 5. The modifier int is passed unchanged as the last argument.
        int iUpdateChangedFlags = L.d_2.W(this.changed | 1);
        int i = this.modifier;
        images.PhotoImage.show(this.text, this.model, this.mask, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
