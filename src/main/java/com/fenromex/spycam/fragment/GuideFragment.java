/*
 * Guide screen: onCreateView inflates the data-bound layout, gives it this fragment as a variable
 * and lifecycle owner, and resets the observable page index to 0. It then hooks the activity
 * toolbar to the secondPage view and returns the binding root.
 */
package com.fenromex.spycam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.billing.NavigationFragment;

import com.fenromex.spycam.R;

import app.databinding.GuideBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import toolbar.ToolbarHelper;

public final class GuideFragment extends NavigationFragment {

    public GuideBaseBinding binding;

    /**
     * Current page index, set to 0 on every view creation, so a recreated view starts again on the
     * first page.
     */
    public final MutableLiveData<Integer> pageIndex = new MutableLiveData<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With a null parent and attachToRoot false, the returned root stays detached, and the
        // fragment returns it for placement.
        GuideBaseBinding inflated = (GuideBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_guide, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        this.binding = inflated;

        // Binding LiveData is observed for as long as the fragment itself is alive.
        inflated.setLifecycleOwner(this);
        GuideBaseBinding guideBinding = this.binding;
        if (guideBinding != null) {
            guideBinding.setFragment(this);
            this.pageIndex.setValue(0);
            final FragmentActivity requireActivity = requireActivity();
            GuideBaseBinding toolbarBinding = this.binding;
            if (toolbarBinding != null) {
                ToolbarHelper.setup(requireActivity, toolbarBinding.secondPage);
                GuideBaseBinding rootBinding = this.binding;
                if (rootBinding != null) {
                    View root = rootBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                    return root;
                }
                // throwUninitializedPropertyAccessException always throws, so each throw null
                // after it is never reached and only ends the branch for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
