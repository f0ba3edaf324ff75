/*
 * Binds the main screen's four tab buttons and icons to the activity. Each button click navigates
 * to one destination, and each icon shows its pressed drawable when the activity's selectedIndex
 * matches its tab. The bottom bar's visibility follows permissionGranted. setActivity and LiveData
 * changes set bits in dirtyFlags and request a rebind; executeBindings then takes and clears those
 * bits under the lock and refreshes only the views whose bits are set. Bits: 0x1 selectedIndex
 * changed, 0x2 permissionGranted changed, 0x4 activity replaced, 0x8 first pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import binding.BindingUtils;
import listener.ClickListener;

import com.fenromex.spycam.MainActivity;
import com.fenromex.spycam.R;

public final class MainActivityBindingImpl extends MainActivityBinding implements ClickListener.ClickHandler {

	public final LinearLayout topButton;
	public final ImageView topIcon;
	public final LinearLayout bottomButton;
	public final ImageView bottomIcon;
	public final LinearLayout navButton;
	public final ImageView navIcon;
	public final LinearLayout settingsButton;
	public final ImageView settingsIcon;
	public final ClickListener historyClickListener;
	public final ClickListener bluetoothClickListener;
	public final ClickListener speedClickListener;
	public final ClickListener scanClickListener;
	public long dirtyFlags = -1;

	public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
		// With a null id map only tagged views are collected; the ten of them fill slots 0 to 9 in
		// the order the constructor reads them.
		this(bindingComponent, root, ViewDataBinding.mapBindings(root, 10, null));
	}

	private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mappedBindings) {
		super(bindingComponent, root
				, (RelativeLayout) mappedBindings[0]
				, (LinearLayout) mappedBindings[1]);
		// Clears the binding marker tag that mapBindings matched on, here and for each view below.
		this.topBar.setTag(null);
		this.topButton = (LinearLayout) mappedBindings[2];
		this.topButton.setTag(null);
		this.topIcon = (ImageView) mappedBindings[3];
		this.topIcon.setTag(null);
		this.bottomButton = (LinearLayout) mappedBindings[4];
		this.bottomButton.setTag(null);
		this.bottomIcon = (ImageView) mappedBindings[5];
		this.bottomIcon.setTag(null);
		this.navButton = (LinearLayout) mappedBindings[6];
		this.navButton.setTag(null);
		this.navIcon = (ImageView) mappedBindings[7];
		this.navIcon.setTag(null);
		this.settingsButton = (LinearLayout) mappedBindings[8];
		this.settingsButton.setTag(null);
		this.settingsIcon = (ImageView) mappedBindings[9];
		this.settingsIcon.setTag(null);
		this.bottomBar.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Each listener passes its number back to onClick: 1 scan, 2 bluetooth, 3 speed, 4
		// history; the numbers must match the cases there.
		this.historyClickListener = new ClickListener(this, 4);
		this.bluetoothClickListener = new ClickListener(this, 2);
		this.speedClickListener = new ClickListener(this, 3);
		this.scanClickListener = new ClickListener(this, 1);
		synchronized(this) {
			// 0x8 forces the first executeBindings to run every branch, including attaching the
			// click listeners, which happens only under this bit.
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
	public final void setActivity(MainActivity activity) {
		this.activity = activity;
		synchronized(this) {
			// 0x4 is part of both masks 0xd and 0xe, so a new activity re-reads both LiveData
			// fields and re-registers their observers.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		// localFieldId is the slot given to updateLiveDataRegistration: 0 for selectedIndex, 1 for
		// permissionGranted.
		switch (localFieldId) {
		case 0 :
			return onChangeActivitySelectedIndex((MutableLiveData<Integer>) object, fieldId);
		case 1 :
			return onChangeActivityPermissionGranted((MutableLiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeActivitySelectedIndex(MutableLiveData<Integer> Object, int fieldId) {
		// Only fieldId 0 marks the index dirty; returning true tells the base class that a rebind
		// is needed.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeActivityPermissionGranted(MutableLiveData<Boolean> Object, int fieldId) {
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
			// Copying and then zeroing under the lock means that changes arriving during this pass
			// set fresh bits and trigger another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		MainActivity activity = this.activity;
		Drawable speedIconDrawable = null;
		Drawable scanIconDrawable = null;
		Drawable bluetoothIconDrawable = null;
		boolean activityPermissionGranted = false;
		Drawable historyIconDrawable = null;
		MutableLiveData<Integer> activitySelectedIndexLiveData = null;
		MutableLiveData<Boolean> activityPermissionGrantedLiveData = null;

		// 0xf covers every bit, so this block runs on any change; the inner masks pick which
		// LiveData to read.
		if ((dirtyFlags & 0xfL) != 0) {


			if ((dirtyFlags & 0xdL) != 0) {

				if (activity != null) {
					// read activity.selectedIndex
					activitySelectedIndexLiveData = activity.selectedIndex;
				}
				// Registers slot 0 for the current LiveData, replacing any earlier one; with a
				// null activity the slot is cleared.
				updateLiveDataRegistration(0, activitySelectedIndexLiveData);
				// safeUnbox turns a null value into 0, so with no value yet the scan tab shows as
				// selected. Example: index 2 makes speedSelected true and the other three false.
				int activitySelectedIndex = ViewDataBinding.safeUnbox(activitySelectedIndexLiveData != null ? activitySelectedIndexLiveData.getValue() : null);

				boolean speedSelected = activitySelectedIndex == 2;
				boolean scanSelected = activitySelectedIndex == 0;
				boolean historySelected = activitySelectedIndex == 3;
				boolean bluetoothSelected = activitySelectedIndex == 1;
				// these bits are set on the local copy only and are not read afterwards
				if ((dirtyFlags & 0xdL) != 0) {
						if(speedSelected) {
								dirtyFlags |= 0x800L;
						}
						else {
								dirtyFlags |= 0x400L;
						}
				}
				if ((dirtyFlags & 0xdL) != 0) {
						if(scanSelected) {
								dirtyFlags |= 0x80L;
						}
						else {
								dirtyFlags |= 0x40L;
						}
				}
				if ((dirtyFlags & 0xdL) != 0) {
						if(historySelected) {
								dirtyFlags |= 0x200L;
						}
						else {
								dirtyFlags |= 0x100L;
						}
				}
				if ((dirtyFlags & 0xdL) != 0) {
						if(bluetoothSelected) {
								dirtyFlags |= 0x20L;
						}
						else {
								dirtyFlags |= 0x10L;
						}
				}

				// Every icon gets a drawable on each pass: the _p variant when its tab is
				// selected, otherwise the plain one. An index outside 0 to 3 shows all four plain.
				speedIconDrawable = AppCompatResources.getDrawable(this.navIcon.getContext(), speedSelected ? R.drawable.speed_p : R.drawable.speed);
				scanIconDrawable = scanSelected ? AppCompatResources.getDrawable(this.topIcon.getContext(), R.drawable.scan_p) : AppCompatResources.getDrawable(this.topIcon.getContext(), R.drawable.scan);
				historyIconDrawable = AppCompatResources.getDrawable(this.settingsIcon.getContext(), historySelected ? R.drawable.history_p : R.drawable.history);
				bluetoothIconDrawable = AppCompatResources.getDrawable(this.bottomIcon.getContext(), bluetoothSelected ? R.drawable.bluetooth_p : R.drawable.bluetooth);
			}
			if ((dirtyFlags & 0xeL) != 0) {


				if (activity != null) {
					// read activity.permissionGranted
					activityPermissionGrantedLiveData = activity.permissionGranted;
				}
				// Slot 1 observes permissionGranted; a null LiveData or a null value unboxes to
				// false.
				updateLiveDataRegistration(1, activityPermissionGrantedLiveData);
				activityPermissionGranted = ViewDataBinding.safeUnbox(activityPermissionGrantedLiveData != null ? activityPermissionGrantedLiveData.getValue() : null);
			}
		}
		// Listeners are attached only on the first pass; they are final and read the activity at
		// click time, so later passes need not touch them.
		if ((dirtyFlags & 0x8L) != 0) {
				this.topButton.setOnClickListener(scanClickListener);
				this.bottomButton.setOnClickListener(bluetoothClickListener);
				this.navButton.setOnClickListener(speedClickListener);
				this.settingsButton.setOnClickListener(historyClickListener);
		}
		// The icons use the same mask as the reads above, so they are updated only when their
		// drawables were recomputed; otherwise the null defaults would overwrite them.
		if ((dirtyFlags & 0xdL) != 0) {
				this.topIcon.setImageDrawable(scanIconDrawable);
				this.bottomIcon.setImageDrawable(bluetoothIconDrawable);
				this.navIcon.setImageDrawable(speedIconDrawable);
				this.settingsIcon.setImageDrawable(historyIconDrawable);
		}
		if ((dirtyFlags & 0xeL) != 0) {
				// Shows or hides the bar according to permissionGranted through
				// BindingUtils.setVisible.
				BindingUtils.setVisible(this.bottomBar, activityPermissionGranted);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void onClick(int sourceId) {
		boolean activityNotNull = false;
		// Each case re-reads this.activity at click time, so a click before setActivity, or after
		// the activity was set to null, does nothing.
		switch (sourceId) {
		case 1: {
			MainActivity activity = this.activity;
			activityNotNull = (activity) != (null);
			if (activityNotNull) {
				NavController navController = activity.navController;
				// lateinit property not yet assigned
				if (navController == null) {
					// This call always throws; the throw null after it only ends the block for
					// Java's flow rules.
					Intrinsics.throwUninitializedPropertyAccessException("navController");
					throw null;
				}
				// Navigates with an empty Bundle as the arguments.
				navController.navigate(R.id.navigation_scan, BundleKt.bundleOf());
			}
			break;
		}
		// Cases 2 to 4 repeat case 1 with the bluetooth, speed and history destinations.
		case 2: {
			MainActivity activity = this.activity;
			activityNotNull = (activity) != (null);
			if (activityNotNull) {
				NavController navController = activity.navController;
				if (navController == null) {
					Intrinsics.throwUninitializedPropertyAccessException("navController");
					throw null;
				}
				navController.navigate(R.id.navigation_bluetooth, BundleKt.bundleOf());
			}
			break;
		}
		case 3: {
			MainActivity activity = this.activity;
			activityNotNull = (activity) != (null);
			if (activityNotNull) {
				NavController navController = activity.navController;
				if (navController == null) {
					Intrinsics.throwUninitializedPropertyAccessException("navController");
					throw null;
				}
				navController.navigate(R.id.navigation_speed, BundleKt.bundleOf());
			}
			break;
		}
		case 4: {
			MainActivity activity = this.activity;
			activityNotNull = (activity) != (null);
			if (activityNotNull) {
				NavController navController = activity.navController;
				if (navController == null) {
					Intrinsics.throwUninitializedPropertyAccessException("navController");
					throw null;
				}
				navController.navigate(R.id.navigation_history, BundleKt.bundleOf());
			}
			break;
		}
		}
	}
}
