package app.settings

/**
 * A date range, in milliseconds since the epoch.
 */
class DateSetting(val min: Long, val max: Long)
