/*
 * Concrete binding for the frame-and-image layout: it looks up the two views and tags the root
 * with itself. It has no data or click handlers to bind, so executeBindings only clears the
 * pending flag and bindViews does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.R;

public final class FrameImageBindingImpl extends FrameImageBinding  {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.top, 1);
	}

	public long dirtyFlags = -1;

	public FrameImageBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills two slots: slot 0 is the root and slot 1 is the view whose id is
		// R.id.top, as listed in sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(root, 2, sViewsWithIds));
	}

	private FrameImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mappedBindings) {
		super(bindingComponent, root
				, (FrameLayout) mappedBindings[0]
				, (ImageView) mappedBindings[1]);
		this.frameContainer.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// Bit 0x2 marks the first binding as pending, so hasPendingBindings reports true until
			// executeBindings runs once.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final void bindViews() {}
}
