/*
 * Wraps a shared BleHolder instance to run classic discovery and scans, and maps a BluetoothClass
 * to profile matches and a drawable resource. Building a BluetoothUtil initializes BleHolder.
 * initScan sets the scan config that startScan then uses, and startScan hands each device and the
 * end of the scan to two caller lambdas. stop and cancelScan end a running scan through ScanHolder
 * when its state is 2. getDeviceType chooses an icon from the major class and falls back to
 * doesClassMatch.
 */
package com.fenromex.spycam.util

import E1.ScanConfig
import K0.BleHolder
import M0.ScanCallback
import N0.BleDevice
import O0.ScanHolder
import a.DebugConfig
import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothClass
import android.content.Context
import com.fenromex.spycam.R

class BluetoothUtil(private val mContext: Context) {

    /**
     * These are instance values used as profile keys for doesClassMatch, and any other int makes
     * it return false.
     */
    val PROFILE_HEADSET = 0
    val PROFILE_A2DP = 1
    val PROFILE_OPP = 2

    val PROFILE_HID = 3
    val PROFILE_PANU = 4

    val PROFILE_NAP = 5



    val PROFILE_A2DP_SINK = 6

    init {
        // This runs on every construction, so BleHolder is initialized before any scan, discovery
        // or stop call on this object.
        BleHolder.instance.initialize(mContext.applicationContext as Application)
    }

    @SuppressLint("MissingPermission")
    fun startDiscovery() {
        BleHolder.instance.bluetoothAdapter.startDiscovery()
    }


    @SuppressLint("MissingPermission")
    fun isBluetoothEnabled(): Boolean {
        // The safe call makes a null adapter yield false instead of throwing, which also makes
        // stop do nothing.
        return BleHolder.instance.bluetoothAdapter?.isEnabled == true
    }

    fun initScan() {
        DebugConfig.enabled = true
        // This replaces the shared config, so the null uuids and the timeout of 10000 apply only
        // to scans started after this call, which is why initScan should run before startScan.
        BleHolder.instance.scanConfig = ScanConfig().apply {
            uuids = null
            timeout = 10000
        }
    }


    /**
     * onScanning forwards every device to mOnScanListener, and onScanFinished calls
     * mOnFinishListener without the result list. The start result and onLeScan are ignored.
     */
    fun startScan(mOnScanListener: (deviceData: BleDevice) -> Unit, mOnFinishListener: () -> Unit) {
        BleHolder.instance.scan(object : ScanCallback() {
            override fun onScanStarted(success: Boolean) {
                // 扫描开启回调
            }

            override fun onScanning(bleDevice: BleDevice) {
                // 扫描过程中的设备回调
                mOnScanListener.invoke(bleDevice)
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                // 扫描结束回调
                mOnFinishListener.invoke()
            }

            override fun onLeScan(bleDevice: BleDevice) {

            }
        })
    }


    @SuppressLint("MissingPermission")
    fun stop() {
        // Classic discovery is cancelled first and the scan second. Any exception from either is
        // caught and dropped, so stop does not throw from these calls.
        if (isBluetoothEnabled()) {
            try {
                if (BleHolder.instance.bluetoothAdapter.isDiscovering) {
                    BleHolder.instance.bluetoothAdapter.cancelDiscovery()
                }
                val bleDevice = ScanHolder.instance
                // 2 = scanning
                if (bleDevice.state == 2) {
                    bleDevice.stopScan()
                }
            } catch (ex: Exception) {
            }

        }
    }

    /**
     * Unlike stop, this skips the enabled check and leaves classic discovery running.
     */
    fun cancelScan() {
        val bleDevice = ScanHolder.instance
        // 2 = scanning
        if (bleDevice.state == 2) {
            bleDevice.stopScan()
        }
    }


