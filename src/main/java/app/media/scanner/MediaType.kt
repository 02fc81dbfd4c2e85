/*
 * The three media kinds; settings key each by its lower-case name.
 */
package app.media.scanner

enum class MediaType {
    Video, Image, Audio
}
