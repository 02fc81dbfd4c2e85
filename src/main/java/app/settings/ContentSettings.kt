/*
 * Reads a loosely typed settings map once, at construction, into separate video, image and audio
 * media settings plus a date setting. The getters then return these stored values.
 */
package app.settings

import app.media.scanner.MediaType
import app.media.scanner.core.util.SettingConverter

class ContentSettings(map: Map<*, *>) {
    private val video: MediaSetting = SettingConverter.convertMediaSetting(map, MediaType.Video)
    private val image: MediaSetting = SettingConverter.convertMediaSetting(map, MediaType.Image)
    private val audio: MediaSetting = SettingConverter.convertMediaSetting(map, MediaType.Audio)
    /**
     * The "date" entry must itself be a map. If it is missing or has another type, the cast throws
     * and no instance is created.
     */
    private val date: DateSetting = SettingConverter.convertDateSetting(map["date"] as Map<*, *>)

    fun getAudio(): MediaSetting {
        return audio
    }

    fun getDate(): DateSetting {
        return date
    }

    fun getImage(): MediaSetting {
        return image
    }

    fun getVideo(): MediaSetting {
        return video
    }
}
