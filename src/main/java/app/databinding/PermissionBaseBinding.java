/*
 * Abstract binding for the permission dialog layout that holds the dialog fragment set through
 * setFragment. It declares no observable fields, and inflate builds the concrete binding through
 * DataBindingUtil with no parent and without attaching it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.R;

import app.billing.PermissionDialogFragment;

public abstract class PermissionBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public PermissionDialogFragment fragment;

    public PermissionBaseBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }

    public abstract void setFragment(PermissionDialogFragment fragment);

    public static PermissionBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_permisson, null, false);
    }
}
