package app.network

import java.io.File

object ArpTable {
    private const val NO_ADDRESS = "00:00:00:00:00:00"

    /**
     * The hardware address of ip, as the system's ARP table gives it, or 00:00:00:00:00:00 when the
     * host is not in the table (as this phone itself and hosts it has not reached are not).
     */
    @JvmStatic
    fun hardwareAddressOf(ip: String): String {
        val table = File("/proc/net/arp")
        if (!table.canRead()) return NO_ADDRESS
        return table.readLines().drop(1)
            .map { it.trim().split(Regex("\\s+")) }
            .firstOrNull { it.size >= 4 && it[0] == ip }
            ?.get(3) ?: NO_ADDRESS
    }
}
