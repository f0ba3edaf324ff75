/*
 * Dialog fragment that shows the permission layout through data binding. onCreate picks an
 * untitled style, onCreateView inflates the binding and hands it this fragment, and onViewCreated
 * widens the dialog window.
 */
package app.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fenromex.spycam.R;

import app.databinding.PermissionBaseBinding;
import app.mvvm.base.BaseDialogFragment;

/**
 * 权限申请界面
 */
public final class PermissionDialogFragment extends BaseDialogFragment {

    public PermissionBaseBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The width is in raw pixels, not dp: a 1080-pixel-wide screen gives a 1022-pixel dialog.
        window.getAttributes().width = getResources().getDisplayMetrics().widthPixels - 58;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.LoginDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = PermissionBaseBinding.inflate(inflater);
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh while this
        // fragment is active; setFragment gives the layout's variable access to this instance.
        this.binding.setLifecycleOwner(this);
        this.binding.setFragment(this);
        return this.binding.getRoot();
    }
}
