package app.network

import java.io.File

object BindingUtils {
    /** The ARP table that the system keeps of the hosts it has talked to on the local network. */
    @JvmStatic
    var arpTable = File("/proc/net/arp")

    /**
     * The hardware address of ip, as the system's ARP table gives it, or null when the host is not
     * in the table (as this phone itself and hosts it has not reached are not).
     */
    @JvmStatic
    fun to_bssid(ip: String): String? {
        if (!arpTable.canRead()) return null
        return arpTable.readLines().drop(1)
            .map { it.trim().split(Regex("\\s+")) }
            .firstOrNull { it.size >= 4 && it[0] == ip }
            ?.get(3)
            ?.takeIf { it != "00:00:00:00:00:00" }
    }
}
