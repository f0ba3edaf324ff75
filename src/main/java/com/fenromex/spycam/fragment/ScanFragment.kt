/*
 * Runs a sweep of the local Wi-Fi subnet from a fragment and turns the shared view model's
 * progress into an animated screen. onCreateView builds the binding, the rotating logo animation,
 * the network helper and a broadcast receiver that copies the phone IP, gateway IP and SSID into
 * the view model. onViewCreated then observes the view model: an idle state calls startScan, which
 * checks the location permission, derives an address range from the device IP and launches the
 * progress job and the scanning routine on the view model's scope. Progress updates drop coloured
 * dots at random places, and a done state saves the results to stored history and opens the result
 * list. The receiver's registration is tracked in the view model's receiverRegistered flag, so
 * registering and unregistering stay paired across views.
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
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.fenromex.spycam.R
import com.fenromex.spycam.data.WifiData
import com.fenromex.spycam.data.WifiHistoryData
import com.google.gson.Gson
import app.databinding.ScanBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.device.WifiNetworkHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.billing.PermissionResultCallback
import app.scan.ScanProgressJob
import app.scan.startScanningContinuation
import app.scan.WifiScanViewModel
import app.billing.NavigationFragment
import app.billing.PermissionDialogFragment
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/**
 * Covers NetworkInfo, CONNECTIVITY_ACTION and activeNetworkInfo, which the receiver below relies
 * on.
 */
@Suppress("DEPRECATION")
class ScanFragment : NavigationFragment() {

    override fun getScreenViewModel() = viewModel
    /**
     * Resolved lazily through Koin, so the same instance and its LiveData outlive a single view of
     * this fragment.
     */
    private val viewModel: WifiScanViewModel by viewModel()

    /**
     * These four are set in onCreateView, so startScan and the observers must not run before it;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var net: WifiNetworkHelper
    private lateinit var connMgr: ConnectivityManager
    private lateinit var rotateAnimation: RotateAnimation
    private lateinit var receiver: BroadcastReceiver


    /**
     * Both launchers are created as fields because the Activity Result API needs registration
     * before the fragment is started; both share PermissionResultCallback with the same argument
     * 1.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PermissionResultCallback(this@ScanFragment, 1) as ActivityResultCallback<ActivityResult>
        )

    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this@ScanFragment, 1) as ActivityResultCallback<Map<String, Boolean>>
        )


    private lateinit var mBinding: ScanBaseBinding
    private lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.percentText.observe(viewLifecycleOwner) {
            // percentText holds a decimal string, so it goes through Float before truncation:
            // "37.5" becomes 37.
            val percentInt = it.toFloat().toInt()
            val totalViews = mBinding.frameContainer.childCount.times(20) // 20 percent for each view
            // Adds at most one dot per update, and only once the percent reaches the next multiple
            // of 20. With 2 dots present, totalViews is 40, so 39 adds nothing and 40 adds the
            // third dot; from 0 to 100 this gives at most six dots.
            if (totalViews <= percentInt) {
                val dot = ImageView(requireContext())
                val dotImages = arrayOf(
                    R.drawable.ff55a4_bg,
                    R.drawable.fc8762_bg,
                    R.drawable.f52ff78_bg
                )

                val random = Random(System.currentTimeMillis())
                // Keeps 100 px clear of the right and bottom edges; before the container is
                // measured the size is 0, so the negative result falls back to a 300 px range.
                val height: Int = mBinding.frameContainer.measuredHeight.minus(100)
                val width: Int = mBinding.frameContainer.measuredWidth.minus(100)

                val correctHeight = if (height < 0) {
                    300
                } else {
                    height
                }

                val correctWidth = if (width < 0) {
                    300
                } else {
                    width
                }

                val top = random.nextInt(correctHeight)
                val start = random.nextInt(correctWidth)


                val dotParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                dotParams.topMargin = top
                dotParams.marginStart = start
                dot.layoutParams = dotParams
                dot.alpha = 0.5f
                dot.setImageResource(dotImages[random.nextInt(3)])

                mBinding.frameContainer.addView(dot)
            }

        }

        // When results arrive, the logo's endless rotation from startScan is stopped.
        val results = viewModel.results

        results.observe(viewLifecycleOwner) {
            mBinding.logoImage.clearAnimation()
        }

        viewModel.states.observe(viewLifecycleOwner) {
            val isScanIdle = it == WifiScanViewModel.WifiScanState.ScanIdle.instance

            if (isScanIdle) {
                // Passing true means a missing location permission triggers the system request
                // rather than the explanation dialog.
                startScan(true)
            } else {
                val isScanDone = it == WifiScanViewModel.WifiScanState.ScanDone.instance

                if (isScanDone) {

                    // The new entry records the current results (empty if none), the finish time
                    // and the gateway address.
                    val newWifiHistoryData = WifiHistoryData(
                        viewModel.results.value ?: listOf(),
                        System.currentTimeMillis(),
                        net.gatewayIp
                    )

                    val sharedPrefs = prefs

                    val historyData = sharedPrefs.loadWifiHistory()
                    // Inserting at index 0 keeps the stored history newest first, and the whole
                    // list is rewritten as JSON under the "userData" key.
                    historyData.add(0, newWifiHistoryData)

                    sharedPrefs.prefs.edit {
                        putString("userData", Gson().toJson(historyData))
                    }

                    navigateTo(
                        R.id.navigation_scan_list,
                        bundleOf("data" to newWifiHistoryData)
                    )

                }
            }

        }
    }


    /**
     * With the permission granted, this registers the receiver, restarts the animation and the
     * dots, resets the counters and starts the two background coroutines. Without it, true
     * launches the system request and false shows PermissionDialogFragment; either way it returns
     * before scanning.
     */
    fun startScan(shouldRequestPermission: Boolean) {

        if (!requireContext().hasPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)) {

            if (shouldRequestPermission) {
                permissionLauncher.launch(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION))
                return
            }

