package app.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavItemContentTest {
    @get:Rule
    val compose = createComposeRule()

    /** The decompiled tab body draws through the real runtime: variant 0 the icon, any other variant the label. */
    @Test
    fun tabBodyDrawsIconAndLabel() {
        val tab = NavTab("home", "Home", Icons.Filled.Home)
        compose.setContent {
            Column {
                NavItemContent(tab, 0).invoke(currentComposer, 0)
                NavItemContent(tab, 1).invoke(currentComposer, 0)
            }
        }
        compose.onAllNodesWithContentDescription("Home").assertCountEquals(1)
        compose.onAllNodesWithText("Home").assertCountEquals(1)
    }
}
