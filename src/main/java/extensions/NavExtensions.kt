package extensions

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.fenromex.spycam.R

/** The controller of the activity's navigation host. */
fun Activity.navController(): NavController = Navigation.findNavController(this, R.id.nav_host_fragment)
