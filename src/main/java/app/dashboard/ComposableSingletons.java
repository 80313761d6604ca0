/*
 * Holds five composable lambda instances that are built once when the class loads and are shared
 * by every caller. Each one wraps a plain function object. The first two wrap the root and
 * navigation variants of ContentLambda, and the other three wrap screen lambdas for log, charts
 * and photos.
 */
package app.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda content1;
    public static final ComposableLambda content2;
    public static final ComposableLambda content3;
    public static final ComposableLambda content4;
    public static final ComposableLambda content5;

    static {
        ContentLambda contentLambda = ContentLambda.rootContent;
        content1 = ComposableLambdaKt.composableLambdaInstance(1205764364, false, contentLambda);
        content2 = ComposableLambdaKt.composableLambdaInstance(1599040023, false, ContentLambda.navContent);
        content3 = ComposableLambdaKt.composableLambdaInstance(1609363484, false, ComposableScreenLambda.log);
        content4 = ComposableLambdaKt.composableLambdaInstance(1194036667, false, ComposableScreenLambda.charts);
        content5 = ComposableLambdaKt.composableLambdaInstance(778709850, false, ComposableScreenLambda.photos);
    }
}
