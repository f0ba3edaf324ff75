/*
 * Abstract binding for the settings layout, exposing its root layout and the fragment variable; it
 * observes no LiveData, as the zero passed to the base constructor shows.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.fragment.SettingFragment;

public abstract class SettingFragmentBinding extends ViewDataBinding {

	public static final int DEFAULT_INCLUDE = 0;

	public SettingFragment fragment;
	public final RelativeLayout rootLayout;

	public SettingFragmentBinding(Object bindingComponent, View root
			, RelativeLayout rootLayout
	) {
		super(bindingComponent, root, 0);
		this.rootLayout = rootLayout;
	}

	public abstract void setFragment(SettingFragment fragment);
}