    fun doesClassMatch(bluetoothClass: BluetoothClass, profile: Int): Boolean {

        // Each profile branch returns true on its service bit first, then checks the exact device
        // class against a list.
        if (profile == PROFILE_A2DP) {
            if (bluetoothClass.hasService(BluetoothClass.Service.RENDER)) return true
            val device = bluetoothClass.deviceClass
            return when (device) {
                BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER,
                BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES,
                BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO,
                BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO,

                -> true

                else -> false
            }
        } else if (profile == PROFILE_A2DP_SINK) {
            if (bluetoothClass.hasService(BluetoothClass.Service.CAPTURE)) return true
            val device = bluetoothClass.deviceClass
            return when (device) {
                BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX,
                BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO,
                BluetoothClass.Device.AUDIO_VIDEO_VCR,

                -> true

                else -> false
            }
        } else if (profile == PROFILE_HEADSET) {
            if (bluetoothClass.hasService(BluetoothClass.Service.RENDER)) return true
            val device = bluetoothClass.deviceClass
            return when (device) {
                BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET,
                BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE,
                BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO,

                -> true

                else -> false
            }
        } else if (profile == PROFILE_OPP) {
            if (bluetoothClass.hasService(BluetoothClass.Service.OBJECT_TRANSFER)) return true
            val device = bluetoothClass.deviceClass
            return when (device) {
                BluetoothClass.Device.COMPUTER_DESKTOP,
                BluetoothClass.Device.COMPUTER_SERVER,
                BluetoothClass.Device.COMPUTER_LAPTOP,
                BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA,
                BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA,
                BluetoothClass.Device.COMPUTER_WEARABLE,
                BluetoothClass.Device.COMPUTER_UNCATEGORIZED,

                BluetoothClass.Device.PHONE_CELLULAR,
                BluetoothClass.Device.PHONE_CORDLESS,
                BluetoothClass.Device.PHONE_SMART,
                BluetoothClass.Device.PHONE_ISDN,
                BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY,
                BluetoothClass.Device.PHONE_UNCATEGORIZED,

                -> true

                else -> false
            }
        } else if (profile == PROFILE_HID) {
            // Kotlin evaluates `and` before `==`. For example, 0x0540 and 0x0500 gives 0x0500,
            // which is true, while 0x0400 and 0x0500 gives 0x0400, which is false.
            return bluetoothClass.deviceClass and 0x0500 == 0x0500
        } else if (profile == PROFILE_PANU || profile == PROFILE_NAP) {
            // This is true if the networking service is set or both 0x0300 bits are set. For
            // example, 0x0304 masks to 0x0300, which is true, and 0x0200 masks to 0x0200, which is
            // false.
            if  (bluetoothClass.hasService(BluetoothClass.Service.NETWORKING) ||
                bluetoothClass.deviceClass and 0x0300 == 0x0300) {
                return true
            }
            return false
        }
        return false
    }

    /**
     * This returns a drawable resource id. The four listed majors return directly, and any other
     * major goes to the headset check, then the A2DP check, then the final default.
     */
    fun getDeviceType(bluetoothClass: BluetoothClass): Int {

        when (bluetoothClass.majorDeviceClass) {

            BluetoothClass.Device.Major.COMPUTER -> return R.drawable.round_computer_24;
            BluetoothClass.Device.Major.PHONE -> return R.drawable.baseline_phone_android_24;
            BluetoothClass.Device.Major.IMAGING -> return R.drawable.baseline_phone_android_24;
            BluetoothClass.Device.Major.PERIPHERAL -> {
                // 0x0580 = pointing peripheral
                if (bluetoothClass.deviceClass == 0x0580) {
                    return R.drawable.outline_headset_mic_24;
                }
                return R.drawable.baseline_phone_android_24;
            }
        }
        if (doesClassMatch(bluetoothClass, PROFILE_HEADSET)) {
            return R.drawable.baseline_phone_android_24;
        }
        if (doesClassMatch(bluetoothClass, PROFILE_A2DP)) {
            return R.drawable.baseline_phone_android_24;
        }
        return R.drawable.baseline_phone_android_24;
    }
}
