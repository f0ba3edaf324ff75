/*
 * Shows details for a WifiData passed in the arguments under "data" and pings its IP address on a
 * background thread. Two LogStreamReaders, each given this fragment, drain the ping's stdout and
 * stderr on separate threads while the task thread waits for both. updateStatus stores a new
 * status on the WifiData and republishes it through wifiData. It also places the WifiData in the
 * previous back stack entry's SavedStateHandle, so the screen navigated back to can read it.
 */
package com.fenromex.spycam.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import app.billing.LogStreamReader
import app.billing.NavigationFragment
import com.fenromex.spycam.R
import com.fenromex.spycam.data.WifiData
import app.databinding.ScanDetailBaseBinding
import kotlin.concurrent.thread

class ScanDetailFragment : NavigationFragment() {
    lateinit var mBinding: ScanDetailBaseBinding
    @JvmField val wifiData = MutableLiveData<WifiData>()
    @JvmField val messageData = MutableLiveData<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate<ScanDetailBaseBinding>(inflater, R.layout.fragment_scan_detail, null, false)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        mBinding.setFragment(this)
        wifiData.value = requireArguments().get("data") as WifiData

        // Ping the device in the background and read its output and error streams in parallel
        var task = object : Function0<Unit> {
            override fun invoke() {
                var stringBuilder = StringBuilder()
                var ipAddress: String? = wifiData.value!!.ipAddress
                // A null address becomes empty, so the command ends with a trailing space and no
                // host.
                if (ipAddress == null) ipAddress = ""
                // Builds "ping -s 16 -w 4 <ip>": a 16-byte payload and a 4-second deadline.
                val command = stringBuilder.append("ping -").append("s 16 -").append("w 4 ").append(ipAddress).toString()
                var process = Runtime.getRuntime().exec(command)
                var stdoutReader = LogStreamReader(process.inputStream, this@ScanDetailFragment)
                // Draining both pipes concurrently keeps a full buffer on either one from blocking
                // the ping process.
                var stdoutThread = thread(start = false, block = stdoutReader)
                stdoutThread.start()
                var stderrReader = LogStreamReader(process.errorStream, this@ScanDetailFragment)
                var stderrThread = thread(start = false, block = stderrReader)
                stderrThread.start()
                // The task thread ends only after both readers return.
                stdoutThread.join()
                stderrThread.join()
            }
        }
        thread(start = false, block = task).start()
        return mBinding.root
    }

    /**
     * Uses LiveData.setValue and requireView, so it must run on the main thread while the view
     * exists.
     */
    fun updateStatus(status: Int) {
        var data = wifiData.value!!
        data.status = status
        // Reassigning the same object notifies observers even though only one field changed.
        wifiData.value = data
        var navController = Navigation.findNavController(requireView())
        var previousEntry = navController.previousBackStackEntry
        // Skipped when there is no previous entry, so nothing is handed back.
        if (previousEntry?.savedStateHandle != null) {
            var entry = navController.previousBackStackEntry
            entry!!.savedStateHandle.set("data", data)
        }
    }
}
