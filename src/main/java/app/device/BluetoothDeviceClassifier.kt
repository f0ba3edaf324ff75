/*
 * Classifies Bluetooth devices by their BluetoothClass and drives device discovery through
 * BleManager's shared instance, which the constructor initializes. Classic discovery goes through
 * the adapter, while the LE scan uses the rule that initBle sets. stopDiscovery ends both kinds of
 * search. matchesKind tests a class against one of the integer kind codes, and getIconRes picks a
 * drawable from the major class.
 */
package app.device

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothClass
import android.content.Context
import com.fenromex.spycam.R
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.scan.BleScanRuleConfig

class BluetoothDeviceClassifier(mContext: Context) {
    init {
        // Sets up the shared Bluetooth state once, with the application context rather than the
        // given one, which may be short-lived.
        BleManager.getInstance().init(mContext.applicationContext as Application)
    }

    /**
     * Kind codes 1 to 6 are passed to matchesKind as matchKind; they are instance properties, so
     * each classifier holds its own copies.
     */
    val kindA2dp = 1

    val kindObjectTransfer = 2

    val kindHid = 3

    val kindPanu = 4

    val kindNap = 5

    val kindA2dpSink = 6

    /**
     * Reports whether Bluetooth is switched on, as BleManager sees it.
     */
    fun isBluetoothEnabled() = BleManager.getInstance().isBlueEnable

    @SuppressLint("MissingPermission")
    fun startDiscovery() {
        // With a null adapter this does nothing; with an adapter, classic discovery starts and its
        // results come through the system's discovery broadcasts, not through a callback here.
        BleManager.getInstance().bluetoothAdapter?.startDiscovery()
    }

    /** The LE scan looks for every device, for 10 seconds. */
    fun initBle() {
        // The timeout is in milliseconds, so 10000 gives the 10 seconds; only the timeout is set
        // on the builder, so no name, address or service filter applies.
        BleManager.getInstance().initScanRule(BleScanRuleConfig.Builder().setScanTimeOut(10000).build())
    }

    /** Starts the LE scan; each device found is handed to onDevice once. */
    fun startBleScan(onDevice: (BleDevice) -> Unit) {
        // The scan runs asynchronously and ends at the initBle timeout or when stopDiscovery
        // cancels it.
        BleManager.getInstance().scan(BleScanCallback(onDevice))
    }

        /**
         * Returns early when there is no adapter or it is off. Classic discovery is cancelled only
         * while it runs, and the LE scan only while scanSate reports STATE_SCANNING. Any exception
         * thrown inside the try is ignored.
         */
        @SuppressLint("MissingPermission")
        fun stopDiscovery() {
            val adapter = BleManager.getInstance().bluetoothAdapter
            if (adapter == null || !adapter.isEnabled) return
            try {
                if (adapter.isDiscovering) adapter.cancelDiscovery()
                if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan()
                }
            } catch (ignored: Exception) {
            }
        }

    /**
     * A matching service bit wins before the device class is checked. Kind 0 has no named constant
     * but is still handled, and any kind not listed returns false. AUDIO_VIDEO_HIFI_AUDIO matches
     * both kindA2dp and kindA2dpSink.
     */
    fun matchesKind(bc: BluetoothClass, matchKind: Int): Boolean {
        // Each branch tests a service bit first and then the exact device class. For example, a
        // device of class AUDIO_VIDEO_HEADPHONES without the RENDER bit returns true for kindA2dp
        // but false for kindA2dpSink.
        return if (matchKind == kindA2dp) {
            if (bc.hasService(BluetoothClass.Service.RENDER)) true else {
                when (bc.deviceClass) {
                    BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER,
                    BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES,
                    BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO,
                    BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO -> true

                    else -> false
                }
            }
        } else if (matchKind == kindA2dpSink) {
            if (bc.hasService(BluetoothClass.Service.CAPTURE)) true else {
                when (bc.deviceClass) {
                    BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX,
                    BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO,
                    BluetoothClass.Device.AUDIO_VIDEO_VCR -> true

                    else -> false
                }
            }
        } else if (matchKind == 0) {
            // Kind 0 also accepts RENDER, but its class list is headset, handsfree and car audio,
            // so a car audio device matches both 0 and kindA2dp.
            if (bc.hasService(BluetoothClass.Service.RENDER)) true else {
                when (bc.deviceClass) {
                    BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET,
                    BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE,
                    BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO -> true

                    else -> false
                }
            }
        } else if (matchKind == kindObjectTransfer) {
            // Without the OBJECT_TRANSFER bit, only the listed computer and phone classes match;
            // an audio device, for example, returns false.
            if (bc.hasService(BluetoothClass.Service.OBJECT_TRANSFER)) true else {
                when (bc.deviceClass) {
                    BluetoothClass.Device.COMPUTER_UNCATEGORIZED,
                    BluetoothClass.Device.COMPUTER_DESKTOP,
                    BluetoothClass.Device.COMPUTER_SERVER,
                    BluetoothClass.Device.COMPUTER_LAPTOP,
                    BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA,
                    BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA,
                    BluetoothClass.Device.COMPUTER_WEARABLE,
                    BluetoothClass.Device.PHONE_UNCATEGORIZED,
                    BluetoothClass.Device.PHONE_CELLULAR,
                    BluetoothClass.Device.PHONE_CORDLESS,
                    BluetoothClass.Device.PHONE_SMART,
                    BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY,
                    BluetoothClass.Device.PHONE_ISDN -> true

                    else -> false
                }
            }
        } else if (matchKind == kindHid) {
            // True only for the peripheral major class.
            bc.majorDeviceClass == BluetoothClass.Device.Major.PERIPHERAL
        } else {
            // kindPanu and kindNap share one rule: the networking service or the
            // networking major class.
            if (matchKind == kindPanu || matchKind == kindNap) if (bc.hasService(BluetoothClass.Service.NETWORKING)) true else bc.majorDeviceClass == BluetoothClass.Device.Major.NETWORKING else false
        }
    }

    /**
     * Only the major class decides the icon. Among peripherals, only the exact PERIPHERAL_POINTING
     * class gets the mouse icon, so PERIPHERAL_KEYBOARD_POINTING falls back to the generic one.
     */
    fun getIconRes(bc: BluetoothClass): Int {
        return when (bc.majorDeviceClass) {
            BluetoothClass.Device.Major.COMPUTER -> R.drawable.bluetooth_computer_icon
            BluetoothClass.Device.Major.PHONE -> R.drawable.bluetooth_bluetooth_icon
            BluetoothClass.Device.Major.PERIPHERAL -> if (bc.deviceClass == BluetoothClass.Device.PERIPHERAL_POINTING) R.drawable.bluetooth_mouse_icon else R.drawable.bluetooth_bluetooth_icon
            BluetoothClass.Device.Major.IMAGING -> R.drawable.bluetooth_bluetooth_icon
            else -> {
                // the results do not change the icon
                if (!matchesKind(bc, 0)) {
                    matchesKind(bc, kindA2dp)
                }
                // Audio/video, wearable and every other major class not matched above end here
                // with the generic icon.
                R.drawable.bluetooth_bluetooth_icon
            }
        }
    }
}
