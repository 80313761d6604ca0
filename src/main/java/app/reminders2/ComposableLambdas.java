/*
 * Supplies the fixed bodies of small composable pieces used across the app. Each instance holds a
 * slot number, and invoke switches on it to do one of three things: hand a fixed string to
 * I.q2_2.b, hand an ImageVector with a description string to I.o0_2.a, or emit nothing. Icon slots
 * that build their vector from path data do so the first time they compose and keep it in a static
 * field, so later compositions and every instance reuse that one vector. Every branch first runs
 * the same skip test on the composer and the changed flags, and every branch returns Unit. The 27
 * static fields hold one instance for each slot from 0 through 26.
 */
package app.reminders2;

import java.util.ArrayList;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.ColorSchemeColors;

/**
 * Implements Function2 so that the Compose runtime can call an instance with a Composer and an int
 * of changed flags. Both parameters arrive as Object and are cast inside each branch, so any other
 * argument types throw ClassCastException.
 */
public final class ComposableLambdas implements Function2 {
    /**
     * The number passed to each field's constructor must match a case label in invoke. If a field
     * is renumbered without moving its case, that field renders another slot's content.
     */
    public static final ComposableLambdas clearChatIcon = new ComposableLambdas(0);
    public static final ComposableLambdas askScheduleHint = new ComposableLambdas(1);
    public static final ComposableLambdas sendIcon = new ComposableLambdas(2);
    public static final ComposableLambdas remindersIcon = new ComposableLambdas(3);
    public static final ComposableLambdas logDoseText = new ComposableLambdas(4);
    public static final ComposableLambdas settingsIcon = new ComposableLambdas(5);
    public static final ComposableLambdas navIcon = new ComposableLambdas(6);
    public static final ComposableLambdas emptyContent = new ComposableLambdas(7);
    public static final ComposableLambdas eatHint = new ComposableLambdas(8);
    public static final ComposableLambdas notesHint = new ComposableLambdas(9);
    public static final ComposableLambdas deleteButton = new ComposableLambdas(10);
    public static final ComposableLambdas nauseaNotesHint = new ComposableLambdas(11);
    public static final ComposableLambdas firstNameHint = new ComposableLambdas(12);
    public static final ComposableLambdas medicationNameHint = new ComposableLambdas(13);
    public static final ComposableLambdas optionalNoteHint = new ComposableLambdas(14);
    public static final ComposableLambdas stampPhotoHint = new ComposableLambdas(15);
    public static final ComposableLambdas backButton = new ComposableLambdas(16);
    public static final ComposableLambdas doseChangeHint = new ComposableLambdas(17);
    public static final ComposableLambdas brandHint = new ComposableLambdas(18);
    public static final ComposableLambdas doseLadderHint = new ComposableLambdas(19);
    public static final ComposableLambdas backButtonTwo = new ComposableLambdas(20);
    public static final ComposableLambdas deleteButtonTwo = new ComposableLambdas(21);
    public static final ComposableLambdas titleHint = new ComposableLambdas(22);
    public static final ComposableLambdas messageHint = new ComposableLambdas(23);
    public static final ComposableLambdas backButtonThree = new ComposableLambdas(24);
    public static final ComposableLambdas apiKeyHint = new ComposableLambdas(25);
    /**
     * Slot 26 has no case of its own, so it is served by the default branch.
     */
    public static final ComposableLambdas nameHint = new ComposableLambdas(26);
    /**
     * Set once in the constructor and never changed afterwards; invoke dispatches on this value
     * alone.
     */
    public final int slot;

    /**
     * The constructor does no range check. For example, new ComposableLambdas(99) is accepted and
     * renders exactly like slot 26.
     */
    public ComposableLambdas(int slot) {
        this.slot = slot;
    }

