/*
 * Lets a suspend block that has a CoroutineScope receiver be called as a function taking the
 * scope.
 */
package app.mvvm.base

import kotlinx.coroutines.CoroutineScope

class LoadDataBlockContinuation(private val block: suspend CoroutineScope.() -> Unit) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { block.invoke(scope) } }