            // show a pop up explaining the missing permission
            val hasPerm =
                requireContext().hasPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)

            if (!hasPerm) {
                PermissionDialogFragment().show(
                    childFragmentManager,
                    PermissionDialogFragment::class.java.simpleName
                )
                return
            }

        }


        registerWifiReceiver()

        mBinding.logoImage.startAnimation(rotateAnimation)
        // Clearing the dots resets childCount, so the dot observer starts again from 0 percent.
        mBinding.frameContainer.removeAllViews()

        val networkAddress = net.ipAddress
        val ipParts = networkAddress.split("\\.".toRegex()).toTypedArray()

        // dotted IPv4 address as a number
        val currentIp: Long =
            (ipParts[0].toInt() * 0x1000000 +
                    ipParts[1].toInt() * 0x10000 +
                    ipParts[2].toInt() * 0x100 +
                    ipParts[3].toInt()).toLong()

        val prefixLength: Int = net.prefixLength
        var networkStart = (currentIp shr 8 shl 8)
        val networkStop: Long = if (prefixLength < 31) { // skip the network and broadcast addresses
            networkStart += 1
            (networkStart or 255) - 1
        } else {
            networkStart or 255
        }

        Log.e("TAGGGG", "$currentIp+$prefixLength+$networkStart+$networkStop+${networkStop - networkStart}")

        viewModel.apply {
            // Setting "0" on the main thread fires the dot observer at once, so the first dot
            // appears as the scan starts.
            percentText.value = "0"
            wifiEnabled.value = true
            scannedCount = 0
            suspiciousCount.value = 0
        }

        val scanResults = ArrayList<WifiData>()
        // A mutable holder for the start time; the same instance goes to ScanProgressJob.
        val time = Ref.LongRef()
        time.element = System.currentTimeMillis()

        val totalIps = (networkStop - networkStart + 1).toInt()

        // Uses progressFormat, which onCreateView loads before any scan can start.
        viewModel.progressText.postValue(
            String.format(viewModel.progressFormat, 0, totalIps)
        )

        // Both coroutines run on the view model's scope, so they keep going if the view is
        // destroyed and stop only when the view model is cleared.
        viewModel.viewModelScope.launch(
            Dispatchers.Default,
            block = ScanProgressJob(viewModel, time, totalIps, null) as suspend CoroutineScope.() -> Unit
        )


        // Splits the range into 30 parts plus a remainder: 254 addresses give a chunk of 8 and a
        // remainder of 14, since 30 × 8 + 14 = 254.
        val chunk = totalIps / 30
        val remainder = totalIps % 30


        viewModel.viewModelScope.launch(Dispatchers.Default) {
            startScanningContinuation(
                viewModel,
                networkStart,
                chunk,
                remainder,
                scanResults,
                totalIps
            )
        }

    }


    private fun registerWifiReceiver() {
        // Registers only when receiverRegistered is exactly false, then sets it true, so repeated
        // calls do not register the receiver twice.
        if (viewModel.receiverRegistered.value == false) {

            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
            }

            // Registered on the activity rather than the fragment, so onDestroyView must
            // unregister it explicitly.
            requireActivity().registerReceiver(receiver, filter)

            viewModel.receiverRegistered.value = true

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ScanBaseBinding.inflate(inflater)
        mBinding.apply {
            // Lets the layout's data binding expressions read this fragment's view model and
            // follow its LiveData.
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(this@ScanFragment.viewModel)
        }


        // One-shot listener: after the first layout pass, the logo's measured height is known,
        // half of it becomes the bottom margin, and the listener removes itself so later passes do
        // not change it again.
        listener = ViewTreeObserver.OnGlobalLayoutListener {
            val layoutParams = (mBinding.logoImage.layoutParams as FrameLayout.LayoutParams).apply {
                bottomMargin = mBinding.logoImage.measuredHeight / 2
            }

            mBinding.logoImage.layoutParams = layoutParams
            mBinding.logoImage.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }


        viewModel.progressFormat = requireContext().resources.getString(
            R.string.scan_format
        )

        mBinding.logoImage.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Turns from 360 to 0 degrees (counter-clockwise) every 2 seconds, without end, around the
        // point at the middle of the logo's bottom edge (x 0.5, y 1 of its own size).
        rotateAnimation =
            RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f).apply {
                duration = 2000
                fillAfter = true
                repeatMode = Animation.RESTART
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
            }

        net = WifiNetworkHelper(requireContext())
        connMgr = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


        receiver = object : BroadcastReceiver() {
            override fun onReceive(mContext: Context, intent: Intent) {

                // A null action becomes "", which matches no branch but still reaches the
                // connectivity check below.
                val action = intent.action ?: ""


                if (action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
                    intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1)
                }

                // WIFI Connection Supplicant State Changes
                if (action == WifiManager.SUPPLICANT_STATE_CHANGED_ACTION) {
                    if (net.isConnected) {
                        when (net.getSupplicantState()) {
                            SupplicantState.SCANNING -> {
                            }
                            SupplicantState.ASSOCIATING -> {
                            }
                            SupplicantState.COMPLETED -> {
                            }
                            else -> {
                            }
                        }
                    }
                }


                // On any of the three registered actions, the view model is refreshed only when
                // the active network is a connected Wi-Fi network and the helper reports an SSID.
                val activeNetwork: NetworkInfo? = connMgr.activeNetworkInfo
                // WIFI Connection State Changes (CONNECTED/DISCONNECTED)...
                if (activeNetwork != null && activeNetwork.detailedState == NetworkInfo.DetailedState.CONNECTED && activeNetwork.type == ConnectivityManager.TYPE_WIFI) {

                    net.isConnected
                    if (net.ssid != null) {

                        net.update()
                        viewModel.phoneIp.value = net.ipAddress
                        viewModel.gatewayIp.value = net.gatewayIp
                        // Removes quotes and angle brackets from the SSID: "\"HomeNet\"" becomes
                        // HomeNet and "<unknown ssid>" becomes "unknown ssid".
                        viewModel.ssid.value= net.ssid
                            .replace("\"", "")
                            .replace("<", "")
                            .replace(">", "")

                    }
                }
            }
        }

        // Without the permission, registration waits until startScan runs with it granted.
        if (requireContext().hasPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION))
            registerWifiReceiver()

        return mBinding.root
    }

    // Lets the next view register its own receiver.
    override fun onDestroyView() {
        super.onDestroyView()
        if (viewModel.receiverRegistered.value == true) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // the flag check guards this call.
            requireActivity().unregisterReceiver(receiver)
            viewModel.receiverRegistered.value = false
        }
    }
}