    // Each slot skips its content when the composer reports nothing changed.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case repeats the skip check instead of sharing one. A change to the skip rule has
        // to be made in every case, including default.
        switch (this.slot) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Both conditions must hold before anything is skipped. A changed value of 6 gives
                // 6 & 3 = 2, so the result then depends on getSkipping(). A value of 1 or 3 gives
                // 1 or 3 and forces the content to be emitted even while the composer is skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    // skipToGroupEnd makes the composer keep what this group emitted last time
                    // instead of running the body again.
                    composer.skipToGroupEnd();
                } else {
                    // Slot 0 owns the cache field a.a_2.b, and slot 2 owns a.a_2.a. If two slots
                    // shared one field, both would show whichever icon was built first.
                    ImageVector imageVector = a.a_2.b;
                    // Build the icon once and cache it.
                    if (imageVector == null) {
                        // The builder takes the icon name and false. Slot 2 is the only icon here
                        // built with true.
                        k0.c_2 imageVectorBuilder = new k0.c_2("Filled.DeleteSweep", false);
                        // The fill is a fixed black colour object built from a constant. It does
                        // not come from the colour scheme.
                        colorspace.T_2 solidColor = new colorspace.T_2(colorspace.PackedColor.Black);
                        // pathBuilder.a is the list handed to k0.c_2.a once the calls below
                        // finish. The call order is the order of its entries.
                        L.m0_2 pathBuilder = new L.m0_2(3, false);
                        // The coordinate values are kept exactly as given; changing any one of
                        // them changes the drawn shape.
                        pathBuilder.k(15.0F, 16.0F);
                        pathBuilder.h(4.0F);
                        pathBuilder.o(2.0F);
                        pathBuilder.h(-4.0F);
                        pathBuilder.f();
                        pathBuilder.k(15.0F, 8.0F);
                        pathBuilder.h(7.0F);
                        pathBuilder.o(2.0F);
                        pathBuilder.h(-7.0F);
                        pathBuilder.f();
                        pathBuilder.k(15.0F, 12.0F);
                        pathBuilder.h(6.0F);
                        pathBuilder.o(2.0F);
                        pathBuilder.h(-6.0F);
                        pathBuilder.f();
                        pathBuilder.k(3.0F, 18.0F);
                        pathBuilder.g(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        pathBuilder.h(6.0F);
                        pathBuilder.g(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.i(13.0F, 8.0F);
                        pathBuilder.i(3.0F, 8.0F);
                        pathBuilder.o(10.0F);
                        pathBuilder.f();
                        pathBuilder.k(14.0F, 5.0F);
                        pathBuilder.h(-3.0F);
                        pathBuilder.j(-1.0F, -1.0F);
                        pathBuilder.i(6.0F, 4.0F);
                        pathBuilder.i(5.0F, 5.0F);
                        pathBuilder.i(2.0F, 5.0F);
                        pathBuilder.o(2.0F);
                        pathBuilder.h(12.0F);
                        pathBuilder.f();
                        // The path list and the colour are attached to the builder first; b() is
                        // called only after that.
                        k0.c_2.a(imageVectorBuilder, pathBuilder.a, solidColor);
                        imageVector = imageVectorBuilder.b();
                        // Storing the vector makes the null check fail on every later composition,
                        // so the path is never rebuilt. The field is static, so this applies to
                        // all instances, not just this one.
                        a.a_2.b = imageVector;
                    }
                    // The description "Clear chat" goes in the second position. Slot 6 passes null
                    // there, and slot 6 and slot 10 are the only icons that pass something other
                    // than 0L in the fourth position.
                    I.o0_2.a(imageVector, "Clear chat", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Text slots differ only in their string. All sixteen of them, counting
                    // default, pass identical remaining arguments, including the trailing 6 and
                    // 131070.
                    I.q2_2.b("Ask or tell me to schedule something…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector imageVector2 = a.a_2.a;
                    if (imageVector2 == null) {
                        // This is the only builder created with true, paired with a name that
                        // starts with AutoMirrored.
                        k0.c_2 imageVectorBuilder2 = new k0.c_2("AutoMirrored.Filled.Send", true);
                        colorspace.T_2 solidColor2 = new colorspace.T_2(colorspace.PackedColor.Black);
                        // Nodes here are created directly as PathNode objects instead of through
                        // L.m0_2. The value 32 is only the list's starting capacity; this path
                        // uses seven entries.
                        ArrayList arrayList2 = new ArrayList(32);
                        arrayList2.add(new PathNode.MoveTo(2.01f, 21.0f));
                        arrayList2.add(new PathNode.LineTo(23.0f, 12.0f));
                        arrayList2.add(new PathNode.LineTo(2.01f, 3.0f));
                        arrayList2.add(new PathNode.LineTo(2.0f, 10.0f));
                        // Relative steps start from the previous point. From (2, 10), the +15, +2
                        // step lands at (17, 12), and the following -15, +2 step lands at (2, 14).
                        // Close then ends the subpath back at its start, (2.01, 21).
                        arrayList2.add(new PathNode.RelativeLineTo(15.0f, 2.0f));
                        arrayList2.add(new PathNode.RelativeLineTo(-15.0f, 2.0f));
                        arrayList2.add(PathNode.Close.INSTANCE);
                        k0.c_2.a(imageVectorBuilder2, arrayList2, solidColor2);
                        imageVector2 = imageVectorBuilder2.b();
                        // Writes the vector to slot 2's own field. a.a_2.b, in the same class,
                        // stays untouched.
                        a.a_2.a = imageVector2;
                    }
                    I.o0_2.a(imageVector2, "Send", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Slot 3 caches its vector in n0.c_2.a_3, a field in another class. Any code
                    // that assigns that field changes the icon shown here.
                    ImageVector imageVector3 = n0.c_2.a_3;
                    if (imageVector3 == null) {
                        // The steps match slot 0: a builder, black fill, path calls, attach, then
                        // build. Only the name and the path data differ.
                        k0.c_2 imageVectorBuilder = new k0.c_2("Filled.Alarm", false);
                        colorspace.T_2 solidColor = new colorspace.T_2(colorspace.PackedColor.Black);
                        L.m0_2 pathBuilder = new L.m0_2(3, false);
                        pathBuilder.k(22.0F, 5.72F);
                        pathBuilder.j(-4.6F, -3.86F);
                        pathBuilder.j(-1.29F, 1.53F);
                        pathBuilder.j(4.6F, 3.86F);
                        pathBuilder.i(22.0F, 5.72F);
                        pathBuilder.f();
                        pathBuilder.k(7.88F, 3.39F);
                        pathBuilder.i(6.6F, 1.86F);
                        pathBuilder.i(2.0F, 5.71F);
                        pathBuilder.j(1.29F, 1.53F);
                        pathBuilder.j(4.59F, -3.85F);
                        pathBuilder.f();
                        pathBuilder.k(12.5F, 8.0F);
                        pathBuilder.i(11.0F, 8.0F);
                        pathBuilder.o(6.0F);
                        pathBuilder.j(4.75F, 2.85F);
                        pathBuilder.j(0.75F, -1.23F);
                        pathBuilder.j(-4.0F, -2.37F);
                        pathBuilder.i(12.5F, 8.0F);
                        pathBuilder.f();
                        pathBuilder.k(12.0F, 4.0F);
                        pathBuilder.g(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                        pathBuilder.l(4.02F, 9.0F, 9.0F, 9.0F);
                        pathBuilder.g(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
                        pathBuilder.l(-4.03F, -9.0F, -9.0F, -9.0F);
                        pathBuilder.f();
                        pathBuilder.k(12.0F, 20.0F);
                        pathBuilder.g(-3.87F, 0.0F, -7.0F, -3.13F, -7.0F, -7.0F);
                        pathBuilder.l(3.13F, -7.0F, 7.0F, -7.0F);
                        pathBuilder.l(7.0F, 3.13F, 7.0F, 7.0F);
                        pathBuilder.l(-3.13F, 7.0F, -7.0F, 7.0F);
                        pathBuilder.f();
                        // As in slot 0, the builder's own list is handed over with the fill.
                        k0.c_2.a(imageVectorBuilder, pathBuilder.a, solidColor);
                        imageVector3 = imageVectorBuilder.b();
                        // Caching here means the many path calls above run only on the first
                        // composition.
                        n0.c_2.a_3 = imageVector3;
                    }
                    I.o0_2.a(imageVector3, "Reminders", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Slot numbers do not group by kind: slot 4 is text between icon slots 3 and
                    // 5. Check the case body, not its neighbours.
                    I.q2_2.b("Log dose", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Slot 5 caches in W3.d_2.e, a field on the same class whose G() supplies slot
                    // 6's vector.
                    ImageVector imageVector4 = W3.d_2.e;
                    if (imageVector4 == null) {
                        k0.c_2 imageVectorBuilder3 = new k0.c_2("Filled.Settings", false);
                        colorspace.T_2 solidColor3 = new colorspace.T_2(colorspace.PackedColor.Black);
                        L.m0_2 pathBuilder = new L.m0_2(3, false);
                        pathBuilder.k(19.14F, 12.94F);
                        pathBuilder.g(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                        pathBuilder.g(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                        pathBuilder.j(2.03F, -1.58F);
                        pathBuilder.g(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                        pathBuilder.j(-1.92F, -3.32F);
                        pathBuilder.g(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                        pathBuilder.j(-2.39F, 0.96F);
                        pathBuilder.g(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                        pathBuilder.i(14.4F, 2.81F);
                        pathBuilder.g(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                        pathBuilder.h(-3.84F);
                        pathBuilder.g(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                        pathBuilder.i(9.25F, 5.35F);
                        // arrayList3 is the builder's own list, not a copy. The CurveTo nodes
                        // added to it directly therefore land between the builder calls in call
                        // order, and this same list is later passed to k0.c_2.a.
                        ArrayList arrayList3 = pathBuilder.a;
                        // CurveTo takes absolute coordinates, two control points followed by the
                        // end point. This one ends at (7.63, 6.29).
                        arrayList3.add(new PathNode.CurveTo(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F));
                        pathBuilder.i(5.24F, 5.33F);
                        pathBuilder.g(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                        pathBuilder.i(2.74F, 8.87F);
                        // Another absolute curve spliced into the same list, ending at (2.86,
                        // 9.48).
                        arrayList3.add(new PathNode.CurveTo(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F));
                        pathBuilder.j(2.03F, 1.58F);
                        // Ends at (4.8, 12.0). The builder calls that follow continue from that
                        // point.
                        arrayList3.add(new PathNode.CurveTo(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F));
                        pathBuilder.l(0.02F, 0.64F, 0.07F, 0.94F);
                        pathBuilder.j(-2.03F, 1.58F);
                        pathBuilder.g(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                        pathBuilder.j(1.92F, 3.32F);
                        pathBuilder.g(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                        pathBuilder.j(2.39F, -0.96F);
                        pathBuilder.g(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                        pathBuilder.j(0.36F, 2.54F);
                        pathBuilder.g(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                        pathBuilder.h(3.84F);
                        pathBuilder.g(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                        pathBuilder.j(0.36F, -2.54F);
                        pathBuilder.g(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                        pathBuilder.j(2.39F, 0.96F);
                        pathBuilder.g(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                        pathBuilder.j(1.92F, -3.32F);
                        pathBuilder.g(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                        pathBuilder.i(19.14F, 12.94F);
                        pathBuilder.f();
                        pathBuilder.k(12.0F, 15.6F);
                        pathBuilder.g(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                        pathBuilder.l(1.62F, -3.6F, 3.6F, -3.6F);
                        pathBuilder.l(3.6F, 1.62F, 3.6F, 3.6F);
                        // ReflectiveCurveTo takes one control point and an end point. Its end,
                        // (12.0, 15.6), is the same pair passed to k at the start of this subpath.
                        arrayList3.add(new PathNode.ReflectiveCurveTo(13.98F, 15.6F, 12.0F, 15.6F));
                        pathBuilder.f();
                        // arrayList3 is pathBuilder.a, so this hands over the same kind of list
                        // that slots 0 and 3 pass.
                        k0.c_2.a(imageVectorBuilder3, arrayList3, solidColor3);
                        imageVector4 = imageVectorBuilder3.b();
                        // Only slot 5 reads or writes this cache field here.
                        W3.d_2.e = imageVector4;
                    }
                    I.o0_2.a(imageVector4, "Settings", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This is the only icon slot with no content description. Its tint comes from
                    // the colour scheme's primary colour rather than a fixed value.
                    I.o0_2.a(W3.d_2.G(), null, null, ColorSchemeColors.primary((ColorScheme) composer.consume(I.W_2.a)), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                // Slot 7 has no else branch, so a call that does not skip also emits nothing. Both
                // paths end at this return.
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("What did you eat?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("Notes (energy, sleep, cravings…)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This draws the same icon as slot 21, but tinted with the colour scheme's
                    // onSurfaceVariant; slot 21 passes 0L there instead.
                    I.o0_2.a(W3.l_2.L(), "Delete", null, ColorSchemeColors.onSurfaceVariant((ColorScheme) composer.consume(I.W_2.a)), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("Notes (nausea, appetite, etc.)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("First name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("Medication name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("Note (optional)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("Stamp this photo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Slots 16, 20 and 24 make this identical call. Changing the back icon or its
                    // "Back" description means editing all three.
                    I.o0_2.a(W3.l_2.I(), "Back", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("Apply dose change?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("Brand / source", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("Dose ladder mg (comma separated)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.o0_2.a(W3.l_2.I(), "Back", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Any change to the delete icon or its "Delete" description has to be mirrored
                    // in slot 10.
                    I.o0_2.a(W3.l_2.L(), "Delete", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("Title", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("Message", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.o0_2.a(W3.l_2.I(), "Back", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("Anthropic API key", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
            // Reached for slot 26 and for any slot value without its own case, such as 27 or a
            // negative number.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    I.q2_2.b("Name", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
