package app.reminders2;

import T.a_2;

/**
 * Everything here is built once when the class loads. Each wrapper pairs a fixed int with one
 * shared body instance, so callers reuse the same objects instead of creating new ones.
 */
public abstract class ComposableSingletons {
    public static final a_2 clearChatLambda;
    public static final a_2 itemLambdaOne;
    public static final a_2 itemLambdaTwo;
    public static final a_2 askHintLambda;
    public static final a_2 sendIconLambda;

    static {
        ComposableLambdas clearChatBody = ComposableLambdas.clearChatIcon;
        clearChatLambda = new a_2(1726558646, clearChatBody, false);

        ActionLabelLambda openSettingsBody = ActionLabelLambda.openSettingsButton;
        itemLambdaOne = new a_2(-1698757417, openSettingsBody, false);

        ActionLabelLambda workingOnBody = ActionLabelLambda.workingOnItem;
        itemLambdaTwo = new a_2(-1722416229, workingOnBody, false);

        ComposableLambdas askHintBody = ComposableLambdas.askScheduleHint;
        askHintLambda = new a_2(1660946825, askHintBody, false);

        ComposableLambdas sendIconBody = ComposableLambdas.sendIcon;
        sendIconLambda = new a_2(-21538576, sendIconBody, false);
    }
}
