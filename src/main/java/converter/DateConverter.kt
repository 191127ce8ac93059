/*
 * Converts between Instant and text for storage. Writing always uses the one UTC pattern; reading
 * uses Instant.parse, so any text that parse accepts is read. Null passes through as null both
 * ways. The extra names all route to fromInstant or toInstant, so changing those two changes every
 * caller.
 */
package converter

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Stores a timestamp as UTC text of fixed width (nanoseconds always written), so that the text
 * order of the collected_at, watched_at, watchlist_at and focus_at columns is their time order:
 * the DAOs sort by those columns. Reading takes any ISO-8601 instant.
 *
 * The shrunk build passes a kind number to the constructor; this converter has one kind.
 */
class DateConverter(@Suppress("UNUSED_PARAMETER") kind: Int) {
    fun fromInstant(instant: Instant?): String? = instant?.let { FORMAT.format(it) }

    /**
     * Text that Instant.parse cannot read throws DateTimeParseException rather than giving null.
     */
    fun toInstant(text: String?): Instant? = text?.let { Instant.parse(it) }

    // The same two conversions under the names the other DAO files call them by.
    fun instantToString(instant: Instant?): String? = fromInstant(instant)

    fun stringToInstant(text: String?): Instant? = toInstant(text)

    fun toDate(text: String?): Instant? = toInstant(text)

    fun fromString(text: String?): Instant? = toInstant(text)

    private companion object {
        val FORMAT: DateTimeFormatter =
            DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSSSSSSSS'Z'").withZone(ZoneOffset.UTC)
    }
}
