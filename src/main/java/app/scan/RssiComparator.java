package app.scan;

import android.util.Log;

import com.fenromex.spycam.data.BlueData;

import java.util.Comparator;

public final class RssiComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // rough distance estimate from the signal strength
        double i = (double) (Math.abs(((BlueData) a).getRssi()) - 59) / (10 * 2.5);
        Log.e("TAG", i + "+" + Math.pow(10, i));
        Double v1 = Math.pow(10, i);
        i = (double) (Math.abs(((BlueData) b).getRssi()) - 59) / (10 * 2.5);
        Log.e("TAG", i + "+" + Math.pow(10, i));
        Double v2 = Math.pow(10, i);
        if (v1 == v2) {
            return 0;
        }
        if (v1 == null) {
            return -1;
        }
        return v2 == null ? 1 : ((Comparable) v1).compareTo(v2);
    }
}
