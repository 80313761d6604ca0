package app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberFieldTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun keepsDigitsAndTheDecimalPointByDefault() {
        var text by mutableStateOf("")
        compose.setContent { NumberField("Weight", text, { text = it }, suffix = "lb") }
        compose.onNodeWithText("Weight").performTextInput("-182.5 lb")
        assertEquals("182.5", text)
    }

    @Test
    fun wholeNumberFieldDropsTheDecimalPoint() {
        var text by mutableStateOf("")
        compose.setContent { NumberField("Minutes", text, { text = it }, decimal = false) }
        compose.onNodeWithText("Minutes").performTextInput("45.5")
        assertEquals("455", text)
    }
}
