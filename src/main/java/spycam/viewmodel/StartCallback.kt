package spycam.viewmodel

/** What the billing start runs when the store reports no subscription. */
class StartCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
