/*
 * Binds the scan list screen to its fragment: the loading LiveData shows or hides the scan layout,
 * the deviceCount LiveData fills the title, and two clicks call back into the fragment. Bits in
 * dirtyFlags record what changed (0x1 loading, 0x2 deviceCount, 0x4 fragment replaced, 0x8 first
 * pass). executeBindings takes and clears them under the lock and updates only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.TextViewBindings;
import binding.BindingUtils;
import listener.ClickListener;

import com.fenromex.spycam.R;
import com.fenromex.spycam.fragment.ScanListFragment;

public final class ScanListFragmentBindingImpl extends ScanListFragmentBinding implements ClickListener.ClickHandler {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.top, 5);
		sViewsWithIds.put(R.id.recycler, 6);
		sViewsWithIds.put(R.id.bg, 7);
	}

	public final ImageView scanButton;
	public final LinearLayout scanLayout;
	public final TextView scanTitle;
	public final TextView scanSubscribe;
	public final ClickListener scanClickListener;
	public final ClickListener subClickListener;
	public long dirtyFlags = -1;

	public ScanListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Eight slots: 0 to 4 are tagged views, and 5, 6 and 7 are the views with ids top,
		// recycler and bg, as listed in sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(root, 8, sViewsWithIds));
	}

	private ScanListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mappedBindings) {
		// The base class receives slot 7 as bgImage, slot 0 as the root layout and slot 6 as the
		// recycler.
		super(bindingComponent, root
				, (ImageView) mappedBindings[7]
				, (RelativeLayout) mappedBindings[0]
				, (RecyclerView) mappedBindings[6]);
		FrameLayout frameLayout = (FrameLayout) mappedBindings[5];
		this.rootLayout.setTag(null);
		this.scanButton = (ImageView) mappedBindings[1];
		this.scanButton.setTag(null);
		this.scanLayout = (LinearLayout) mappedBindings[2];
		this.scanLayout.setTag(null);
		this.scanTitle = (TextView) mappedBindings[3];
		this.scanTitle.setTag(null);
		this.scanSubscribe = (TextView) mappedBindings[4];
		this.scanSubscribe.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// The listener numbers select the onClick case: 1 for the scan button, 2 for the subscribe
		// text.
		this.scanClickListener = new ClickListener(this, 1);
		this.subClickListener = new ClickListener(this, 2);
		synchronized(this) {
			// 0x8 makes the first pass read both LiveData fields and attach the listeners.
			dirtyFlags = 0x8L;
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
	public final void setFragment(ScanListFragment fragment) {
		this.fragment = fragment;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		// Slot 0 is loading and slot 1 is deviceCount, matching the updateLiveDataRegistration
		// calls in executeBindings.
		switch (localFieldId) {
		case 0 :
			return onChangeFragmentLoading((MutableLiveData<Boolean>) object, fieldId);
		case 1 :
			return onChangeFragmentDeviceCount((MutableLiveData<Integer>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeFragmentLoading(MutableLiveData<Boolean> Object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFragmentDeviceCount(MutableLiveData<Integer> Object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean fragmentLoading = false;
		String titleText = null;
		ScanListFragment fragment = this.fragment;
		Integer fragmentDeviceCount = null;
		MutableLiveData<Boolean> fragmentLoadingLiveData = null;
		MutableLiveData<Integer> fragmentDeviceCountLiveData = null;

		if ((dirtyFlags & 0xfL) != 0) {


			if ((dirtyFlags & 0xdL) != 0) {

				if (fragment != null) {
					// read fragment.loading
					fragmentLoadingLiveData = fragment.loading;
				}
				// Registering slot 0 routes later changes of loading to onChangeFragmentLoading; a
				// null fragment clears the slot, and loading then reads as false.
				updateLiveDataRegistration(0, fragmentLoadingLiveData);
				fragmentLoading = ViewDataBinding.safeUnbox(fragmentLoadingLiveData != null ? fragmentLoadingLiveData.getValue() : null);
			}
			if ((dirtyFlags & 0xeL) != 0) {


				if (fragment != null) {
					// read fragment.deviceCount
					fragmentDeviceCountLiveData = fragment.deviceCount;
				}
				updateLiveDataRegistration(1, fragmentDeviceCountLiveData);
				if (fragmentDeviceCountLiveData != null) {
					fragmentDeviceCount = fragmentDeviceCountLiveData.getValue();
				}

				// Appends the count to the format string; a null count is appended as the text
				// null. Example: a count of 3 gives the string followed by 3.
				titleText = this.scanTitle.getResources().getString(R.string.scan_format2) + fragmentDeviceCount;
			}
		}
		if ((dirtyFlags & 0x8L) != 0) {
				// Set only under 0x8, once, because the listeners are final and look up
				// this.fragment on each click.
				this.scanButton.setOnClickListener(scanClickListener);
				this.scanSubscribe.setOnClickListener(subClickListener);
		}
		if ((dirtyFlags & 0xdL) != 0) {
				BindingUtils.setVisible(this.scanLayout, fragmentLoading);
		}
		if ((dirtyFlags & 0xeL) != 0) {
				// Skips setText when the text is unchanged, so re-binding after a new fragment
				// does not redraw an equal title.
				TextViewBindings.setTextIfChanged(this.scanTitle, titleText);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void onClick(int sourceId) {
		boolean fragmentNotNull = false;
		// A click while no fragment is set does nothing.
		switch (sourceId) {
		case 1: {
			ScanListFragment fragment = this.fragment;
			fragmentNotNull = (fragment) != (null);
			if (fragmentNotNull) {
				fragment.handleDeepLink();
			}
			break;
		}
		case 2: {
			ScanListFragment fragment = this.fragment;
			fragmentNotNull = (fragment) != (null);
			if (fragmentNotNull) {
				fragment.navigateIfNotCurrent(R.id.navigation_sub);
			}
			break;
		}
		}
	}
}
