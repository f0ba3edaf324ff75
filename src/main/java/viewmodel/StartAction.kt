package viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Shows the start image for a second, then opens the main screen. */
class StartAction(private val openMain: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        openMain()
    }
}
