package app.scan

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.network.ArpTable
import app.scan.WifiScanViewModel.WifiScanState
import com.fenromex.spycam.data.WifiData
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Formats the low 32 bits of the value as a dotted IPv4 address
private fun getIpFromLongUnsigned(ip: Long): String {
    var result = ""
    for (k in 3 downTo 0) {
        result = result + (ip shr k * 8 and 0xffL) + "."
    }
    // Drops the trailing dot.
    return result.substring(0, result.length - 1)
}

/**
 * Splits the range across 30 concurrent workers, each taking chunk addresses; the last worker also
 * takes the remaining `last`. `total` is shown as both done and total once the scan finishes.
 */
internal suspend fun CoroutineScope.startScanningContinuation(viewModel: WifiScanViewModel, startIp: Long, chunk: Int, last: Int, devices: MutableList<WifiData>, total: Int) {
    val mutex = Mutex()
    val workers = mutableListOf<Deferred<Int>>()
    repeat(30) {
        val job = async {
            var device: WifiData? = null
            // Example: with chunk=8 and last=14, worker 0 scans startIp..startIp+7 and worker 29
            // scans startIp+232..startIp+253, which is 254 addresses in total.
            for (address in startIp + it * chunk until startIp + it * chunk + chunk + if (it == 30 - 1) last else 0) {
                // Checked per address, so setting cancelled stops every worker early.
                if (viewModel.cancelled) {
                    break
                }
                val ip = getIpFromLongUnsigned(address)
                val scanSettings = viewModel.scanSettings
                val pingSettings = scanSettings.pingSettings
                device = try {
                    device = WifiData()
                    val host = InetAddress.getByName(ip)
                    device.ipAddress = ip
                    device.hardwareAddress = ArpTable.hardwareAddressOf(ip)
                    device.name = host.hostName
                    // An all-zero hardware address is taken as having no result, so the code falls
                    // back to a ping and then to TCP connects.
                    if ("00:00:00:00:00:00" == device.hardwareAddress) {

                        if (host.isReachable(pingSettings.timeout)) {
                            Log.e("TAG", "found using InetAddress ping ${ip}+${pingSettings.timeout}+${host.hostName}+${host.canonicalHostName}")
                            // The first reachable host is recorded only once.
                            if (pingSettings.firstHostIp == null) {
                                pingSettings.firstHostIp = ip
                                pingSettings.firstHostHardwareAddress()
                            }
                            device
                        } else {
                            device.hardwareAddress = ArpTable.hardwareAddressOf(ip)
                            if ("00:00:00:00:00:00" == device.hardwareAddress) {
                                // Connect outcomes are ignored. Only the hardware address read
                                // again afterwards decides whether the host is kept.
                                for (port in scanSettings.ports) {
                                    val socket = Socket()
                                    try {
                                        socket.bind(null)
                                        socket.connect(InetSocketAddress(ip, port), pingSettings.timeout)
                                    } catch (e: IOException) {
                                        continue
                                    } catch (e: IllegalArgumentException) {
                                        continue
                                    } finally {
                                        try {
                                            socket.close()
                                        } catch (e: Exception) {
                                        }

                                    }
                                }
                                device.hardwareAddress = ArpTable.hardwareAddressOf(ip)
                                if ("00:00:00:00:00:00" == device.hardwareAddress) {
                                    null
                                } else {
                                    device
                                }
                            } else {
                                device
                            }
                        }
                    } else {
                        device
                    }
                } catch (e: Exception) {
                    Log.e("TAG", e.toString())
                    null
                }

                // Incremented for every address, found or not, under the mutex because workers may
                // run in parallel.
                mutex.withLock {
                    viewModel.scannedCount++
                }

                if (device !=null) {
                    // Null addresses compare as "". A host matching neither gatewayIp nor phoneIp
                    // counts as found (status 1), a gatewayIp match gets deviceType 0, and a
                    // phoneIp-only match is left unchanged.
                    if ((device.ipAddress ?: "") != (viewModel.gatewayIp.value ?: "") && (device.ipAddress ?: "") != (viewModel.phoneIp.value ?: "")) {
                        device.deviceType = 2
                        device.status = 1
                    } else if ((device.ipAddress ?: "") == (viewModel.gatewayIp.value ?: "")) {
                        device.deviceType = 0
                    }
                    mutex.withLock {
                        if (device.status == 1) {
                            val found = device
                            // The LiveData value is set on the main thread.
                            viewModel.viewModelScope.launch(Dispatchers.Main) {
                                viewModel.suspiciousCount.value = viewModel.suspiciousCount.value!! + 1
                                Log.e("TAG", found.ipAddress ?: "")
                            }

                        }
                        // devices is shared by all workers, so it is only added to under the lock.
                        devices.add(device)
                    }

                }
            }

            1
        }
        workers.add(job)
    }
    // Awaits all scanners to complete and collects the results
    val resultSum = Ref.IntRef()
    // Waits for all 30 workers before publishing.
    for (worker in workers) {

        resultSum.element = resultSum.element.plus(worker.await())
    }


    viewModel.viewModelScope.launch(Dispatchers.Main) {
        // A finished scan publishes devices at 100% and is done. A cancelled one clears the flag
        // and returns to idle without publishing.
        if (!viewModel.cancelled) {

            viewModel.stopped.value = true
            viewModel.progressText.postValue(String.format(viewModel.progressFormat, total, total))
            viewModel.percentText.value = "100"
            viewModel.wifiResults.postValue(devices)
            viewModel.stateEvents.postValue(WifiScanState.ScanDone.instance)
        } else {

            viewModel.cancelled = false
            if (viewModel.wifiEnabled.value == false) {
                viewModel.wifiEnabled.value = true
            }
            viewModel.stopped.value = false
            viewModel.stateEvents.postValue(WifiScanState.ScanIdle.instance)
        }

    }

}
