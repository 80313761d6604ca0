package app.reminders2

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposableLambdasTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun settingsSlotBuildsItsIconAndDrawsIt() {
        compose.setContent {
            ComposableLambdas.settingsIcon.invoke(currentComposer, 0)
            ComposableLambdas.logDoseText.invoke(currentComposer, 0)
        }
        compose.onNodeWithContentDescription("Settings").assertExists()
        compose.onNodeWithText("Log dose").assertExists()
        assertEquals("Filled.Settings", W3.d_2.e?.name)
    }
}
