/*
 * Binds the permission dialog, whose only behavior is a click listener on the permission button
 * that is attached on the first pass. A click reports an empty fragment result under
 * "permissionDialog" to the parent fragment manager and then dismisses the dialog that was set
 * through setFragment.
 */
package app.databinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.PermissionDialogFragment;
import com.fenromex.spycam.R;
import com.google.android.material.button.MaterialButton;
import listener.ClickListener;
import androidx.core.os.BundleKt;

public final class PermissionDialogBinding extends PermissionBaseBinding implements ClickListener.ClickHandler {
    public long dirtyFlags = -1L;
    public final MaterialButton permissionButton;
    public final ClickListener clickListener;

    public PermissionDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Two binding slots: the root LinearLayout and the permission button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 2, null));
    }

    private PermissionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.permissionButton = (MaterialButton) bindings[1];
        this.permissionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 2 marks the first pass, so the next executeBindings attaches the click listener.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Attached once only; the listener reads the fragment when clicked, so setting the
        // fragment later needs no new binding.
        if ((currentDirtyFlags & 2) != 0L) {
            this.permissionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void setFragment(final PermissionDialogFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // executeBindings never tests bit 1, because the fragment is read only in onClick.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void onClick(int sourceId) {
        final PermissionDialogFragment fragment = this.fragment;
        boolean notNull = false;
        // Clicks that happen before setFragment are ignored.
        if ((fragment != null)) {
            notNull = true;
        }
        if (!notNull) {
            return;
        }
        final Bundle bundle = BundleKt.bundleOf();
        // Stores an empty bundle under the "permissionDialog" key for a listener of that key.
        fragment.getParentFragmentManager().setFragmentResult("permissionDialog", bundle);
        // Dismisses only after the result has been set on the parent fragment manager.
        fragment.dismiss();
    }
}
