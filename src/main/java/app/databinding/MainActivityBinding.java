/*
 * Abstract binding for the main screen layout, holding the top and bottom bars and the activity
 * variable; the 2 passed to the base constructor reserves two observed slots, which the subclass
 * uses for the activity's LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {

	public MainActivity activity;
	public final RelativeLayout topBar;
	public final LinearLayout bottomBar;

	public MainActivityBinding(Object bindingComponent, View root
			, RelativeLayout topBar
			, LinearLayout bottomBar
	) {
		super(bindingComponent, root, 2);
		this.topBar = topBar;
		this.bottomBar = bottomBar;
	}

	public abstract void setActivity(MainActivity activity);
}
