/*
 * Settings screen that inflates its data-bound layout and passes itself to the layout as the
 * fragment variable, so layout expressions can call into it. It keeps no state beyond the binding.
 */
package com.fenromex.spycam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.billing.NavigationFragment;

import com.fenromex.spycam.R;

import app.databinding.SettingFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SettingFragment extends NavigationFragment {

    public static final int DEFAULT_POSITION = 0;

    public SettingFragmentBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A null parent with attachToRoot false gives a detached root, which onCreateView returns
        // for the fragment to place.
        SettingFragmentBinding inflated = (SettingFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setting, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        this.binding = inflated;
        // Lets LiveData bound in the layout update while this fragment's view is alive.
        inflated.setLifecycleOwner(getViewLifecycleOwner());
        SettingFragmentBinding settingBinding = this.binding;
        if (settingBinding != null) {
            // Gives the layout its reference to this fragment before the root is handed back.
            settingBinding.setFragment(this);
            SettingFragmentBinding boundBinding = this.binding;
            if (boundBinding != null) {
                View root = boundBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                return root;
            }
            // Reached only if binding were null, and it throws an exception naming mBinding; the
            // throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
