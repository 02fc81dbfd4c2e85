/*
 * Checks that ContentSettings built from one nested map exposes the video, image and audio size
 * ranges and the date range as Longs. It also checks that a map missing a whole section fails
 * while the object is being constructed, not later on a getter.
 */
package app.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ContentSettingsTest {
    /**
     * The values mix Int and Long so that the Long lists below check widening. 5_000_000_000 is
     * above Int's maximum of 2147483647, so the video max must stay a Long all the way through.
     */
    private val full = mapOf(
        "video" to mapOf("minSize" to 1, "maxSize" to 5_000_000_000L),
        "image" to mapOf("minSize" to 2L, "maxSize" to 20),
        "audio" to mapOf("minSize" to 3, "maxSize" to 30),
        "date" to mapOf("min" to 1_600_000_000_000L, "max" to 1_700_000_000_000L),
    )

    @Test
    fun fullMapGivesTheFourSettings() {
        val settings = ContentSettings(full)
        assertEquals(listOf(1L, 5_000_000_000L), listOf(settings.getVideo().minSize, settings.getVideo().maxSize))
        assertEquals(listOf(2L, 20L), listOf(settings.getImage().minSize, settings.getImage().maxSize))
        assertEquals(listOf(3L, 30L), listOf(settings.getAudio().minSize, settings.getAudio().maxSize))
        assertEquals(listOf(1_600_000_000_000L, 1_700_000_000_000L), listOf(settings.getDate().min, settings.getDate().max))
    }

    @Test
    fun malformedMapFailsAtConstruction() {
        // Removing a key makes its lookup null, and only the constructor call sits inside
        // assertThrows.
        assertThrows(NullPointerException::class.java) { ContentSettings(full - "date") }
        assertThrows(NullPointerException::class.java) { ContentSettings(full - "audio") }
    }
}
