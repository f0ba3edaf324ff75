package base

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the Android context, so that the app's modules can be loaded after it and
 * definitions can ask for a Context.
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin { androidContext(this@BaseApplication) }
    }
}
