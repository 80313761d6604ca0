/*
 * Opens MainActivity under Robolectric once and dumps its first screen as printed text and as a
 * PNG. Before the activity is built, it registers CalendarProviderStandIn under the calendar
 * authority with one owner-level calendar and installs ShadowHealthConnectManager. findCompose
 * walks the decor view tree to find the Compose root. printTexts then recurses over that root's
 * unmerged semantics tree. Finally the whole decor view is drawn into a bitmap and written to
 * target/start-screen.png.
 */
package com.valtafen.glpjourney

import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.CalendarContract
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import host.CalendarProviderStandIn
import host.ShadowHealthConnectManager
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start example (README): opens MainActivity under Robolectric as Android would, prints the
 * text of the first screen and writes a screenshot to target/start-screen.png. The host's stand-ins
 * are in place: the calendar provider with one calendar, and the Health Connect service.
 * Run it with: mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowHealthConnectManager::class])
class StartApp {

    @Test
    fun start() {
        // The provider and the Health Connect shadow are set up before buildActivity, so they are
        // already in place while the activity starts.
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
            .insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Personal")
                put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            })
        ShadowHealthConnectManager.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains tasks queued on the main looper during setup before the view tree is read.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("---- first screen ----")
        findCompose(root)?.let { printTexts(it.semanticsOwner.unmergedRootSemanticsNode) }
        // An unlaid-out view can report 0 for width or height, and createBitmap throws on a
        // non-positive size, so each side is raised to at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start-screen.png")
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- screenshot: ${out.absolutePath} ----")
    }

    /**
     * Depth-first search with children in index order: returns the first view that implements
     * ViewRootForTest, or null if the tree has none.
     */
    private fun findCompose(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findCompose(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Pre-order walk: each Text entry of a node prints on its own line, EditableText prints in
     * brackets, and then the children print in order.
     */
    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("[${it.text}]") }
        node.children.forEach { printTexts(it) }
    }
}
