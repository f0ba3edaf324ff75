/*
 * Abstract binding for a FrameLayout root that holds one ImageView; it exposes both views and
 * observes no data fields, as the zero passed to the base constructor shows.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding extends ViewDataBinding {

	public final FrameLayout frameContainer;
	public final ImageView imageView;

	public FrameImageBinding(Object bindingComponent, View root
			, FrameLayout frameContainer
			, ImageView imageView
	) {
		super(bindingComponent, root, 0);
		this.frameContainer = frameContainer;
		this.imageView = imageView;
	}

	public abstract void bindViews();
}
