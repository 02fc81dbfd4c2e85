/*
 * Turns loosely typed setting maps into MediaSetting and DateSetting values by casting each entry.
 * Casting through Number lets Int and Long both widen to Long, so a minSize of 1 as an Int comes
 * out as 1L. A missing key casts null and throws NullPointerException, and a value of another type
 * throws ClassCastException.
 */
package app.media.scanner.core.util

import app.media.scanner.MediaType
import app.settings.DateSetting
import app.settings.MediaSetting

/**
 * A missing key or a value of the wrong kind throws through the casts.
 */
object SettingConverter {
    /**
     * Reads the type's own map, under its name in lower case ("video", "image", "audio").
     */
    fun convertMediaSetting(map: Map<*, *>, type: MediaType): MediaSetting {
        val setting = map[type.name.lowercase()] as Map<*, *>
        return MediaSetting((setting["minSize"] as Number).toLong(), (setting["maxSize"] as Number).toLong())
    }

    fun convertDateSetting(map: Map<*, *>): DateSetting {
        // Unlike convertMediaSetting, this reads min and max at the top level of the map it is
        // given, so it takes the date map itself and not the map that holds it.
        return DateSetting((map["min"] as Number).toLong(), (map["max"] as Number).toLong())
    }
}
