/*
 * Adapts composable content to the two-argument call shape of composer plus changed flags, and
 * picks what to draw from a fixed variant number. Variant 0 composes the start screen, and every
 * other value composes the root content. Both paths skip the whole group when the changed flags
 * report nothing new and the composer allows skipping.
 */
package app.dashboard;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import screens.RootContent;

public final class ContentLambda implements Function2<Object, Object, Object> {
    public static final ContentLambda rootContent = new ContentLambda(0);
    public static final ContentLambda navContent = new ContentLambda(1);
    /**
     * Set once per instance; 0 selects the start screen, and any other value falls to the default
     * branch.
     */
    public final int variant;

    public ContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.variant;
        Composer composer = (Composer) composerObject;
        switch (kind) {
            case 0:
                // Low two bits equal to 2 mean no input changed, so the group is skipped only when
                // the composer also agrees to skip.
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    NavigationItems.StartScreen(0, composer);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ComposableLambda content = ComposableSingletons.content1;
                    RootContent.show(6, composer);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
