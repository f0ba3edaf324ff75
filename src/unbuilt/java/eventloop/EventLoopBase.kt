/*
 * Runs queued tasks one at a time in FIFO order from a lazily created queue. A use count calls
 * shutdown when a decrement leaves it at zero or below after a shutdown request.
 */
package eventloop

import kotlinx.coroutines.internal.ArrayQueue

public abstract class EventLoopBase : EventDispatcher() {

    private var taskQueue: ArrayQueue<LazyProvider<*>>? = null

    open fun shutdown() { }

    // A use with delta = true counts 0x100000000, any other use counts 1
    private var activeCount: Long = 0

    private var shutdownRequested = false

    fun incrementUseCount(delta: Boolean = false) {
        // Example: two delta uses give 0x200000000, so one decrement leaves 0x100000000, which is
        // positive, and shutdown is not called.
        this.activeCount += if (delta) 0x100000000L else 1L
        if (!delta) shutdownRequested = true
    }

    fun decrementUseCount() {
        this.activeCount -= 0x100000000L
        if (this.activeCount > 0) return
        if (shutdownRequested) shutdown()
    }

    fun enqueueTask(task: LazyProvider<*>) {
        var tmp = taskQueue ?: let {
            val value = ArrayQueue<LazyProvider<*>>()
            taskQueue = value
            value
        }

        tmp.addLast(task)
    }

    fun processNextTask(): Boolean {
        // Returns false both when no task was ever queued and when the queue is empty.
        val it = taskQueue ?: return false
        val hd = it.removeFirstOrNull() ?: return false
        hd.run()
        return true
    }
}
