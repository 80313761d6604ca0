/*
 * Draws one cell of a lazy grid of progress photos: it takes the photo at the given index, emits a
 * layout node measured with Arrangement.Top and Alignment.Start, and puts two things in it. The
 * first is the photo image, made clickable with a cached DeletePhotoAction built from the photo
 * and photoState. The second is a text line made of the formatted date plus an optional weight.
 * The composer calls must stay in their current nested order.
 */
package app.reminders2

import L.*
import I.*
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import I.q2_2
import I.v2_2
import I.w2_2
import com.valtafen.glpjourney.data.ProgressPhoto
import java.util.Arrays

class ProgressPhotoItem(
    val photos: List<com.valtafen.glpjourney.data.ProgressPhoto>,
    val photoState: MutableState<Any?>
) : kotlin.jvm.internal.Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val lazyItem = p1 as LazyGridItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changedFlags = (p4 as Number).toInt()
        val flags: Int
        // When changedFlags has no bits in 6, bit 4 or bit 2 is set from composer.f(lazyItem);
        // index fills bit 32 or 16 from composer.d in the same way.
        if ((changedFlags and 6) == 0) {
            flags = (if (composer.f(lazyItem)) 4 else 2) or changedFlags
        } else {
            flags = changedFlags
        }
        // The body is skipped only when the masked flags equal 146 and composer.x() is true;
        // changedFlags of 0x80 with both checks false gives 0x80 | 2 | 16 = 146.
        if ((((if ((changedFlags and 0x30) == 0) flags or (if (composer.d(index)) 32 else 16) else flags)) and 0x93) == 146 && composer.x()) {
            composer.L()
        } else {
            val photo = (photos)[index]
            // This Q call is closed by the p(false) call after the text, and the Q call for the
            // click action is closed right after the action is cached; added calls must keep this
            // nesting.
            composer.Q(-762385179)
            val modifier = Modifier
            val measurePolicy =
                t.q_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val currentKey = composer.P
            val locals = composer.m()
            val materialized = X.a_2.c(composer, modifier)
            val nodeFactory = v0.j_2.b

            (composer).U()
            // When composer.O is true a new node is made from nodeFactory; otherwise composer.d0()
            // is called.
            if (composer.O) {
                composer.l(nodeFactory)
            } else {

                composer.d0()
            }
            L.d_2.T(composer, v0.j_2.f, measurePolicy)
            L.d_2.T(composer, v0.j_2.e, locals)
            val nodeSetter = v0.j_2.g
            // When a node is new or the stored value differs from currentKey, currentKey is
            // written through nodeSetter.
            if (composer.O || currentKey != composer.G()) {
                com.anthropic.models.a_2.x(currentKey, composer, currentKey, nodeSetter)
            }


            L.d_2.T(composer, v0.j_2.d, materialized)

            val file = photo.file
            val rowModifier =
                androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.a)
            composer.Q(1461358188)
            val changed = composer.f(photo)
            var cached = composer.G()
            // The click action is rebuilt only when photo changed or the slot equals Composer.Empty.
            // Otherwise the cached one is reused.
            if (changed || cached === Composer.Empty) {
                cached = DeletePhotoAction(photo, photoState, 0)
                composer.a0(cached)
            }
            val clickAction = cached as () -> Unit
            composer.p(false)
            images.PhotoImage.show(
                file,
                rowModifier.clickable(onClick = clickAction),
                0,
                composer,
                0,
                4
            )
            val s1 = dates.DateFormats.formatDate(photo.at)
            // A null weight gives an empty suffix; 182.44 gives " · 182.4 lb". Because no locale
            // is passed, the default locale sets the decimal separator.
            val s2 = photo.weightLb?.let {
                java.lang.String.format(" · %.1f lb", *Arrays.copyOf(arrayOf<Any?>(it.toDouble()), 1))
            }.orEmpty()


            q2_2.b(
                s1 + s2,
                null, 0L, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, (composer.k(w2_2.a) as v2_2).l, composer, 0, 65534
            )

            // The node opened above is closed before the outer group.
            composer.p(true)
            composer.p(false)

        }
        return Unit
    }

}
