/*
 * Abstract binding for the speed-test screen, holding the scroll root, the dashboard and the speed
 * text, plus the fragment variable that FragmentSpeedBindingImpl reads. Instances come from
 * inflate, and setFragment supplies the fragment whose LiveData and click handling the bindings
 * use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.R;
import com.fenromex.spycam.fragment.SpeedFragment;
import com.fenromex.spycam.view.DashboardView;

public abstract class FragmentSpeedBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public final DashboardView dashboard;

    public final TextView speedText;

    public SpeedFragment fragment;

    public FragmentSpeedBinding(Object bindingComponent, View root, ScrollView scrollView, DashboardView dashboard, TextView speedText
    ) {
        // 4 reserves one observer slot for each of the four LiveData fields the implementation
        // registers.
        super(bindingComponent, root, 4);
        this.scrollView = scrollView;
        this.dashboard = dashboard;
        this.speedText = speedText;
    }

    public abstract void setFragment(SpeedFragment fragment);

    public static FragmentSpeedBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_speed, null, false);
    }

    public final ScrollView scrollView;
}
