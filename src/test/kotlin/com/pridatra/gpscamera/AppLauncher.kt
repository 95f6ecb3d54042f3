/*
 * Runs the app as a scripted session under Robolectric, driven by system properties. The put rule
 * copies files in before the compose rule starts MainActivity. launch() may then swap in a NavHost
 * at a parsed destination, plays each step and settles after it, and at the end prints the
 * semantics trees, toasts and started intents and writes the window to a PNG. Between steps only
 * answered carries state, and settle moves Compose's clock and the main looper together.
 */
package com.pridatra.gpscamera

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.PixelCopy
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.ReflectionHelpers
import state.ItemStateHolder
import java.io.File
import java.time.Duration
import java.util.Locale

/**
 * The program's start for tools/run.sh: App, MainActivity (at -Dlaunch.dest), the steps of
 * -Dlaunch.steps, its tree and a PNG. Files of -Dlaunch.put go to images/ or videos/ first. It
 * plays the system: permission answers, pickers' results, and the address of -Dlaunch.address.
 * The screen is 320dp wide, Android's preferred dialog width: on a wider window Android measures
 * a dialog at 320dp and then wider, and under Robolectric a dialog with a text field is then
 * measured again without end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h693dp", shadows = [AppLauncher.AddressGeocoder::class])
class AppLauncher {
    /** The platform's geocoder: every location asked is at the address -Dlaunch.address, if one is set. */
    @Implements(Geocoder::class)
    class AddressGeocoder {
        /**
         * An unset or empty launch.address gives an empty list, so no address is found; otherwise
         * one Address in the default locale, with that line and the coordinates asked.
         */
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            System.getProperty("launch.address").orEmpty().ifEmpty { null }?.let { line ->
                listOf(Address(Locale.getDefault()).apply { setAddressLine(0, line); setLatitude(latitude); setLongitude(longitude) })
            }.orEmpty()
    }

    /**
     * Compared by identity in answerPermissions, so one request can't be answered by two allow or
     * deny steps.
     */
    private var answered: ShadowActivity.PermissionsRequest? = null

    /**
     * Order 0 runs before the compose rule's order 1, so the files are in place before
     * MainActivity starts.
     */
    @get:Rule(order = 0)
    val put = object : ExternalResource() {
        override fun before() {
            val filesDir = ApplicationProvider.getApplicationContext<App>().filesDir
            for (path in list("launch.put")) {
                val file = File(path)
                // The extension is compared lower-cased: clip.MP4 goes to videos, while photo.jpg
                // or a file with no extension goes to images.
                val folder = if (file.extension.lowercase() in setOf("mp4", "3gp", "webm", "mkv")) "videos" else "images"
                // copyTo makes a missing folder, and overwrite lets a rerun replace a copy with
                // the same name.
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
        // A destination replaces MainActivity's content with a fresh NavHost that starts there,
        // holding its own controller and item state.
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
            // Used only after the named commands: pick=a.jpg still goes to pick, title=Hello sets
            // the field tagged title to Hello, and DOT_MATCHES_ALL lets the text span lines.
            val field = Regex("""([\w.-]+)=(.*)""", RegexOption.DOT_MATCHES_ALL).matchEntire(step)
            // Branches are tried in order; a step that matches none clicks the first node, merged
            // or not, whose text, content description or test tag equals it.
            when {
                step == "allow" || step == "deny" -> answerPermissions(step == "allow")
                step.startsWith("pick=") -> pick(step.removePrefix("pick="))
                step.startsWith("field=") -> typeIntoField(step.removePrefix("field="))
                step == "back" -> compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
                step == "wait" -> waitForBackgroundWork()
                field != null -> compose.onNode(hasTestTag(field.groupValues[1]), true).performTextReplacement(field.groupValues[2])
                else -> compose.onAllNodes(hasText(step) or hasContentDescription(step) or hasTestTag(step), true).onFirst().performClick()
            }
            // Three seconds of settling after each step let animations and delayed main-thread
            // work finish before the next step.
            settle()
        }
        waitForBackgroundWork()
        // A dialog is a second root: every root is printed.
        println(compose.onAllNodes(isRoot(), true).printToString(Int.MAX_VALUE))
        for (toast in shadowOf(compose.activity.application).shownToasts) {
            println("toast: " + ReflectionHelpers.getField<String>(Shadow.extract(toast), "text"))
        }
        // The permission requests were printed as they were answered.
        val started = generateSequence { shadowOf(compose.activity.application).nextStartedActivity }.toList().asReversed()
            .filter { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
        // The started-activity queue is drained until it returns null and reversed before
        // printing; permission intents are skipped, and extras print as a key-to-value map, empty
        // when there are none.
        for (intent in started) println("started: $intent " + intent.extras?.let { e -> e.keySet().associateWith { e.get(it) } }.orEmpty())
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // A screen drawn through a hardware layer (a RenderNode) can't go on a software canvas:
        // PixelCopy takes the window then, where Robolectric's native graphics render it.
        runCatching { view.draw(Canvas(bitmap)) }.exceptionOrNull()?.let { error ->
            if (pixelCopy(bitmap) != PixelCopy.SUCCESS) { println("no PNG: $error"); return }
        }
        // Every character outside A–Z, a–z and 0–9 becomes an underscore: Library(Photo) gives
        // Library_Photo_.png, and no destination gives Splash.png.
        val file = File("target/screens/${name.ifEmpty { "Splash" }.replace(Regex("[^A-Za-z0-9]"), "_")}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to ${file.absolutePath}")
    }

    /**
     * The system's permission dialog: the pending request is granted or denied, and the answer
     * handed to the activity. Where the app has opened its settings page instead, the permissions
     * asked last are switched there, and the page returns.
     */
    private fun answerPermissions(granted: Boolean) {
        val request = checkNotNull(shadowOf(compose.activity).lastRequestedPermission) { "no permission request is pending" }
        val app = compose.activity.application
        // Only peeked here, so the queue keeps the intent unless it turns out to be the app's
        // details settings page.
        val settings = shadowOf(compose.activity).peekNextStartedActivityForResult()?.intent
        if (settings?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
            println("settings: ${request.requestedPermissions.joinToString()}: " + if (granted) "allowed" else "left")
            if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
            shadowOf(compose.activity).nextStartedActivityForResult
            // Always RESULT_CANCELED with no data, so the app can learn the outcome only by
            // checking its grants again.
            compose.runOnIdle { shadowOf(compose.activity).receiveResult(settings, Activity.RESULT_CANCELED, null) }
            return
        }
        // The identity check makes a second allow or deny fail until the app has made a new
        // request.
        check(request !== answered) { "no permission request is pending" }
        answered = request
        val permissions = request.requestedPermissions
        println("asked: ${permissions.joinToString()}: " + if (granted) "allowed" else "denied")
        // Once denied, the system has the app show its reason before the next request.
        if (!granted) permissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        compose.runOnIdle { answerPermissionRequest(compose.activity, request, granted) }
    }

    /**
     * The picker started last for a result answers with FILE: a document to open (a path, or the
     * name of a file put), or the new document to create at that path.
     */
    private fun pick(name: String) {
        // Intents are taken off the for-result queue until one isn't a permission request; skipped
        // ones are consumed too, and an empty queue is an error.
        val picker = generateSequence { shadowOf(compose.activity).nextStartedActivityForResult }.map { it.intent }
            .firstOrNull { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS } ?: error("no picker is open")
        println("picker: $picker")
        // A relative path is the caller's, from the folder tools/run.sh was run in.
        val path = File(name).takeIf { it.isAbsolute } ?: File(System.getProperty("launch.cwd").orEmpty(), name)
        // A create picker takes the path as given, since the document need not exist; an open
        // picker takes the first existing file of the path, images/name and videos/name, so a put
        // a.jpg resolves to images/a.jpg, and it throws if none exists.
        val file = if (picker.action == Intent.ACTION_CREATE_DOCUMENT) path
        else listOf(path, File(filesDir(), "images/$name"), File(filesDir(), "videos/$name")).first { it.isFile }
        compose.runOnIdle { shadowOf(compose.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))) }
    }

    /** Types into the focused text field, or into the only one. */
    private fun typeIntoField(value: String) {
        val focused = compose.onAllNodes(hasSetTextAction() and isFocused(), true)
        // With no focused text field, exactly one text field must exist, or assertCountEquals
        // fails the run; otherwise the first focused one takes the text.
        val fields = if (focused.fetchSemanticsNodes().isEmpty()) compose.onAllNodes(hasSetTextAction(), true).also { it.assertCountEquals(1) } else focused
        fields.onFirst().performTextReplacement(value)
    }

    /**
     * The copy answers through a handler on the main looper; idling the looper runs that callback
     * before result is read.
     */
    private fun pixelCopy(bitmap: Bitmap): Int {
        var result = PixelCopy.ERROR_UNKNOWN
        PixelCopy.request(compose.activity.window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    /** Background threads (a capture's, a save's) run in real time: two seconds of them. */
    private fun waitForBackgroundWork() = repeat(20) { Thread.sleep(100); settle(100) }

    /**
     * Compose's test clock and the main looper are separate clocks; both advance by millis before
     * the wait for idle.
     */
    private fun settle(millis: Long = 3_000) {
        compose.mainClock.advanceTimeBy(millis)
        // The device's clock goes on as well: its handlers' delayed work (a location each second) comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        compose.waitForIdle()
    }

    private fun filesDir() = ApplicationProvider.getApplicationContext<App>().filesDir

    /**
     * Items are split on U+001F so each may hold commas, spaces or newlines; empty items and an
     * unset property give none.
     */
    private fun list(property: String) = System.getProperty(property).orEmpty().split('\u001f').filter { it.isNotEmpty() }

    private fun parseDest(name: String): Any {
        // Name or Name(arg): Library(Photo) gives type Library and arg Photo, a bare Home gives an
        // empty arg, and any other shape fails with not a Dest.
        val match = Regex("""(\w+)(?:\((\w*)\))?""").matchEntire(name) ?: error("not a Dest: $name")
        val (type, arg) = match.destructured
        // Any other name is an object destination: Home reads INSTANCE of the nested class
        // Dest$Home. Library needs a FileStyle name, and Edit needs at least one put file.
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
