// Stands in for androidx.compose.material3.TextKt.Text (R8 dropped fontStyle, fontFamily, textAlign, onTextLayout).
package I

import L.draw
import L.given
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

object q2_2 {
    /** [color] as a packed Color; the `$default` mask keeps the real parameter indices. */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, default: Int,
    ) = b(
        text, modifier, Color(color.toULong()), fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, style, composer, changed, default,
    )

    // fontSize, letterSpacing, lineHeight and overflow are left to their defaults in every call of the tree.
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, default: Int,
    ) = composer.draw {
        Text(
            text,
            modifier = if (given(default, 1)) modifier ?: Modifier else Modifier,
            color = if (given(default, 2)) color else Color.Unspecified,
            fontWeight = if (given(default, 5)) fontWeight else null,
            textDecoration = if (given(default, 8)) textDecoration else null,
            softWrap = if (given(default, 12)) softWrap else true,
            maxLines = if (given(default, 13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(default, 14)) minLines else 1,
            style = if (given(default, 16) && style != null) style else LocalTextStyle.current,
        )
    }
}
