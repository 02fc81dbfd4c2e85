package app.settings

/**
 * The size range of one media type, in bytes.
 */
class MediaSetting(val minSize: Long, val maxSize: Long)
