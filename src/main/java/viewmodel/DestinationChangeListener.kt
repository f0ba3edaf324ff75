/*
 * A navigation listener that writes the tab index of each newly shown destination into
 * MainActivity's selectedIndex. Destinations other than the four tabs leave the value unchanged,
 * so the last tab stays marked.
 */
package viewmodel

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.fenromex.spycam.MainActivity
import com.fenromex.spycam.R

/** Marks the bottom bar's tab of the destination shown: scan 0, bluetooth 1, speed 2, history 3. */
class DestinationChangeListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.navigation_scan -> activity.selectedIndex.value = 0
            R.id.navigation_bluetooth -> activity.selectedIndex.value = 1
            R.id.navigation_speed -> activity.selectedIndex.value = 2
            R.id.navigation_history -> activity.selectedIndex.value = 3
        }
    }
}
