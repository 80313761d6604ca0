/*
 * Wraps five bodies in ComposableLambda objects: three ComposableLambdas singletons and two
 * ActionLabelLambda ones. The wrappers are created once, when the class is first initialised, and
 * exposed as static fields, so every caller gets the same instances.
 */
package app.reminders2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class holds only static members and is never instantiated in this code.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambda clearChatLambda;
    public static final ComposableLambda itemLambdaOne;
    public static final ComposableLambda itemLambdaTwo;
    public static final ComposableLambda askHintLambda;
    public static final ComposableLambda sendIconLambda;

    static {
        ComposableLambdas clearChatBody = ComposableLambdas.clearChatIcon;
        // Each wrapper gets its own fixed integer key and false as the tracked argument. The body
        // is the matching static instance from the body classes.
        clearChatLambda = ComposableLambdaKt.composableLambdaInstance(1726558646, false, clearChatBody);

        ActionLabelLambda openSettingsBody = ActionLabelLambda.openSettingsButton;
        itemLambdaOne = ComposableLambdaKt.composableLambdaInstance(-1698757417, false, openSettingsBody);

        ActionLabelLambda workingOnBody = ActionLabelLambda.workingOnItem;
        itemLambdaTwo = ComposableLambdaKt.composableLambdaInstance(-1722416229, false, workingOnBody);

        ComposableLambdas askHintBody = ComposableLambdas.askScheduleHint;
        askHintLambda = ComposableLambdaKt.composableLambdaInstance(1660946825, false, askHintBody);

        ComposableLambdas sendIconBody = ComposableLambdas.sendIcon;
        sendIconLambda = ComposableLambdaKt.composableLambdaInstance(-21538576, false, sendIconBody);
    }
}
