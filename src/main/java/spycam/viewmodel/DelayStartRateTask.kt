package spycam.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** After the guide, waits a moment on the scan screen, then asks for a rating. */
class DelayStartRateTask(private val startRate: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000)
        startRate()
    }
}
