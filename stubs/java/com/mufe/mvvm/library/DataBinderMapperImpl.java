// Stand-in for the data binding mapper of the MVVM base library that the app's mapper names; that
// library's layouts are not part of this app, so it maps none.
package com.mufe.mvvm.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }
}
