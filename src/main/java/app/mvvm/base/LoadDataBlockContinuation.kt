package app.mvvm.base

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the block in the caller's own scope, with no new coroutine or dispatcher switch.
 */
suspend fun CoroutineScope.loadDataBlockContinuation (block: suspend CoroutineScope.() -> Unit) { block.invoke(this) }
