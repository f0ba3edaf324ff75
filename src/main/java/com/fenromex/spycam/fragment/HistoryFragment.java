/*
 * Shows two stored histories in one RecyclerView and switches between them by tab. onCreateView
 * builds the binding, sets tab 0 and creates both adapters. onResume refills both adapters from
 * getPrefs() and attaches the one matching tabIndex, and selectTab records a new tab and swaps the
 * adapter. Tab 0 means the WifiHistoryData list and any other value means the SpeedData list;
 * tapping a WifiHistoryData entry opens the scan list with that entry.
 */
package com.fenromex.spycam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.SpeedHistoryAdapter;
import viewmodel.WifiHistoryAdapter;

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

public final class HistoryFragment extends NavigationFragment {

    /**
     * Set in onCreateView; every method that reads it throws if it is still null, so onResume and
     * selectTab need a created view.
     */
    public HistoryBaseBinding binding;

    /**
     * Both adapters are created once per view in onCreateView, and onResume refills their items in
     * place instead of making new ones.
     */
    public SpeedHistoryAdapter speedAdapter;

    /**
     * Selected tab: 0 for the WifiHistoryData list and any other value for SpeedData; onResume
     * reads it to reattach the list last chosen.
     */
    public final MutableLiveData<Integer> tabIndex = new MutableLiveData<>();

    public WifiHistoryAdapter wifiAdapter;

    @Override
    public void onResume() {
        super.onResume();
        WifiHistoryAdapter wifiAdapter = this.wifiAdapter;
        if (wifiAdapter != null) {
            // Clearing before addAll stops entries from appearing twice; otherwise two stored
            // entries would show as four after a second resume.
            wifiAdapter.items.clear();
            SpeedHistoryAdapter speedAdapter = this.speedAdapter;
            if (speedAdapter != null) {
                speedAdapter.items.clear();
                WifiHistoryAdapter wifiToFill = this.wifiAdapter;
                if (wifiToFill != null) {
                    // Both lists are read fresh from stored preferences on each resume, so entries
                    // saved elsewhere appear when the screen returns.
                    List<WifiHistoryData> wifiHistory = getPrefs().loadWifiHistory();
                    wifiToFill.items.addAll(wifiHistory);
                    SpeedHistoryAdapter speedToFill = this.speedAdapter;
                    if (speedToFill != null) {
                        List<SpeedData> speedHistory = getPrefs().loadSpeeds();
                        speedToFill.items.addAll(speedHistory);
                        Integer tab = this.tabIndex.getValue();
                        // A null tab also takes the speed branch, but onCreateView sets 0 before
                        // the first resume, so the WifiHistoryData list shows first.
                        if (tab == null || tab != 0) {
                            HistoryBaseBinding speedBinding = this.binding;
                            if (speedBinding != null) {
                                RecyclerView recyclerView = speedBinding.historyList;
                                SpeedHistoryAdapter speedToShow = this.speedAdapter;
                                if (speedToShow != null) {
                                    // Attaching the adapter again after the refill makes the
                                    // RecyclerView rebind all rows to the reloaded items.
                                    recyclerView.setAdapter(speedToShow);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapter1");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        HistoryBaseBinding wifiBinding = this.binding;
                        if (wifiBinding != null) {
                            RecyclerView wifiRecyclerView = wifiBinding.historyList;
                            WifiHistoryAdapter wifiToShow = this.wifiAdapter;
                            if (wifiToShow != null) {
                                wifiRecyclerView.setAdapter(wifiToShow);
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

    public final void selectTab(int tab) {
        RecyclerView recyclerView;
        ListAdapterBase adapter;
        // The tab is stored before the swap, so a later onResume reattaches the same adapter; for
        // example, selectTab(1) shows SpeedData now and again after resuming.
        this.tabIndex.setValue(Integer.valueOf(tab));
        // Only 0 maps to WifiHistoryData; 1, 2 and -1 all show the SpeedData list.
        if (tab == 0) {
            HistoryBaseBinding historyBaseBinding = this.binding;
            if (historyBaseBinding != null) {
                recyclerView = historyBaseBinding.historyList;
                WifiHistoryAdapter wifiAdapter = this.wifiAdapter;
                if (wifiAdapter != null) {
                    adapter = wifiAdapter;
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
                SpeedHistoryAdapter speedAdapter = this.speedAdapter;
                if (speedAdapter != null) {
                    adapter = speedAdapter;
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
        HistoryBaseBinding inflated = (HistoryBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_history, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        this.binding = inflated;
        // Binding LiveData is observed only while the view lifecycle is active, not for the
        // fragment object's whole life.
        inflated.setLifecycleOwner(getViewLifecycleOwner());
        HistoryBaseBinding historyBinding = this.binding;
        if (historyBinding != null) {
            historyBinding.setFragment(this);

            // Starts each new view on the WifiHistoryData tab, which the following onResume
            // attaches.
            this.tabIndex.setValue(Integer.valueOf(0));

            // Both adapters must exist before onResume, which throws if either field is null.
            this.wifiAdapter = new WifiHistoryAdapter(new ScanListNavigator());
            this.speedAdapter = new SpeedHistoryAdapter();
            HistoryBaseBinding boundBinding = this.binding;
            if (boundBinding != null) {
                View root = boundBinding.getRoot();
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
            // Arity 1: the adapter calls it with the tapped item.
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // The cast expects a WifiHistoryData, and a null item throws before any navigation.
            WifiHistoryData wifiHistoryData = (WifiHistoryData) obj;
            Intrinsics.checkNotNullParameter(wifiHistoryData, "it");
            // The entry is passed under key "data" as a Serializable value, which works because
            // WifiHistoryData and its WifiData items are Serializable.
            HistoryFragment.this.navigateTo(R.id.navigation_scan_list, BundleKt.bundleOf(new Pair("data", wifiHistoryData)));
            return Unit.INSTANCE;
        }
    }
}
