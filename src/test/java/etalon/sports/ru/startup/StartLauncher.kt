package etalon.sports.ru.startup

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import app.chat.SocketRelay
import preferences.PreferencesImpl
import stubserver.StubServer

/**
 * The program's start on this machine (README: `mvn -q -B test -Dtest=StartLauncher`): starts the
 * stand-in server, points the app's gateway and its fixed websocket hosts at it, lets Robolectric
 * create App and the launcher, follows the screens it opens and writes each one's texts and a PNG
 * to target/screen/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// App opens its sockets at its start: it is created once the websocket hosts point at the stand-in.
@LazyApplication(LazyApplication.LazyLoad.ON)
@ConscryptMode(ConscryptMode.Mode.OFF)
class StartLauncher {

    private val out = File("target/screen").apply { mkdirs() }
    private val server = StubServer.startTls(0, "socket.example", "api-gateway.example")
    // the JVM's proxy and trust store settings: the code's wss:// hosts reach the stand-in server
    private val relay = SocketRelay(server, "socket.example", "api-gateway.example")

    @After
    fun tearDown() {
        stopKoin()
        relay.close()
        server.stop()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        PreferencesImpl(app).put("gateway", server.baseUrl())
        // a device has an id; Robolectric's has none until the host sets one
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "start-device")
        // on a device's first start Firebase hands the messaging service its token
        Robolectric.buildService(push.PushMessagingService::class.java).create().get().onNewToken("start-token")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(StartupActivity::class.java, launcher).setup().get()
        var index = 1
        write("$index-${activity.javaClass.simpleName}", activity)
        while (true) {
            val next = waitForNextActivity(activity) ?: break
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = try {
                Robolectric.buildActivity(type, next).setup().get()
            } catch (e: Throwable) {
                File(out, "${index + 1}-${type.simpleName}.txt").writeText("could not be shown: ${e.stackTraceToString()}")
                break
            }
            index++
            write("$index-${activity.javaClass.simpleName}", activity)
        }
    }

    /** Runs the main looper until the screen starts another one, for at most 20 seconds. */
    private fun waitForNextActivity(activity: Activity): android.content.Intent? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun write(name: String, activity: Activity) {
        // lets the screen's first loads from the stand-in server arrive before it is written
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        File(out, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("written: ${File(out, name).path}.txt and .png")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is BottomNavigationView) {
            for (i in 0 until view.menu.size()) texts.add("tab: " + view.menu.getItem(i).title)
            return
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
