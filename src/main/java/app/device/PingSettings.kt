package app.device

import app.network.ArpTable

/** How the host scan probes an address, and what it learnt of the network's first host. */
class PingSettings {
    /** How long a host may take to answer a ping or a connection, in milliseconds. */
    var timeout = 500

    /** The address of the first host that answered. */
    var firstHostIp: String? = null

    /** The hardware address of the first host that answered, from the system's ARP table. */
    fun firstHostHardwareAddress(): String? = firstHostIp?.let { ArpTable.hardwareAddressOf(it) }
}
