package app.scan

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.network.BindingUtils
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
 * takes the remaining `last`. res is shown as both done and total once the scan finishes.
 */
internal suspend fun CoroutineScope.startScanningContinuation(scanner: WifiScanViewModel, startIp: Long, chunk: Int, last: Int, d: MutableList<WifiData>, res: Int) {
    val m = Mutex()
    val def = mutableListOf<Deferred<Int>>()
    repeat(30) {
        val job = async {
            var b: WifiData? = null
            // Example: with chunk=8 and last=14, worker 0 scans startIp..startIp+7 and worker 29
            // scans startIp+232..startIp+253, which is 254 addresses in total.
            for (i in startIp + it * chunk until startIp + it * chunk + chunk + if (it == 30 - 1) last else 0) {
                // Checked per address, so setting dirty stops every worker early.
                if (scanner.dirty) {
                    break
                }
                val ip = getIpFromLongUnsigned(i)
                val hostScanner = scanner.scanner
                val pingSettings = hostScanner.rateControl
                b = try {
                    b = WifiData()
                    val x = InetAddress.getByName(ip)
                    b.ipAddress = ip
                    b.hardwareAddress = BindingUtils.to_bssid(ip)
                    b.name = x.hostName
                    // An all-zero hardware address is taken as having no result, so the code falls
                    // back to a ping and then to TCP connects.
                    if ("00:00:00:00:00:00" == b.hardwareAddress) {

                        if (x.isReachable(pingSettings.timeout)) {
                            Log.e("TAG", "found using InetAddress ping ${ip}+${pingSettings.timeout}+${x.hostName}+${x.canonicalHostName}")
                            // The first reachable host sets the subnet only once.
                            if (pingSettings.subnet == null) {
                                pingSettings.subnet = ip
                                pingSettings.getBssid()
                            }
                            b
                        } else {
                            b.hardwareAddress = BindingUtils.to_bssid(ip)
                            if ("00:00:00:00:00:00" == b.hardwareAddress) {
                                // Connect outcomes are ignored. Only the hardware address read
                                // again afterwards decides whether the host is kept.
                                for (p in hostScanner.qualities) {
                                    val s2 = Socket()
                                    try {
                                        s2.bind(null)
                                        s2.connect(InetSocketAddress(ip, p), pingSettings.timeout)
                                    } catch (ie: IOException) {
                                        continue
                                    } catch (ie1: IllegalArgumentException) {
                                        continue
                                    } finally {
                                        try {
                                            s2.close()
                                        } catch (e: Exception) {
                                        }

                                    }
                                }
                                b.hardwareAddress = BindingUtils.to_bssid(ip)
                                if ("00:00:00:00:00:00" == b.hardwareAddress) {
                                    null
                                } else {
                                    b
                                }
                            } else {
                                b
                            }
                        }
                    } else {
                        b
                    }
                } catch (e: Exception) {
                    Log.e("TAG", e.toString())
                    null
                }

                // Incremented for every address, found or not, under the mutex because workers may
                // run in parallel.
                m.withLock {
                    scanner.scannedCount++
                }

                if (b !=null) {
                    // Null addresses compare as "". A host matching neither lastError nor bssid
                    // counts as found (status 1), a lastError match gets deviceType 0, and a
                    // bssid-only match is left unchanged.
                    if ((b.ipAddress ?: "") != (scanner.lastError.value ?: "") && (b.ipAddress ?: "") != (scanner.bssid.value ?: "")) {
                        b.deviceType = 2
                        b.status = 1
                    } else if ((b.ipAddress ?: "") == (scanner.lastError.value ?: "")) {
                        b.deviceType = 0
                    }
                    m.withLock {
                        if (b.status == 1) {
                            val found = b
                            // The LiveData value is set on the main thread.
                            scanner.viewModelScope.launch(Dispatchers.Main) {
                                scanner.signalLevel.value = scanner.signalLevel.value!! + 1
                                Log.e("TAG", found.ipAddress ?: "")
                            }

                        }
                        // d is shared by all workers, so it is only added to under the lock.
                        d.add(b)
                    }

                }
            }

            1
        }
        def.add(job)
    }
    // Awaits all scanners to complete and collects the results
    val refToInt = Ref.IntRef()
    // Waits for all 30 workers before publishing.
    for (ref in def) {

        refToInt.element = refToInt.element.plus(ref.await())
    }


    scanner.viewModelScope.launch(Dispatchers.Main) {
        // A finished scan publishes d at 100% and is done. A cancelled one clears dirty and returns
        // to idle without publishing.
        if (!scanner.dirty) {

            scanner.stopped.value = true
            scanner.progressText.postValue(String.format(scanner.progressFormat, res, res))
            scanner.percentText.value = "100"
            scanner.wifiResults.postValue(d)
            scanner.stateEvents.postValue(WifiScanState.ScanDone.instance)
        } else {

            scanner.dirty = false
            if (scanner.wifiEnabled.value == false) {
                scanner.wifiEnabled.value = true
            }
            scanner.stopped.value = false
            scanner.stateEvents.postValue(WifiScanState.ScanIdle.instance)
        }

    }

}
