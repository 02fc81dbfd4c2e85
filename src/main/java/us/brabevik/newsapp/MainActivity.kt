/*
 * Bridges Flutter and Android notification channels. At engine setup a method channel is
 * registered, and each Dart call is dispatched by method name to helpers that list, create or
 * delete channels, or report the SDK level. The value each branch yields goes back through
 * result.success. Channels exist only from Android O, so below that the helpers do nothing and
 * report true or an empty map.
 */
package us.brabevik.newsapp

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.res.Resources
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterActivity() {
    /**
     * The Dart side must open a MethodChannel with exactly this name for its calls to reach the
     * handler below.
     */
    private val methodChannel = "api.newsapp.example/channel"

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, methodChannel).setMethodCallHandler(object : MethodCallHandler {
            override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
                // The when expression yields the reply value, so every matched branch replies once
                // through the success call after it.
                val ret: Any? = when {
                    call.method == "notificationChannels" -> queryChannelNames()
                    call.method == "createNotificationChannel" -> {
                        // If a required argument is absent, the cast to String throws inside the
                        // handler instead of replying.
                        val channelId = call.argument<String>("channelId") as String
                        val channelName = call.argument<String>("channelName") as String
                        val channelDescription = call.argument<String>("channelDescription") as String
                        // Sound is optional; a null value leaves the channel with the system
                        // default sound.
                        val sound = call.argument<String?>("sound")
                        createNotificationChannel(channelId, channelName, channelDescription, sound)
                    }
                    call.method == "deleteNotificationChannel" -> {
                        val channelId = call.argument<String?>("channelId") as String
                        deleteNotificationChannel(channelId)
                    }
                    // Replies with the device API level as an Int, for example 26 on Android O.
                    call.method == "getSdkVersion" -> Build.VERSION.SDK_INT
                    else -> {
                        // Return right away so success is not called after notImplemented, since a
                        // call gets only one reply.
                        result.notImplemented()
                        return
                    }
                }

                result.success(ret)

            }
        })
    }

    private fun deleteNotificationChannel(channelId: String): Boolean {
        // On devices below O this is a no-op, yet true is still returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.deleteNotificationChannel(channelId)
        }
        return true
    }

    @Suppress("SameParameterValue")
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
            channelId: String, channelName: String,
            channelDescription: String, sound: String?
    ): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance lets notifications from this channel make sound and appear on
            // screen.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, channelName, importance)
            mChannel.description = channelDescription
            mChannel.setShowBadge(true)
            mChannel.enableVibration(true)

            // add the sound
            if (sound != null) {
                val resources: Resources = applicationContext.resources
                // The sound name is looked up in res/raw of this package, without a file
                // extension. getIdentifier returns 0 when no such resource exists, and that 0 ends
                // up in the URI.
                val resourceId = resources.getIdentifier(sound, "raw", applicationContext.packageName)
                mChannel.setSound(
                        Uri.parse("android.resource://" +
                                applicationContext.packageName + "/" + resourceId),
                        AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build()
                )
            }

            val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // register channel with the system
            mNotificationManager.createNotificationChannel(mChannel)
        }
        return true
    }

    private fun queryChannelNames(): Map<String, String> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val queryChannels = manager.notificationChannels
            val result = HashMap<String, String>()
            for (channel in queryChannels) {
                // Maps channel ID to display name, for example "news" to "News". The name is a
                // CharSequence and is cast to String.
                result[channel.id] = channel.name as String
            }
            return result
        } else {
            // Devices below O have no channels, so Dart receives an empty map.
            return emptyMap()
        }
    }

}
