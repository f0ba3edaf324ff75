/*
 * Subscription screen. onCreateView binds the layout, selects tab 1, blanks three price texts and
 * asks the BillingManager to query subscriptions, and the query's callback copies the weekly,
 * monthly and quarterly prices into those texts. onStart resets the window's system UI flags and
 * status bar color, and onResume attaches the toolbar to contentFrame. The BillingManager is
 * fetched from the Koin container on the first getViewModel call and reused afterwards.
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

import app.device.BillingManager;

import com.fenromex.spycam.R;

import app.databinding.FragmentSubBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import toolbar.ToolbarHelper;

public final class SubFragment extends NavigationFragment {

    public FragmentSubBinding binding;

    /**
     * The Lazy runs ViewModelResolver once, on first access, and later getViewModel calls return
     * the same object.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelResolver(this));

    public final MutableLiveData<Integer> tabIndex = new MutableLiveData<>();

    /**
     * These three texts hold the weekly, monthly and quarterly prices in that order; they stay
     * blank until ViewModelStateSync fills them.
     */
    public final MutableLiveData<String> primaryText = new MutableLiveData<>();

    public final MutableLiveData<String> secondaryText = new MutableLiveData<>();

    public final MutableLiveData<String> tertiaryText = new MutableLiveData<>();

    @Override
    public void onStart() {
        super.onStart();
        // Clears every system UI visibility flag left set by other screens.
        requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Runs on every start, so coming back from another screen applies this color again.
        requireActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.sub_status_bar));
    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity requireActivity = requireActivity();
        FragmentSubBinding fragmentSubBinding = this.binding;
        if (fragmentSubBinding != null) {
            // The toolbar is attached on every resume and needs the binding from onCreateView;
            // without it this throws.
            ToolbarHelper.setup(requireActivity, fragmentSubBinding.contentFrame);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public final BillingManager getViewModel() {
        return (BillingManager) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        FragmentSubBinding inflated = (FragmentSubBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sub, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        this.binding = inflated;
        inflated.setLifecycleOwner(this);
        
        FragmentSubBinding subBinding = this.binding;
        if (subBinding != null) {
            subBinding.setFragment(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Set to 1 for each new view.
        this.tabIndex.setValue(Integer.valueOf(1));
        // The LiveData fields outlive the view, so blanking them here clears prices left from an
        // earlier view until the new query reports.
        this.primaryText.setValue("");
        this.tertiaryText.setValue("");
        this.secondaryText.setValue("");

        // This first getViewModel call triggers the Koin lookup; the texts stay blank until the
        // callback runs.
        getViewModel().querySubscriptions(new ViewModelStateSync());
        FragmentSubBinding fragmentSubBinding = this.binding;
        if (fragmentSubBinding != null) {
            View root = fragmentSubBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    // Copies the prices from the view model into the observable texts
    final class ViewModelStateSync extends Lambda implements Function0 {

        ViewModelStateSync() {
            super(0);
        }

        @Override
        public final Object invoke() {
            SubFragment sub = SubFragment.this;
            // Reads the price fields when the callback runs, so the texts show whatever the
            // BillingManager holds after its query.
            sub.primaryText.setValue(sub.getViewModel().weeklyPrice);

            sub.secondaryText.setValue(sub.getViewModel().monthlyPrice);
            sub.tertiaryText.setValue(sub.getViewModel().quarterlyPrice);

            return Unit.INSTANCE;
        }
    }
}
