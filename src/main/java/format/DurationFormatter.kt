package format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DurationFormatter {
    /** The time of day of a moment given in seconds since 1970, as " HH:mm" in this time zone. */
    @JvmStatic
    fun format(seconds: Long): String = SimpleDateFormat(" HH:mm", Locale.ENGLISH).format(Date(seconds * 1000))
}
