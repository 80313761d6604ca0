package app.dashboard;

import composition.ComposableLambda;

/**
 * Each content lambda is wrapped once with a fixed key. The keys must stay stable and unique, or
 * remembered state is matched to the wrong group.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambda content1;
    public static final ComposableLambda content2;
    public static final ComposableLambda logContent;
    public static final ComposableLambda chartsContent;
    public static final ComposableLambda photosContent;

    static {
        ContentLambda contentLambda = ContentLambda.rootContent;
        content1 = new ComposableLambda(1205764364, contentLambda, false);
        content2 = new ComposableLambda(1599040023, ContentLambda.navContent, false);
        logContent = new ComposableLambda(1609363484, ComposableScreenLambda.log, false);
        chartsContent = new ComposableLambda(1194036667, ComposableScreenLambda.charts, false);
        photosContent = new ComposableLambda(778709850, ComposableScreenLambda.photos, false);
    }
}
