/*
 * Shows a speed gauge and the SSID of the current Wi-Fi network. On view creation it loads the
 * stored url and urlSize from the JSON prefs entry "urlData" and makes the dashboard square after
 * the first layout. Each value posted to speedValue is capped and rounded, drawn on the dashboard,
 * and copied into the idle or active text depending on scanState. A broadcast receiver registered
 * on the activity rechecks the active network on every connectivity, Wi-Fi state or supplicant
 * change so that ssidText stays current. The receiver is unregistered in onDestroyView. The
 * companion formats byte counts for display.
 */
package com.fenromex.spycam.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.MutableLiveData
import app.billing.NavigationFragment
import com.fenromex.spycam.data.UrlData
import app.databinding.FragmentSpeedBinding
import java.util.Locale
import app.device.WifiNetworkHelper
import util.fromJson

class SpeedFragment : NavigationFragment() {

    private lateinit var mBinding: FragmentSpeedBinding
    private lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener
    @JvmField var url = ""
    @JvmField var urlSize: Long = 0

    @JvmField val ssidText = MutableLiveData<String>()
    @JvmField val speedValue = MutableLiveData<Float>()
    @JvmField val idleSpeedText = MutableLiveData<String>()
    @JvmField val activeSpeedText = MutableLiveData<String>()
    @JvmField val scanState = MutableLiveData<Int>()
    private lateinit var connMgr: ConnectivityManager

    private lateinit var net: WifiNetworkHelper
    private lateinit var receiver: BroadcastReceiver

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = FragmentSpeedBinding.inflate(inflater)

        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setFragment(this)

        // scanState starts at DEFAULT_STATE (0), so speed values go to the idle text until
        // scanState becomes 1.
        scanState.value = DEFAULT_STATE
        activeSpeedText.value =0.toString()
        idleSpeedText.value = 0.toString()

        // A missing key returns "". The value is then read as a String and an empty string is
        // skipped, so url stays "" and urlSize stays 0 when nothing is stored.
        val stored: Any? = prefs.prefs.getString("urlData", "")

        val urlData: UrlData? = if (stored is String) {
            stored.takeIf { it != "" }?.fromJson<UrlData>()
        } else null

        if (urlData != null) {
            url = urlData.url
            urlSize = urlData.size
        }

        connMgr =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        net = WifiNetworkHelper(requireContext())

        val filter = IntentFilter()

        listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams: ViewGroup.LayoutParams = mBinding.dashboard.getLayoutParams()
                // Setting the height to the measured width makes the dashboard square. The
                // listener removes itself after this first pass.
                layoutParams.height = mBinding.dashboard.measuredWidth
                mBinding.dashboard.setLayoutParams(layoutParams)
                mBinding.dashboard.invalidate()
                mBinding.dashboard.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(listener)
            }
        }

        mBinding.dashboard.getViewTreeObserver().addOnGlobalLayoutListener(listener)

        speedValue.observe(viewLifecycleOwner) { value ->
            var speed: Float = value
            // Values above 100 are capped at 100. Others are rounded to two decimals, for example
            // 42.678 becomes 42.68. Locale.US keeps a dot as the decimal separator so the text
            // parses back into a Float.
            if (speed > 100) speed = 100f else speed = String.format(Locale.US, "%.2f ", speed).toFloat()

            mBinding.dashboard.setDashProgress(speed)
            val progressText = speed.toString()
            mBinding.speedText.text = progressText
            val state = scanState.value
            // Only scanState 1 updates the active text; null or any other state updates the idle
            // text.
            if (state == null || state != 1) {
                Log.e("TGGGGG", "22")
                idleSpeedText.value = speed.toString()
            } else {
                Log.e("TGGGGG", "11")
                activeSpeedText.value = speed.toString()
            }
        }

        // This Intent Filter to listen changing wifi state between wifi on and off..
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)

        receiver = object : BroadcastReceiver() {
            override fun onReceive(mContext: Context, intent: Intent) {
                val action = intent.action ?: ""
                if (action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
                    intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1)
                }
                if (action == WifiManager.SUPPLICANT_STATE_CHANGED_ACTION) {
                    // The supplicant state is read only when net.updateWifiInfo() returns true.
                    if (net.updateWifiInfo()) {
                        val supplicantState = net.getSupplicantState()
                        when (supplicantState) {
                            SupplicantState.SCANNING, SupplicantState.ASSOCIATING -> {
                            }
                            SupplicantState.COMPLETED -> {
                            }
                            else -> {
                            }
                        }
                    }
                }
                // Whatever the action, each broadcast ends with a recheck of the active network.
                checkActiveNetwork()
            }
        }
        // The receiver is registered on the activity, not the view, so the unregister call in
        // onDestroyView must pair with it. Each onCreateView registers a new receiver.
        requireActivity().registerReceiver(receiver, filter)


        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().unregisterReceiver(receiver)
    }

    private fun checkActiveNetwork() {
        val networkInfo = connMgr.activeNetworkInfo
        // The SSID is refreshed only for a connected network of type Wi-Fi. Quotes and angle
        // brackets are stripped, so "\"Home\"" becomes Home and <unknown ssid> becomes unknown
        // ssid.
        if (networkInfo != null && networkInfo.detailedState == NetworkInfo.DetailedState.CONNECTED) {
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                net.updateWifiInfo()
                val ssid = net.ssid
                if (ssid != null) {
                    val text = ssid
                            .replace("\"", "")
                            .replace("<", "")
                            .replace(">", "")
                    ssidText.value = text
                }
            }
        }
    }

    companion object {

        private val DEFAULT_STATE = 0

        @JvmStatic
        fun formatBytes(fragment: SpeedFragment, bytes: Long): String {

            // MEGABYTE is 1,048,576 bytes. These formats use the default locale, so the decimal
            // separator follows the device.
            val MEGABYTE = 1024L * 1024L
            val result: String =
                if (bytes >= MEGABYTE) {
                    val megabytes: Float = bytes.toFloat() / MEGABYTE
                    var megabyteText = String.format("%.1f MB", megabytes)
                    if (megabytes > 100) megabyteText = String.format("%.0f MB", megabytes)
                    megabyteText
                } else if (bytes > 1024) {
                    val kilobytes: Float = bytes.toFloat() / 1024
                    var kilobyteText = String.format("%.1f KB", kilobytes)
                    if (kilobytes > 100) kilobyteText = String.format("%.0f KB", kilobytes)
                    kilobyteText
                } else {
                    String.format("%d B", bytes)
                }

            return result
        }
    }
}
