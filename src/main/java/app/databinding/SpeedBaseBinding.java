/*
 * Abstract binding for one speed-test history row. It holds the adapter and SpeedData variables
 * plus the time TextView, and declares no observable fields, so its subclass receives changes only
 * through setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.data.SpeedData;

import viewmodel.SpeedHistoryAdapter;

public abstract class SpeedBaseBinding extends ViewDataBinding {
    public SpeedHistoryAdapter speedViewModel;
    public SpeedData speed;
    public final TextView timeText;

    public SpeedBaseBinding(Object bindingComponent, View view, TextView timeText) {
        super(bindingComponent, view, 0);
        this.timeText = timeText;
    }
}
