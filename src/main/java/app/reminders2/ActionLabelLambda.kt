/*
 * Supplies thirty shared composable content lambdas, one per index 0 to 29, exposed as companion
 * fields. Each call casts its composer and change flags, may take the skip path, and otherwise
 * dispatches on index. Most branches pass a fixed label through q2_2.b, some delegate to
 * ScreenActions section content, and two put an icon beside a label. Branch 20 shares mutable
 * state with every caller through the static n0.c_2.b icon cache. The scope argument is never
 * read.
 */
package app.reminders2

import L.*
import I.*

import I.q2_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Content lambdas for button labels, section cards and list items; [index] selects which one runs.
class ActionLabelLambda(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each field is a distinct instance whose index picks its branch. Indices 6, 18 and 26 all
     * show "Cancel", and 10 and 25 both show "Save", so those instances differ only in identity.
     */
    companion object {
        @JvmField val openSettingsButton = ActionLabelLambda(0)
        @JvmField val workingOnItem = ActionLabelLambda(1)
        @JvmField val logDoseButton = ActionLabelLambda(2)
        @JvmField val planScheduleButton = ActionLabelLambda(3)
        @JvmField val detailsButton = ActionLabelLambda(4)
        @JvmField val askCoachButton = ActionLabelLambda(5)
        @JvmField val cancelDialogButton = ActionLabelLambda(6)
        @JvmField val sectionContentOne = ActionLabelLambda(7)
        @JvmField val saveFoodButton = ActionLabelLambda(8)
        @JvmField val saveExerciseButton = ActionLabelLambda(9)
        @JvmField val saveButton = ActionLabelLambda(10)
        @JvmField val sectionContentTwo = ActionLabelLambda(11)
        @JvmField val sectionContentThree = ActionLabelLambda(12)
        @JvmField val sectionContentFour = ActionLabelLambda(13)
        @JvmField val sectionContentFive = ActionLabelLambda(14)
        @JvmField val saveWeighInButton = ActionLabelLambda(15)
        @JvmField val saveDoseButton = ActionLabelLambda(16)
        @JvmField val backButton = ActionLabelLambda(17)
        @JvmField val cancelOutlinedButton = ActionLabelLambda(18)
        @JvmField val takePhotoButton = ActionLabelLambda(19)
        @JvmField val uploadButton = ActionLabelLambda(20)
        @JvmField val spacerItem = ActionLabelLambda(21)
        @JvmField val shareButton = ActionLabelLambda(22)
        @JvmField val deleteButton = ActionLabelLambda(23)
        @JvmField val closeButton = ActionLabelLambda(24)
        @JvmField val saveTextButton = ActionLabelLambda(25)
        @JvmField val cancelTextButton = ActionLabelLambda(26)
        @JvmField val addVialsButton = ActionLabelLambda(27)
        @JvmField val addRefillButton = ActionLabelLambda(28)
        /**
         * Index 29 has no explicit branch and reaches else. Any other index outside 0 to 28 given
         * to the constructor, such as 30 or -1, would also land there and show "Save plan".
         */
        @JvmField val savePlanButton = ActionLabelLambda(29)
    }

    /**
     * Returns Unit on every path. The result comes only from side effects on composer.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // composerArg must be a Composer and changedArg a Number; any other type throws
        // ClassCastException here.
        val changed = (changedArg as Number).toInt()
        // Skip the content when the composer reports nothing changed
        if ((changed and 0x11) == 16 && composer.x()) {
            // Reached only when changed has bit 16 set, bit 1 clear and composer.x() returns true.
            // For example, changed 16 gives 16 and 17 = 16, so composer.x() is consulted, while 17
            // or 0 go straight to the when below without calling it.
            composer.L()
        } else {
            when (index) {
                // Label-only branches like this pass a fixed string and otherwise identical
                // default arguments, ending with 6 and 131070.
                0 -> { q2_2.b("Open settings", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                1 -> {
                    // Row with a progress indicator and a label, laid out inline
                    val verticalAlignment = Alignment.CenterVertically
                    val modifier = Modifier
                    // The measure policy is obtained from Arrangement.Start and vertical centering
                    // with flag 48, before any node work starts.
                    val measurePolicy = t.b0_2.b(Arrangement.Start, verticalAlignment, composer, 48)
                    // Captured before the node is set up, so the later comparison with
                    // composer.G() can detect a differing hash.
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = X.a_2.c(composer, modifier)
                    val nodeFactory = v0.j_2.b
                    composer.U()
                    // composer.O picks between composer.l(nodeFactory) and composer.d0(). The same
                    // flag also forces the key-hash update below.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.d0()
                    }
                    // Three values are applied in order through L.d_2.T: the measure policy, then
                    // the local map, then, after the optional key-hash step, the materialized
                    // modifier.
                    L.d_2.T(composer, v0.j_2.f, measurePolicy)
                    L.d_2.T(composer, v0.j_2.e, localMap)
                    val setKeyHash = v0.j_2.g
                    if (composer.O || composer.G() != compositeKeyHash) {
                        com.anthropic.models.a_2.x(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    L.d_2.T(composer, v0.j_2.d, materializedModifier)
                    // The first child gets a modifier built from the plain Modifier with 18f, plus
                    // a separate 2f argument.
                    I.Z0_2.a(androidx.compose.foundation.layout.c_2.g(modifier, 18f), 0L, 2f, 0L, 0, composer, 390, 26)
                    // Unlike the label-only branches, this passes field s of the I.U_2 read via
                    // composer.k(I.W_2.a) as the third argument. Its last flag is 131066, which is
                    // 131070 with bit 4 cleared.
                    q2_2.b("  Working on it…", null, (composer.k(I.W_2.a) as I.U_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131066)
                    // Comes after both child calls, so they sit between composer.U() and this
                    // call.
                    composer.p(true)
                }
                2 -> { q2_2.b("Log dose", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                3 -> { q2_2.b("Plan & schedule", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                4 -> { q2_2.b("Details", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                5 -> { q2_2.b("Ask the coach", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                6 -> { q2_2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                // Section branches delegate entirely to ScreenActions. Only the second one takes
                // extra arguments (false, null, 0, 3).
                7 -> { ScreenActions.firstSectionContent(0, composer) }
                8 -> { q2_2.b("Save food", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                9 -> { q2_2.b("Save exercise", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                10 -> { q2_2.b("Save", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                11 -> { ScreenActions.secondSectionContent(false, null, composer, 0, 3) }
                12 -> { ScreenActions.thirdSectionContent(0, composer) }
                13 -> { ScreenActions.fourthSectionContent(0, composer) }
                14 -> { ScreenActions.fifthSectionContent(0, composer) }
                15 -> { q2_2.b("Save weigh-in", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                16 -> { q2_2.b("Save dose", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                17 -> { q2_2.b("Back", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                18 -> { q2_2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                19 -> {
                    // The leading two spaces in the label are the only gap between the camera icon
                    // and its text in this branch.
                    I.o0_2.a(Icons.Filled.PhotoCamera, null, null, 0L, composer, 48, 12)
                    q2_2.b("  Take photo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
                }
                20 -> {
                    // Photo library icon, built once and cached
                    var icon = n0.c_2.b
                    // n0.c_2.b is static, so the first call that finds it null builds the icon,
                    // and every later call from any instance reuses it.
                    if (icon == null) {
                        val builder = k0.c_2("Filled.PhotoLibrary", false)
                        val fill = colorspace.T_2(colorspace.PackedColor.Black)
                        // The path holds three subpaths, each closed by path.f(), with coordinates
                        // between 2 and 22. The builder receives it together with a fill made from
                        // PackedColor.Black.
                        val path = L.m0_2(3, false)
                        path.k(22.0f, 16.0f)
                        path.i(22.0f, 4.0f)
                        path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.i(8.0f, 2.0f)
                        path.g(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.o(12.0f)
                        path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.h(12.0f)
                        path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.f()
                        path.k(11.0f, 12.0f)
                        path.j(2.03f, 2.71f)
                        path.i(16.0f, 11.0f)
                        path.j(4.0f, 5.0f)
                        path.i(8.0f, 16.0f)
                        path.j(3.0f, -4.0f)
                        path.f()
                        path.k(2.0f, 6.0f)
                        path.o(14.0f)
                        path.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.h(14.0f)
                        path.o(-2.0f)
                        path.i(4.0f, 20.0f)
                        path.i(4.0f, 6.0f)
                        path.i(2.0f, 6.0f)
                        path.f()
                        k0.c_2.a(builder, path.a, fill)
                        icon = builder.b()
                        // Stored only after builder.b() returns, so an exception while building
                        // leaves the cache null and the next call builds it again.
                        n0.c_2.b = icon
                    }
                    I.o0_2.a(icon, null, null, 0L, composer, 48, 12)
                    q2_2.b("  Upload", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070)
                }
                // Emits no text, only app.ui.Spacing.space with 16 and flag 6.
                21 -> { app.ui.Spacing.space(16, composer, 6) }
                22 -> { q2_2.b("Share", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                // Uses field w from the same I.U_2 lookup, with 131066 as the last flag, matching
                // the in-progress row's label pattern.
                23 -> { q2_2.b("Delete", null, (composer.k(I.W_2.a) as I.U_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131066) }
                24 -> { q2_2.b("Close", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                25 -> { q2_2.b("Save", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                26 -> { q2_2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                27 -> { q2_2.b("Add vials", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                28 -> { q2_2.b("Add refill", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
                else -> { q2_2.b("Save plan", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070) }
            }
        }
        return Unit
    }
}
