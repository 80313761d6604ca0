/*
 * Draws one part of a navigation tab for a composer: variant 0 shows the tab's icon, and any other
 * variant shows the tab's label as text. The tab and the variant are fixed at construction, so
 * each tab and slot needs its own instance. Like the other content lambdas, it skips its group
 * when the changed flags show no change and the composer is skipping.
 */
package app.dashboard;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import material.IconKt;
import material.MaterialTextKt;

import androidx.compose.runtime.Composer;

public final class NavItemContent implements Function2<Object, Object, Object> {
    public final int variant;
    public final NavTab item;

    public NavItemContent(NavTab navTab, int variant) {
        this.variant = variant;
        this.item = navTab;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.variant;
        Composer composer = (Composer) composerObject;
        switch (kind) {
            case 0:
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    NavTab navTab = this.item;
                    // The tab's label is passed along with its icon, so the icon slot and the text
                    // slot describe the same tab.
                    IconKt.Icon(navTab.icon, navTab.label, null, 0L, composer, 0, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    MaterialTextKt.Text(this.item.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
