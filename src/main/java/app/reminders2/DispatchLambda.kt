/*
 * Runs one of many small one-argument actions, chosen by caseIndex, on the invoke argument p1
 * together with the two captured values owner and arg, whose runtime types differ from case to
 * case. The cases cover list lookup, drawing content and then a path, reading and resetting
 * pointer velocity, turning scroll deltas into one-axis amounts, building grid line constraints,
 * placing items, registering listeners or callbacks, cleaning up after a Throwable, and attaching
 * content to a lifecycle. Several cases return a new A.G0_2 built from a numeric code and the same
 * captured values rather than Unit.
 */
package app.reminders2

import L.*
import I.*
import p0.n
import q.t
import w0.a
import w0.c
import w0.f
import w0.h
import w0.j

import I.L1
import android.content.ComponentCallbacks2
import android.content.Context
import android.view.Choreographer
import android.view.View
import androidx.core.view.ViewCompat
import java.lang.ref.WeakReference
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import q.b1_2
import w0.h1_2
import w0.i1_2

// Shared body of several one-argument lambdas; caseIndex selects which one runs.
class DispatchLambda(
    val caseIndex: Int,
    val owner: Any?,
    val arg: Any?
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each branch casts p1, owner and arg to the types it expects, so building an instance with a
     * caseIndex that does not match them fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        // Used only by case 5, as the fallback for a NaN vertical velocity.
        var zero = 0.0F
        // Shared loop counter that starts at 0 and is advanced only by cases 10 and 16.
        var i = 0
        when (caseIndex) {
            0 -> {
                // An index outside arg's bounds makes the list lookup throw before owner is
                // called.
                val intValue = (p1 as Number).toInt()
                val item = (arg as List<*>)[intValue]
                return (owner as Function1<Any?, Any?>).invoke(item)
            }
            1 -> {
                val drawScope = p1 as ContentDrawScope
                // The content is drawn first, so the path painted with arg's brush lies on top of
                // it; case 2 does the same with a raw Path instead of an outline's path.
                drawScope.drawContent()
                drawScope.drawPath((owner as Outline.Generic).path, (arg as colorspace.T_2).brush)
                return Unit
            }
            2 -> {
                val drawScope = p1 as ContentDrawScope
                drawScope.drawContent()
                drawScope.drawPath(owner as Path, (arg as colorspace.T_2).brush)
                return Unit
            }
            3 -> {
                val error = p1 as Throwable?
                val errorInfo = arg as s.i_2
                (owner as s.k_2).c(errorInfo)
                return Unit
            }
            4 -> {
                val error = p1 as Throwable?
                (owner as p0.h_2).a.n(arg as q.h_2)
                return Unit
            }
            5 -> {
                val pointerEvent = p1 as PointerInputChange
                val tracker = owner as q0.b_2
                f.c_2.f(tracker, pointerEvent)
                val configLocal = LocalViewConfiguration
                val scrollState = arg as q.N_2
                // One maximumFlingVelocity from the current view configuration sets the limit for
                // both axes.
                val flingLimit = scrollState.currentValueOf(configLocal).maximumFlingVelocity
                val maximumVelocity = W3.l_2.c(flingLimit, flingLimit)
                // Both components must be above zero; because NaN > 0 is false, a NaN limit fails
                // this check too.
                if (!(Q0.o_2.b(maximumVelocity) > 0.0F) || !(Q0.o_2.c(maximumVelocity) > 0.0F)) {
                    f1.a_2.C("maximumVelocity should be a positive value. You specified=" + Q0.o_2.g(maximumVelocity))
                    throw NullPointerException()
                }
                val maxX = Q0.o_2.b(maximumVelocity)
                val xTracker = tracker.a
                val velocityX = xTracker.b(maxX)
                val maxY = Q0.o_2.c(maximumVelocity)
                val yTracker = tracker.b
                val velocity = W3.l_2.c(velocityX, yTracker.b(maxY))
                // Once both velocities are read, the array slots and counters of each axis are
                // cleared and tracker.c is set to 0L, so samples from this gesture do not carry
                // into the next.
                xTracker.c.fill(null)
                xTracker.b = 0
                yTracker.c.fill(null)
                yTracker.b = 0
                tracker.c = 0L
                val events = scrollState.w
                // When scrollState.w is null, the computed velocity is dropped.
                if (events != null) {
                    // A NaN component becomes 0, so a velocity of (NaN, 120) is sent as (0, 120).
                    val finalVelocity = W3.l_2.c(
                        if (Q0.o_2.b(velocity).isNaN()) 0.0F else Q0.o_2.b(velocity),
                        if (!Q0.o_2.c(velocity).isNaN()) Q0.o_2.c(velocity) else zero
                    )
                    events.t(q.u_2(finalVelocity))
                }
                return Unit
            }
            6 -> {
                val delta = (p1 as q.s_2).a
                val scrollable = arg as q.U_2
                // When scrollable.F is true the delta is multiplied by -1, so a delta of 30
                // becomes -30.
                val scaled = d0.c_2.i(if (scrollable.F) -1.0F else 1.0F, delta)
                val orientation = scrollable.B
                // d0.c_2.e supplies the amount for a vertical scrollable and d0.c_2.d for any
                // other orientation.
                val amount = if (orientation == Orientation.Vertical) d0.c_2.e(scaled) else d0.c_2.d(scaled)
                (owner as L1).a.a(amount)
                return Unit
            }
            7 -> {
                val delta = (p1 as q.s_2).a
                val axisDelta: Long
                if ((arg as q.B0_2).d == Orientation.Horizontal) {
                    axisDelta = d0.c_2.a(delta, 0.0F, 1)
                } else {
                    axisDelta = d0.c_2.a(delta, 0.0F, 2)
                }
                val logic = (owner as q.y0_2).a
                // g is set before either branch runs, so both handler.a and q.B0_2.a see the value
                // 1.
                logic.g = 1
                val handler = logic.b
                // The handler is used only when it exists and one of the two checks on logic.a
                // passes; otherwise the q.B0_2.a path is taken.
                if (handler != null && (logic.a.d() || logic.a.b())) {
                    handler.a(axisDelta, logic.g, logic.j)
                } else {
                    q.B0_2.a(logic, logic.h, axisDelta, 1)
                }
                return Unit
            }
            8 -> {
                (p1 as Number).toLong()
                val holder = owner as b1_2
                val pending = holder.e
                // The pending amount is cleared before arg runs, so each amount is delivered once;
                // with e at 3.5, arg receives 3.5 and e is left at 0. Anything added to e while
                // arg runs stays for the next call.
                holder.e = 0.0F
                val boxed: Float = pending
                (arg as Function1<Any?, Any?>).invoke(boxed)
                return Unit
            }
            9 -> {
                val event = p1 as DisposableEffectScope?
                val holder = owner as t.k0_2
                val tCount = holder.t_3
                val view = arg as View
                // The listeners are installed only while the count is 0; later calls just raise
                // the count.
                if (tCount == 0) {
                    val listener = holder.u
                    ViewCompat.setOnApplyWindowInsetsListener(view, listener)
                    // Insets are requested right away only for a view that is already attached.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewCompat.setWindowInsetsAnimationCallback(view, listener)
                }
                holder.t_3++
                return A.G0_2(7, holder, view)
            }
            10 -> {
                val intValue = (p1 as Number).toInt()
                val line = (owner as T3.f_2).c(intValue)
                val spans = line.c as List<*>
                val size = spans.size
                val list = ArrayList<Any?>(size)
                val size1 = spans.size
                // Item indices start at line.b and go up by one per span, while the offset adds up
                // the spans; spans 1 and 2 with line.b of 4 give (4, arg.c(0, 1)) and then (5,
                // arg.c(1, 2)).
                var index = line.b
                var offset = 0
                while (i < size1) {
                    val span = (spans[i] as GridItemSpan).currentLineSpan
                    val integer: Int = index
                    val packed = (arg as O3.n_2).c(offset, span)
                    val constraints = Constraints(packed)
                    list.add(Pair(integer, constraints))
                    index++
                    offset += span
                    i++
                }
                return list
            }
            11 -> {
                val scope = p1 as Placeable.PlacementScope
                val items = owner as ArrayList<*>
                val size = items.size
                for (itemIndex in 0 until size) {
                    val item = items[itemIndex] as v.n_2
                    // Each item must have m set to something other than Int.MIN_VALUE before it is
                    // placed.
                    if (item.m == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeables = item.e
                    val size1 = placeables.size
                    for (placeableIndex in 0 until size1) {
                        val placeable = placeables[placeableIndex] as Placeable
                        val offset = item.o
                        val key = item.b
                        // h.a receives the placeable's index and the item key before that
                        // placeable is placed; every placeable of an item goes to the same offset
                        // (item.o, item.f).
                        item.h.a(placeableIndex, key)
                        with(scope) { placeable.place(IntOffset(offset, item.f)) }
                    }
                }
                (arg as MutableState<Any?>).value
                return Unit
            }
            12 -> {
                val event = p1 as DisposableEffectScope?
                val holder = owner as w.U_2
                val collection = holder.c
                val element = arg
                // The element is removed when the effect starts, and the returned object carries
                // the same holder and element.
                collection.remove(element)
                return A.G0_2(8, holder, element)
            }
            13 -> {
                val event = p1 as DisposableEffectScope?
                val context = owner as Context
                val applicationContext = context.applicationContext
                val callbacks = arg as ComponentCallbacks2
                // Callbacks are registered on the application context; cases 13 and 14 differ only
                // in the code, 9 or 10, passed to A.G0_2.
                applicationContext.registerComponentCallbacks(callbacks)
                return A.G0_2(9, context, callbacks)
            }
            14 -> {
                val event = p1 as DisposableEffectScope?
                val context = owner as Context
                val applicationContext = context.applicationContext
                val callbacks = arg as ComponentCallbacks2
                applicationContext.registerComponentCallbacks(callbacks)
                return A.G0_2(10, context, callbacks)
            }
            15 -> {
                val input = p1 as CoroutineScope?
                val source = arg as w0.O_2
                val handler = n.H_2(source, 15)
                val context = owner as PlatformTextInputMethodRequest
                return w0.p0_2(context, handler)
            }
            16 -> {
                val error = p1 as Throwable?
                val holder = owner as w0.p0_2
                // Inside holder.c's lock, e is set to true first. Then, for every slot whose weak
                // reference is still live and whose b handle is non-null, the handle goes to a()
                // and b is nulled so it is never passed twice.
                synchronized(holder.c) {
                    holder.e = true
                    val references = holder.d
                    val count = references.f
                    if (count > 0) {
                        val slots = references.c
                        do {
                            val observer = (slots[i] as WeakReference<*>).get() as K0.o_2?
                            if (observer != null) {
                                val handle = observer.b
                                if (handle != null) {
                                    observer.a(handle)
                                    observer.b = null
                                }
                            }
                        } while (++i < count)
                    }
                    // d is reset with h() while the lock is still held; the call on arg runs only
                    // after the lock is released.
                    holder.d.h()
                }
                (arg as w0.O_2).e.a.d()
                return Unit
            }
            17 -> {
                val error = p1 as Throwable?
                val registry = owner as w0.T_2
                val callback = arg as Choreographer.FrameCallback
                // Removal happens under registry.h, the same object case 16 style code would lock,
                // so j is not changed while another thread holds that lock.
                synchronized(registry.h) {
                    registry.j.remove(callback)
                }
                return Unit
            }
            18 -> {
                val error = p1 as Throwable?
                (owner as AndroidUiFrameClock).choreographer.removeFrameCallback(arg as Choreographer.FrameCallback)
                return Unit
            }
            else -> {
                // Every caseIndex outside 0 to 18, including negative ones, reaches this branch.
                val event = p1 as w0.k_2
                val target = owner as i1_2
                // When target.f is true nothing changes, not even the stored content.
                if (!target.f) {
                    val lifecycle = event.a.f()
                    val content = arg as T.a_2
                    target.h = content
                    // On the first call the lifecycle is stored and the target is passed to its
                    // a() method. After that, new content is pushed to target.e only when the
                    // state is CREATED or later: STARTED and RESUMED pass, while INITIALIZED and
                    // DESTROYED compare below CREATED and do not.
                    if (target.g == null) {
                        target.g = lifecycle
                        lifecycle.a(target)
                    } else if (lifecycle.c.compareTo(Lifecycle.State.CREATED) >= 0) {
                        val updater = h1_2(target, content, 1)
                        val composable = T.a_2(-2000640158, updater, true)
                        target.e.j(composable)
                    }
                }
                return Unit
            }
        }
    }
}
