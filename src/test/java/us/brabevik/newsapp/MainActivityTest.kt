/*
 * Tests MainActivity's channel handler under Robolectric. Each test gets a new activity, sends
 * calls through the stub messenger with a recording Reply, and checks that reply or the system
 * NotificationManager. The tests cover creating, listing and deleting notification channels, the
 * settings a new channel gets, the SDK level, an unknown method and a missing required argument.
 */
package us.brabevik.newsapp

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Records which callback fired. Separate flags let a test tell a success with a null value
     * apart from no success at all.
     */
    private class Reply : MethodChannel.Result {
        var succeeded = false
        var value: Any? = null
        var notImplemented = false

        override fun success(result: Any?) {
            succeeded = true
            value = result
        }

        override fun notImplemented() {
            notImplemented = true
        }
    }

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // @Before runs ahead of every test, so each test gets its own activity and engine.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * A caller can pass its own Reply, so it can still read it when invokeMethod throws before
     * call returns.
     */
    private fun call(method: String, arguments: Map<String, Any>? = null, reply: Reply = Reply()): Reply {
        activity.flutterEngine.dartExecutor.binaryMessenger
            .invokeMethod("api.newsapp.example/channel", method, arguments, reply)
        return reply
    }

    /**
     * The sound key is added only when a sound is given, so the handler also gets maps without it.
     */
    private fun create(id: String, name: String, sound: String? = null) =
        call("createNotificationChannel", mapOf("channelId" to id, "channelName" to name, "channelDescription" to "about $name")
            + (if (sound == null) emptyMap() else mapOf("sound" to sound)))

    @Test
    fun channelsAreListedByIdAndDeletedOneByOne() {
        assertEquals(true, create("news", "News").value)
        assertEquals(true, create("alerts", "Alerts").value)
        // notificationChannels answers a map from channel id to channel name.
        assertEquals(mapOf("news" to "News", "alerts" to "Alerts"), call("notificationChannels").value)

        assertEquals(true, call("deleteNotificationChannel", mapOf("channelId" to "news")).value)
        assertEquals(mapOf("alerts" to "Alerts"), call("notificationChannels").value)
    }

    @Test
    fun createdChannelHasItsSettingsAndSound() {
        create("plain", "Plain")
        create("loud", "Loud", sound = "ding")
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val plain = manager.getNotificationChannel("plain")
        assertEquals("about Plain", plain.description)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, plain.importance)
        assertTrue(plain.canShowBadge())
        assertTrue(plain.shouldVibrate())
        // No raw resource is named "ding", so the id is 0.
        assertEquals(Uri.parse("android.resource://us.brabevik.newsapp/0"), manager.getNotificationChannel("loud").sound)
    }

    @Test
    fun getSdkVersionAnswersTheApiLevel() {
        // This passes only when Robolectric runs the test at the VANILLA_ICE_CREAM API level.
        assertEquals(Build.VERSION_CODES.VANILLA_ICE_CREAM, call("getSdkVersion").value)
    }

    @Test
    fun unknownMethodAnswersOnlyNotImplemented() {
        val reply = call("vibrate")
        // Both flags are checked, so a handler that answered notImplemented and then success as
        // well would fail the test.
        assertTrue(reply.notImplemented)
        assertFalse(reply.succeeded)
    }

    @Test
    fun missingChannelNameGetsNoSuccess() {
        val reply = Reply()
        // The stub messenger calls the handler synchronously and has no error callback, so the
        // handler's exception reaches this lambda directly.
        assertThrows(NullPointerException::class.java) {
            call("createNotificationChannel", mapOf("channelId" to "news", "channelDescription" to "about"), reply)
        }
        // No success may have been sent before the throw.
        assertFalse(reply.succeeded)
    }
}
