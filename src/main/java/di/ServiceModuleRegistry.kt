package di

import app.di.AlternateViewModelFactory
import app.di.DetailViewModelFactory
import app.di.ListViewModelFactory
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
        viewModel(definition = ListViewModelFactory.INSTANCE as Definition<ActivityViewModel>)
        viewModel(definition = DetailViewModelFactory.INSTANCE as Definition<WifiScanViewModel>)
        viewModel(definition = AlternateViewModelFactory.INSTANCE as Definition<BluetoothViewModel>)
    }
}
