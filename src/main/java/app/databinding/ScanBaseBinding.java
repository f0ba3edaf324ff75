/*
 * Abstract data-binding base for the scan screen's scroll layout. It holds the scroll root, frame
 * container and logo image passed in by a subclass constructor, plus the WifiScanViewModel that
 * subclasses store through setViewModel. inflate builds a binding from R.layout.fragment_scan with
 * no parent and without attaching, so the caller must add the root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.R;

import app.scan.WifiScanViewModel;

/**
 * Base for the scroll layout binding. The 6 passed to the parent reserves six observed-field
 * slots, so a subclass can register local field ids 0 to 5.
 */
public abstract class ScanBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public WifiScanViewModel viewModel;
    public final FrameLayout frameContainer;
    public final ImageView logoImage;
    public final ScrollView scrollRoot;

    public abstract void setViewModel(WifiScanViewModel ViewModel);

    public static ScanBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_scan, null, false);
    }

    public ScanBaseBinding(Object _bindingComponent, View _root,
                                 ScrollView scrollRoot,
                                 FrameLayout frameContainer,
                                 ImageView logoImage) {
        // Java requires the super call to run first, so the view fields are assigned only after
        // the parent is set up.
        super(_bindingComponent, _root, 6);
        this.scrollRoot = scrollRoot;
        this.frameContainer = frameContainer;
        this.logoImage = logoImage;
    }
}
