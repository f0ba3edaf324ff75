/*
 * Builds a Koin module of three viewModel definitions, each a factory INSTANCE cast to Definition.
 * The unchecked casts rely on each factory returning the named view model. The module takes effect
 * only once it is loaded into the Koin that BaseApplication starts.
 */
package di

import app.di.BluetoothViewModelFactory
import app.di.WifiScanViewModelFactory
import app.di.ActivityViewModelFactory
import app.scan.BluetoothViewModel
import app.scan.WifiScanViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.dsl.module
import spycam.viewmodel.ActivityViewModel

/** The view models that the activities and screens ask Koin for. */
@Suppress("UNCHECKED_CAST")
object ServiceModuleRegistry {
    @JvmField
    val serviceModule = module {
        viewModel(definition = ActivityViewModelFactory.INSTANCE as Definition<ActivityViewModel>)
        viewModel(definition = WifiScanViewModelFactory.INSTANCE as Definition<WifiScanViewModel>)
        viewModel(definition = BluetoothViewModelFactory.INSTANCE as Definition<BluetoothViewModel>)
    }
}
