package com.fenromex.spycam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.SpeedViewModel;
import viewmodel.WifiHistoryViewModel;

import app.billing.NavigationFragment;

import androidx.core.os.BundleKt;

import com.fenromex.spycam.R;
import com.fenromex.spycam.data.SpeedData;
import com.fenromex.spycam.data.WifiHistoryData;

import app.databinding.HistoryBaseBinding;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.mvvm.base.ListAdapterBase;

/**
 * History screen with two lists sharing one RecyclerView. Tab 0 shows Wi-Fi scans and any other
 * tab shows speed tests.
 */
public final class HistoryFragment extends NavigationFragment {

    public HistoryBaseBinding binding;

    public SpeedViewModel speedAdapter;

    public final MutableLiveData<Integer> tabIndex = new MutableLiveData<>();

    public WifiHistoryViewModel wifiAdapter;

    /**
     * Reloads both lists from prefs on every resume. It relies on onCreateView having created both
     * adapters, and otherwise throws naming "adapter" or "adapter1".
     */
    @Override
    public void onResume() {
        super.onResume();
        WifiHistoryViewModel wifiHistoryViewModel = this.wifiAdapter;
        if (wifiHistoryViewModel != null) {
            // Clearing first keeps repeated resumes from appending the same history twice.
            wifiHistoryViewModel.items.clear();
            SpeedViewModel speedViewModel = this.speedAdapter;
            if (speedViewModel != null) {
                speedViewModel.items.clear();
                WifiHistoryViewModel wifiHistoryViewModel2 = this.wifiAdapter;
                if (wifiHistoryViewModel2 != null) {
                    List<WifiHistoryData> wifiHistory = getPrefs().loadWifiHistory();
                    wifiHistoryViewModel2.items.addAll(wifiHistory);
                    SpeedViewModel speedViewModel2 = this.speedAdapter;
                    if (speedViewModel2 != null) {
                        List<SpeedData> speedHistory = getPrefs().loadSpeeds();
                        speedViewModel2.items.addAll(speedHistory);
                        Integer intValue = this.tabIndex.getValue();
                        // A null tab falls to the speed list, and only an exact 0 shows Wi-Fi.
                        // This matches selectTab, where any non-zero index picks speed.
                        if (intValue == null || intValue != 0) {
                            HistoryBaseBinding historyBaseBinding2 = this.binding;
                            if (historyBaseBinding2 != null) {
                                RecyclerView recyclerView = historyBaseBinding2.historyList;
                                SpeedViewModel speedViewModel3 = this.speedAdapter;
                                if (speedViewModel3 != null) {
                                    // Setting the adapter again makes the RecyclerView rebind from
                                    // the refreshed items.
                                    recyclerView.setAdapter(speedViewModel3);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapter1");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        HistoryBaseBinding historyBaseBinding3 = this.binding;
                        if (historyBaseBinding3 != null) {
                            RecyclerView recyclerView2 = historyBaseBinding3.historyList;
                            WifiHistoryViewModel wifiHistoryViewModel3 = this.wifiAdapter;
                            if (wifiHistoryViewModel3 != null) {
                                recyclerView2.setAdapter(wifiHistoryViewModel3);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter1");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter1");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Stores the index first so the layout and the next onResume agree on the tab, then swaps the
     * adapter. Throws if called before onCreateView.
     */
    public final void selectTab(int i) {
        RecyclerView recyclerView;
        ListAdapterBase adapter;
        this.tabIndex.setValue(Integer.valueOf(i));
        if (i == 0) {
            HistoryBaseBinding historyBaseBinding = this.binding;
            if (historyBaseBinding != null) {
                recyclerView = historyBaseBinding.historyList;
                WifiHistoryViewModel wifiHistoryViewModel = this.wifiAdapter;
                if (wifiHistoryViewModel != null) {
                    adapter = wifiHistoryViewModel;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            HistoryBaseBinding historyBaseBinding = this.binding;
            if (historyBaseBinding != null) {
                recyclerView = historyBaseBinding.historyList;
                SpeedViewModel speedViewModel = this.speedAdapter;
                if (speedViewModel != null) {
                    adapter = speedViewModel;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter1");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        HistoryBaseBinding inflate = (HistoryBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_history, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        this.binding = inflate;
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        HistoryBaseBinding guideBaseBinding = this.binding;
        if (guideBaseBinding != null) {
            guideBaseBinding.setFragment(this);

            // Starts on the Wi-Fi tab. The RecyclerView has no adapter until onResume fills the
            // lists and sets one.
            this.tabIndex.setValue(Integer.valueOf(0));

            // Adapters are recreated with each new view, dropping any items loaded for an earlier
            // view.
            this.wifiAdapter = new WifiHistoryViewModel(new ScanListNavigator());
            this.speedAdapter = new SpeedViewModel();
            HistoryBaseBinding guideBaseBinding2 = this.binding;
            if (guideBaseBinding2 != null) {
                View root = guideBaseBinding2.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                return root;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    // Opens the scan list for the clicked history entry
    final class ScanListNavigator extends Lambda implements Function1 {

        ScanListNavigator() {
            // Arity 1: the single argument is the clicked history entry.
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // Throws ClassCastException for any argument that is not a WifiHistoryData.
            WifiHistoryData wifiHistoryData = (WifiHistoryData) obj;
            Intrinsics.checkNotNullParameter(wifiHistoryData, "it");
            // The entry is passed under the key "data", so the scan list screen must read that
            // same key.
            HistoryFragment.this.navigateTo(R.id.navigation_scan_list, BundleKt.bundleOf(new Pair("data", wifiHistoryData)));
            return Unit.INSTANCE;
        }
    }
}
