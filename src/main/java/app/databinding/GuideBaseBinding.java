/*
 * Declares the guide layout's two page frames and the bound GuideFragment, leaving setFragment to
 * GuideBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.fragment.GuideFragment;

public abstract class GuideBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final FrameLayout firstPage;
    public final FrameLayout secondPage;
    public GuideFragment fragment;

    public abstract void setFragment(GuideFragment fragment);

    public GuideBaseBinding(Object _bindingComponent, View _root, FrameLayout firstPage, FrameLayout secondPage) {
        // Passing 1 gives the binding one LiveData observer slot, which GuideBinding fills with
        // pageIndex as id 0.
        super(_bindingComponent, _root, 1);
        this.firstPage = firstPage;
        this.secondPage = secondPage;
    }
}
