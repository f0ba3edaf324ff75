package app.device

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

/** The phone's Wi-Fi connection as the system's Wi-Fi service reports it. */
@Suppress("DEPRECATION")
class WifiNetworkHelper(context: Context) {
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private var wifiInfo: WifiInfo? = null

    /** This phone's address on the network, dotted. */
    var ipAddress = "0.0.0.0"
        private set

    /** The address of the network's gateway (its router), dotted. */
    var gatewayIp = "0.0.0.0"
        private set

    /** How many leading bits of the address name the network (24 when the system gives no mask). */
    var prefixLength = 24
        private set

    /** The network's name, in quotes as the system gives it, or <unknown ssid> when there is none. */
    var ssid = UNKNOWN_SSID
        private set

    val isConnected: Boolean
        get() = wifiInfo?.supplicantState == SupplicantState.COMPLETED || (wifiInfo?.ipAddress ?: 0) != 0

    init {
        update()
    }

    fun getSupplicantState(): SupplicantState? = wifiInfo?.supplicantState

    /** Reads the connection again; false when the system reports none. */
    fun updateWifiInfo(): Boolean {
        wifiInfo = wifiManager.connectionInfo
        ssid = wifiInfo?.ssid ?: UNKNOWN_SSID
        ipAddress = dotted(wifiInfo?.ipAddress ?: 0)
        return wifiInfo != null
    }

    fun update() {
        updateWifiInfo()
        val dhcp = wifiManager.dhcpInfo ?: return
        gatewayIp = dotted(dhcp.gateway)
        if (dhcp.netmask != 0) prefixLength = Integer.bitCount(dhcp.netmask)
    }

    companion object {
        const val UNKNOWN_SSID = "<unknown ssid>"
    }

    /** The system keeps IPv4 addresses as ints with the first byte lowest. */
    private fun dotted(address: Int) =
        "${address and 0xff}.${address shr 8 and 0xff}.${address shr 16 and 0xff}.${address shr 24 and 0xff}"
}
