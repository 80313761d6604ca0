/*
 * Defines the app's five navigation tabs and the composable entry screen that hosts them. The tab
 * list is built once when the class loads. Three of its icons are drawn from path commands and
 * cached in shared Helpers fields, so a later load reuses them instead of rebuilding them.
 * StartScreen reads the app data from the repository and shows only the onboarding plan overview
 * until the profile is onboarded. Otherwise it sets up a saved navigation controller, tracks the
 * current route and hands both to a scaffold. Each exit ends the restart group it opened and
 * registers a restart callback.
 */
package app.dashboard;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.reminders2.PlanOverview;

import callbacks.RestartCallback;

import kotlin.collections.CollectionsKt;

import colorspace.PackedColor;
import colorspace.PaintParams;

import com.valtafen.glpjourney.data.AppData;
import com.valtafen.glpjourney.data.Repository;

import common.Helpers;

import compose.StateHelpers;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PhotoLibraryKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import material.Scaffolds;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;

import navstate.SaveHelper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import runtime.PathBuilder;
import androidx.compose.runtime.ScopeUpdateScope;

import savers.LambdaSaver;

import navstate.NavControllerFactory;
import navstate.NavControllerRestorer;

import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;

public abstract class NavigationItems {
    /**
     * Five tabs in display order: home, log, charts, photos, coach, each holding a lowercase key,
     * its label and its icon.
     */
    public static final List items;

