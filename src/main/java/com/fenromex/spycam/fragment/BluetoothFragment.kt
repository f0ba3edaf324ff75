/*
 * Scans for nearby Bluetooth devices in two ways at once, classic discovery reported through a
 * broadcast receiver and a BLE scan through the classifier, and feeds every device with a
 * non-empty name into the view model. The fragment observes the view model's device list and shows
 * at most its first two entries. startScan resets the list, starts the spinner and both scans,
 * then runs a one-second countdown. A rescan event that arrives during that countdown ends it and
 * restarts the scan. onCreateView must run before startScan, because it creates the binding,
 * adapter, animation and receiver that startScan uses.
 */
package com.fenromex.spycam.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import app.billing.NavigationFragment
import com.fenromex.spycam.R
import com.fenromex.spycam.data.BlueData
import app.databinding.BluetoothBaseBinding
import app.device.BillingManager
import app.device.BluetoothDeviceClassifier
import app.device.BluetoothScanReceiver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.mvvm.base.MainViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.mvvm.base.ListAdapterBase
import viewmodel.BluetoothDeviceAdapter
import app.scan.BluetoothViewModel

class BluetoothFragment : NavigationFragment() {

    private val viewModel: BluetoothViewModel by viewModel()


    private lateinit var mBinding: BluetoothBaseBinding
    private lateinit var adapter: ListAdapterBase<BlueData>
    private lateinit var rotateAnimation: RotateAnimation
    private lateinit var receiver: BluetoothScanReceiver



    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            startScan(false)
        }
    }


    override fun onPause() {
        super.onPause()
        // Discovery is only stopped when all three permissions are held, the same condition
        // startScan needs before it starts any scan.
        if (hasPermissions()) {
            scanner.stopDiscovery()

        }
    }

    override fun getScreenViewModel(): MainViewModel {
        return viewModel
    }

    private val permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Resolved from Koin on first access, so nothing is looked up until onCreateView or onPause
     * first uses it.
     */
    private val scanner: BluetoothDeviceClassifier by lazy { getKoin().get() }
    private val config: BillingManager by lazy { getKoin().get() }

    init {

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // Re-checks the permissions without asking again
            startScan(false)
        }


    }

    /**
     * True only if the scan, connect and fine location permissions are all granted; one missing
     * permission makes the whole check fail.
     */
    private fun hasPermissions(): Boolean {
        return requireContext().hasPermissions(
            Manifest.permission.BLUETOOTH_SCAN
        ) && requireContext().hasPermissions(
            Manifest.permission.BLUETOOTH_CONNECT
        ) &&
                requireContext().hasPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
    }

    /**
     * With forceScan true, missing permissions start the system request; with false the method
     * just returns. The permission callback passes false, so a denial ends there instead of asking
     * again.
     */
    @SuppressLint("MissingPermission")
    fun startScan(forceScan: Boolean) {

        if (!hasPermissions()) {
            if (forceScan) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                )
            }

            return
        }
        if (!scanner.isBluetoothEnabled()) {
            Toast.makeText(requireContext(), R.string.bluetooth_error, Toast.LENGTH_SHORT).show()
            return
        }


        // Clears both the view model list and the adapter, so devices from an earlier scan do not
        // stay on screen.
        viewModel.devices.postValue(mutableListOf())
        adapter.clear()
        adapter.notifyDataSetChanged()
        mBinding.scanImage.startAnimation(rotateAnimation)


        // Stopping first restarts any classic discovery still running from a previous scan.
        scanner.stopDiscovery()
        scanner.startDiscovery()


        // BLE results are filtered the same way as classic ones, and devices with a null or empty
        // name are dropped.
        scanner.startBleScan { device ->

            if (!device.name.isNullOrEmpty()) {

                viewModel.addDevice(
                    BlueData(
                        device.name,
                        device.mac,
                        device.rssi,
                        scanner.getIconRes(device.device.bluetoothClass)
                    )
                )

            }

        }
        viewModel.progress.value = 1

        // Counts up for about 20 seconds; a rescan request received meanwhile restarts the scan
        viewModel.viewModelScope.launch {
            // Posts the counts 0 to 20 with a 1000 ms delay after each one. An uninterrupted scan
            // therefore lasts about 21 seconds. The flag is checked before each delay, so a rescan
            // takes effect within a second.
            for (i in 0..20) {
                viewModel.deviceCount.postValue(i)

                if (viewModel.scanning.value!!) {
                    break
                }

                delay(1000)
            }

            // The flag is reset before restarting; otherwise the new countdown would stop on its
            // first pass.
            if (viewModel.scanning.value!!) {
                viewModel.scanning.value = false
                startScan(true)
            } else {

                mBinding.scanImage.clearAnimation()
                viewModel.progress.value = 2
            }

        }
    }
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Rebuilds the adapter from the posted list. For example, five devices show as only the
        // first two.
        viewModel.deviceList.observe(viewLifecycleOwner) { v: List<BlueData> ->
            adapter.clear()

            adapter.addAll(if (v.size > 2) v.subList(0, 2) else v)
            adapter.notifyDataSetChanged()

        }
        // When no scan is running (progress null or 2), an event starts one and may ask for
        // permissions. While a scan is running (progress 1), it only raises the flag that the
        // countdown acts on.
        viewModel.events.observe(viewLifecycleOwner) { result ->
            val progress = viewModel.progress.value
            if (progress == null || progress != 1) {
                startScan(true)

            } else {
                viewModel.scanning.value = true

            }



        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        mBinding = BluetoothBaseBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner

        mBinding.fragment = this
        mBinding.setViewModel(viewModel)

        // Spins the scan image about its centre, one turn every 2 seconds, repeating until
        // clearAnimation is called when the countdown ends.
        rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f
        )
        rotateAnimation.duration = 2 * 1000L
        rotateAnimation.fillAfter = true
        rotateAnimation.repeatMode = Animation.RESTART
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatCount = Animation.INFINITE
        // The scan-enabled state is copied once from config.ready when the view is created.
        viewModel.scanEnabled.value = config.ready

        scanner.initBle()

        adapter = BluetoothDeviceAdapter {}
        mBinding.recyclerView.adapter = adapter
        // Handles ACTION_FOUND broadcasts from classic discovery, using the device address as the
        // identifier and skipping unnamed devices.
        receiver = BluetoothScanReceiver { device, rssi ->
                if (!device.name.isNullOrEmpty()) {

                    viewModel.addDevice(
                        BlueData(
                            device.name,
                            device.address,
                            rssi,
                            scanner.getIconRes(device.bluetoothClass)
                        )
                    )

                }
            }
        requireContext().registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onCreateView, so each view registers and unregisters the
        // receiver once.
        requireContext().unregisterReceiver(receiver)
    }
}
