package com.pridatra.gpscamera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.billing.PurchaseManager
import com.pridatra.gpscamera.domain.model.file.EditFile
import com.pridatra.gpscamera.domain.model.file.FileStyle
import com.pridatra.gpscamera.ui.activity.MainActivity
import com.pridatra.gpscamera.ui.activity.nav.Dest
import com.pridatra.gpscamera.ui.activity.nav.navHostGraph
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.ItemStateHolder
import java.io.File

/**
 * The program's start for tools/run.sh: App, MainActivity (at -Dlaunch.dest), the steps of
 * -Dlaunch.steps, its tree and a PNG. Files of -Dlaunch.put go to images/ or videos/ first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppLauncher {
    @get:Rule(order = 0)
    val put = object : ExternalResource() {
        override fun before() {
            val filesDir = ApplicationProvider.getApplicationContext<App>().filesDir
            for (path in list("launch.put")) {
                val file = File(path)
                val folder = if (file.extension.lowercase() in setOf("mp4", "3gp", "webm", "mkv")) "videos" else "images"
                file.copyTo(File(filesDir, "$folder/${file.name}"), overwrite = true)
            }
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun launch() {
        val name = System.getProperty("launch.dest").orEmpty()
        val dest = if (name.isEmpty()) null else parseDest(name)
        if (dest != null) {
            compose.activity.setContent {
                val navController = rememberNavController()
                val navState = remember { ItemStateHolder() }
                NavHost(navController, dest) { navHostGraph(this as NavGraphBuilder, navController, navState) }
            }
        }
        settle()
        for (step in list("launch.steps")) {
            println("step: $step")
            val field = Regex("""([\w.-]+)=(.*)""", RegexOption.DOT_MATCHES_ALL).matchEntire(step)
            when {
                step == "back" -> compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
                // Background threads (a capture's) run in real time: two seconds of them.
                step == "wait" -> repeat(20) { Thread.sleep(100); compose.waitForIdle() }
                field != null -> compose.onNode(hasTestTag(field.groupValues[1]), true).performTextReplacement(field.groupValues[2])
                else -> compose.onAllNodes(hasText(step) or hasContentDescription(step) or hasTestTag(step), true).onFirst().performClick()
            }
            settle()
        }
        // A dialog is a second root: every root is printed.
        println(compose.onAllNodes(isRoot(), true).printToString(Int.MAX_VALUE))
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // A screen drawn through a hardware layer (shared elements) can't go on a software canvas.
        runCatching { view.draw(Canvas(bitmap)) }.exceptionOrNull()?.let { println("no PNG: $it"); return }
        val file = File("target/screens/${name.ifEmpty { "Splash" }.replace(Regex("[^A-Za-z0-9]"), "_")}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to ${file.absolutePath}")
    }

    private fun settle() {
        compose.mainClock.advanceTimeBy(3_000)
        compose.waitForIdle()
    }

    private fun filesDir() = ApplicationProvider.getApplicationContext<App>().filesDir

    private fun list(property: String) = System.getProperty(property).orEmpty().split('\u001f').filter { it.isNotEmpty() }

    private fun parseDest(name: String): Any {
        val match = Regex("""(\w+)(?:\((\w*)\))?""").matchEntire(name) ?: error("not a Dest: $name")
        val (type, arg) = match.destructured
        return when (type) {
            "Library" -> Dest.Library(FileStyle.valueOf(arg))
            "LanguageAlter" -> Dest.LanguageAlter(arg)
            // The picture handed in as another app hands one: the first file put, in images/.
            "Edit" -> Dest.Edit(EditFile(Uri.fromFile(File(filesDir(), "images/" + File(list("launch.put").first()).name)), FileStyle.Photo))
            // The app opens the Pro screen only for a paid user; billing here says unpaid.
            "ProScreen" -> Dest.ProScreen.also { check(PurchaseManager.INSTANCE.isPurchased()) { "Dest.ProScreen is for paid users only" } }
            else -> Class.forName(Dest::class.java.name + "$" + type).getField("INSTANCE").get(null)
        }
    }
}