    static {
        ImageVector homeIcon = Helpers.homeIcon;
        // The icon is built only when the Helpers field is still null, and the result is stored
        // back so that other readers of that field share one instance.
        if (homeIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Home", false);
            long black = PackedColor.Black;
            PaintParams paintParams = new PaintParams(black);
            PathBuilder pathBuilder = new PathBuilder(3, false);
            // Traced: start at (10,20), up to (10,14), across to (14,14), down to (14,20) for the
            // door, right to (19,20), up to (19,12), out to the eave at (22,12), to the peak
            // (12,3), to the left eave (2,12), in to (5,12), down to (5,20), then close back to
            // the start.
            pathBuilder.moveTo(10.0f, 20.0f);
            pathBuilder.verticalLineRelative(-6.0f);
            pathBuilder.horizontalLineRelative(4.0f);
            pathBuilder.verticalLineRelative(6.0f);
            pathBuilder.horizontalLineRelative(5.0f);
            pathBuilder.verticalLineRelative(-8.0f);
            pathBuilder.horizontalLineRelative(3.0f);
            pathBuilder.lineTo(12.0f, 3.0f);
            pathBuilder.lineTo(2.0f, 12.0f);
            pathBuilder.horizontalLineRelative(3.0f);
            pathBuilder.verticalLineRelative(8.0f);
            pathBuilder.close();
            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, paintParams);
            homeIcon = builder.build();
            Helpers.homeIcon = homeIcon;
        }
        NavTab navTab = new NavTab("home", "Home", homeIcon);
        ImageVector addCircleIcon = Helpers.addCircleIcon;
        if (addCircleIcon == null) {
            ImageVectorBuilder builder2 = new ImageVectorBuilder("Filled.AddCircle", false);
            long black2 = PackedColor.Black;
            PaintParams paintParams2 = new PaintParams(black2);
            PathBuilder pathBuilder2 = new PathBuilder(3, false);
            pathBuilder2.moveTo(12.0f, 2.0f);
            // Curve nodes are added straight to the builder's own node list, so they stay in order
            // with the builder calls before and after them.
            ArrayList nodes = pathBuilder2.nodes;
            // The first subpath traces the circle from its top at (12,2) in four curve segments.
            nodes.add(new PathNode.CurveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f));
            pathBuilder2.reflectiveCurveRelative(4.48f, 10.0f, 10.0f, 10.0f);
            pathBuilder2.reflectiveCurveRelative(10.0f, -4.48f, 10.0f, -10.0f);
            nodes.add(new PathNode.ReflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f));
            pathBuilder2.close();
            // The second subpath is the plus sign: each bar is 2 wide and spans 7 to 17 on its
            // axis, starting at (17,13) and ending back there.
            pathBuilder2.moveTo(17.0f, 13.0f);
            pathBuilder2.horizontalLineRelative(-4.0f);
            pathBuilder2.verticalLineRelative(4.0f);
            pathBuilder2.horizontalLineRelative(-2.0f);
            pathBuilder2.verticalLineRelative(-4.0f);
            pathBuilder2.lineTo(7.0f, 13.0f);
            pathBuilder2.verticalLineRelative(-2.0f);
            pathBuilder2.horizontalLineRelative(4.0f);
            pathBuilder2.lineTo(11.0f, 7.0f);
            pathBuilder2.horizontalLineRelative(2.0f);
            pathBuilder2.verticalLineRelative(4.0f);
            pathBuilder2.horizontalLineRelative(4.0f);
            pathBuilder2.verticalLineRelative(2.0f);
            pathBuilder2.close();
            // Both subpaths go into one path with one paint, so the plus is cut out of the filled
            // circle or drawn over it as the fill rule decides.
            ImageVectorBuilder.addPath(builder2, nodes, paintParams2);
            addCircleIcon = builder2.build();
            Helpers.addCircleIcon = addCircleIcon;
        }
        NavTab navTab2 = new NavTab("log", "Log", addCircleIcon);
        ImageVector showChartIcon = Helpers.showChartIcon;
        if (showChartIcon == null) {
            // Only this icon passes true as the builder's second argument. Its path runs along the
            // lower edge of a rising zigzag to (22,6.92), steps back by (-1.41,-1.41), and returns
            // along a parallel edge to (2,16.99), so closing it gives a narrow filled band.
            ImageVectorBuilder builder3 = new ImageVectorBuilder("AutoMirrored.Filled.ShowChart", true);
            long black3 = PackedColor.Black;
            PaintParams paintParams3 = new PaintParams(black3);
            PathBuilder pathBuilder3 = new PathBuilder(3, false);
            pathBuilder3.moveTo(3.5f, 18.49f);
            pathBuilder3.lineRelative(6.0f, -6.01f);
            pathBuilder3.lineRelative(4.0f, 4.0f);
            pathBuilder3.lineTo(22.0f, 6.92f);
            pathBuilder3.lineRelative(-1.41f, -1.41f);
            pathBuilder3.lineRelative(-7.09f, 7.97f);
            pathBuilder3.lineRelative(-4.0f, -4.0f);
            pathBuilder3.lineTo(2.0f, 16.99f);
            pathBuilder3.close();
            ImageVectorBuilder.addPath(builder3, pathBuilder3.nodes, paintParams3);
            showChartIcon = builder3.build();
            Helpers.showChartIcon = showChartIcon;
        }
        NavTab[] navTabs = new NavTab[5];
        navTabs[0] = navTab;
        navTabs[1] = navTab2;
        navTabs[2] = new NavTab("charts", "Charts", showChartIcon);
        // The photos icon comes from the material icon set and the coach icon from StateHelpers;
        // neither one is cached here.
        ImageVector photosIcon = PhotoLibraryKt.getPhotoLibrary(Icons.Filled.INSTANCE);
        navTabs[3] = new NavTab("photos", "Photos", photosIcon);
        ImageVector coachIcon = StateHelpers.coachIcon();
        navTabs[4] = new NavTab("coach", "Coach", coachIcon);
        items = CollectionsKt.listOf(navTabs);
    }

    /**
     * type carries the caller's changed flags; a value of 0 lets the whole body be skipped when
     * the composer is skipping.
     */
    public static final void StartScreen(int type, Composer composer) {
        composer.startRestartGroup(1428541351);
        if (type == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Collected as State, so the screen recomposes whenever the repository emits new
            // AppData.
            State dataState = SnapshotStateKt.collectAsState(Repository.INSTANCE.getData(), null, composer, 0, 1);
            composer.startReplaceableGroup(-1289530947);
            // Until onboarding is done, only the onboarding screen is shown.
            if (!((AppData) dataState.getValue()).getProfile().getOnboarded()) {
                PlanOverview.PlanOverviewScreen(composer, 0);
                // This branch closes both open groups itself and returns early, so the
                // endRestartGroup at the bottom does not run a second time for the same group.
                composer.endReplaceableGroup();
                ScopeUpdateScope onboardingScope = composer.endRestartGroup();
                // The returned scope may be null; the restart callback is registered only when a
                // scope is returned.
                if (onboardingScope != null) {
                    onboardingScope.updateScope(new RestartCallback(type, 6));
                    return;
                }
                return;
            }
            // Closed before the navigation setup, so the replaceable group covers only the
            // onboarding check.
            composer.endReplaceableGroup();
            Navigator[] modules = new Navigator[0];
            // The Android context from the composition locals feeds both the restorer and the
            // controller factory.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object[] save = Arrays.copyOf(modules, modules.length);
            SaveHelper saveHelper = SaveHelper.INSTANCE;
            NavControllerRestorer restorer = new NavControllerRestorer(context, 15);
            // Combines the shared SaveHelper with the restorer bound to this context into the
            // saver that rememberSaved uses.
            LambdaSaver saver = new LambdaSaver(9, saveHelper, restorer);
            boolean changed = composer.changed(context);
            Object remembered = composer.rememberedValue();
            // The factory is rebuilt when the context changes or when nothing is remembered yet;
            // otherwise the remembered factory is reused across recompositions.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new NavControllerFactory(context, 26);
                composer.updateRememberedValue(remembered);
            }
            // rememberSaved supplies the navigation controller, creating it through the remembered
            // factory and keeping it through the saver.
            NavHostController store = (NavHostController) StateHelpers.rememberSaved(save, saver, (Function0) remembered, composer, 0, 4);
            // Collecting the back-stack flow as state recomposes this screen on every navigation,
            // so route always reflects the current entry.
            NavBackStackEntry entry = (NavBackStackEntry) SnapshotStateKt.collectAsState(store.getCurrentBackStackEntryFlow(), null, null, composer, 48, 2).getValue();
            NavDestination destination;
            String route;
            // When there is no entry yet, or an entry has no destination, route stays null.
            if (entry != null && (destination = entry.getDestination()) != null) {
                route = destination.getRoute();
            } else {
                route = null;
            }
            // The first slot lambda receives the current route and the controller, and the second
            // receives the controller. Remembering each lambda under a fixed key keeps it stable
            // across recompositions.
            Scaffolds.scaffold(null, null, ComposableLambdaKt.rememberComposableLambda(807293484, true, new ComposableContentLambda(0, route, store), composer, 54), null, null, 0, 0L, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-1867607434, true, new SectionCardLambda(store, 0), composer, 54), composer, 805306752);
        }
        // Reached by both the skip path and the navigation path; the callback lets the runtime
        // call StartScreen again with the same type.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RestartCallback(type, 7));
        }
    }
}
