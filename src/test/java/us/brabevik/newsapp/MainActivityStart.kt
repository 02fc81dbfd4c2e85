/*
 * Runs the channel methods as a fixed script: read the SDK level, create a plain channel and one
 * with a sound, list them, delete one, list again, then call shareArticle. Each reply is printed.
 */
package us.brabevik.newsapp

import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start: `mvn -q test -Dtest=MainActivityStart` starts MainActivity under Robolectric and, as
 * the Dart side, calls each method on the app's channel, printing each reply. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStart {
    @Test
    fun start() {
        // setup() takes the activity through onCreate, so its engine exists before the messenger
        // is read. invokeMethod needs a handler already stored under the channel name, or its
        // lookup gives null and the call throws.
        val messenger = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .flutterEngine.dartExecutor.binaryMessenger
        // Arguments default to null, and MethodCall.argument then answers null for every key.
        fun call(method: String, arguments: Map<String, Any>? = null) =
            messenger.invokeMethod("api.newsapp.example/channel", method, arguments, object : MethodChannel.Result {
                // The stub Result has only success and notImplemented, so a handler that fails
                // shows up as an exception thrown out of call, which stops the rest of the script.
                override fun success(result: Any?) = println("$method $arguments -> $result")
                override fun notImplemented() = println("$method $arguments -> notImplemented")
            })

        call("getSdkVersion")
        call("createNotificationChannel", mapOf("channelId" to "news", "channelName" to "News", "channelDescription" to "Breaking news"))
        call("createNotificationChannel", mapOf("channelId" to "alerts", "channelName" to "Alerts",
            "channelDescription" to "Weather alerts", "sound" to "alert"))
        // Listing before and after the delete lets the two printed maps be compared.
        call("notificationChannels")
        call("deleteNotificationChannel", mapOf("channelId" to "news"))
        call("notificationChannels")
        call("shareArticle")
    }
}
