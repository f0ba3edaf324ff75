/*
 * Orders BlueData by a distance estimated from RSSI, computed as 10 raised to (|rssi| − 59) / 25,
 * with the nearer device first. Each estimate is also logged.
 */
package app.scan;

import android.util.Log;

import com.fenromex.spycam.data.BlueData;

import java.util.Comparator;

public final class RssiComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // rough distance estimate from the signal strength
        double exponent = (double) (Math.abs(((BlueData) a).getRssi()) - 59) / (10 * 2.5);
        Log.e("TAG", exponent + "+" + Math.pow(10, exponent));
        // Example: an rssi of −84 gives (84 − 59) / 25 = 1, so the distance is 10. An rssi of −59
        // gives 10^0 = 1, so that device sorts first.
        Double distanceA = Math.pow(10, exponent);
        exponent = (double) (Math.abs(((BlueData) b).getRssi()) - 59) / (10 * 2.5);
        Log.e("TAG", exponent + "+" + Math.pow(10, exponent));
        Double distanceB = Math.pow(10, exponent);
        if (distanceA == distanceB) {
            return 0;
        }
        if (distanceA == null) {
            return -1;
        }
        // Compares in ascending order, so smaller estimated distances, meaning stronger signals,
        // come first.
        return distanceB == null ? 1 : distanceA.compareTo(distanceB);
    }
}
