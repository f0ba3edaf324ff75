/*
 * Abstract binding for the sub screen, holding the scroll root, three linear panels, a content
 * frame and the SubFragment variable. Subclasses implement setFragment to receive that fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.fragment.SubFragment;

public abstract class FragmentSubBinding extends ViewDataBinding {
    public static final int NONE = 0;

    public final LinearLayout topPanel;

    public final LinearLayout middlePanel;

    public final LinearLayout bottomPanel;

    public final FrameLayout contentFrame;

    public SubFragment fragment;

    public FragmentSubBinding(Object bindingComponent, View root, ScrollView scrollView, LinearLayout topPanel, LinearLayout middlePanel, LinearLayout bottomPanel, FrameLayout contentFrame
    ) {
        // 4 reserves observable-field slots in the base binding for an implementation to register.
        super(bindingComponent, root, 4);
        this.scrollView = scrollView;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.contentFrame = contentFrame;
    }

    public abstract void setFragment(SubFragment fragment);

    public final ScrollView scrollView;
}
