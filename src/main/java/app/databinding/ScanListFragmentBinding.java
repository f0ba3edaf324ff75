/*
 * Abstract binding for the scan list layout, exposing the background image, root layout and
 * RecyclerView plus the fragment variable; two observed slots are reserved for the fragment's
 * LiveData.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenromex.spycam.R;
import com.fenromex.spycam.fragment.ScanListFragment;

public abstract class ScanListFragmentBinding extends ViewDataBinding {

	public static final int DEFAULT_INCLUDE = 0;

	public ScanListFragment fragment;
	public final ImageView bgImage;
	public final RelativeLayout rootLayout;
	public final RecyclerView recycler;

	public ScanListFragmentBinding(Object bindingComponent, View root
			, ImageView bgImage
			, RelativeLayout rootLayout
			, RecyclerView recycler
	) {
		super(bindingComponent, root, 2);
		this.bgImage = bgImage;
		this.rootLayout = rootLayout;
		this.recycler = recycler;
	}

	public abstract void setFragment(ScanListFragment fragment);

	public static ScanListFragmentBinding inflate(LayoutInflater inflater) {
		// Inflates with no parent and attach set to false, so the caller must attach the binding's
		// root view itself.
		return DataBindingUtil.inflate(inflater, R.layout.fragment_scan_list, null, false);
	}
}
