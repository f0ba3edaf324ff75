/*
 * Drives a three-page onboarding guide from GuideFragment.pageIndex. executeBindings picks one of
 * three guide drawables for the image from the index, and the next button either advances the
 * index or, on the last page, records that onboarding is done. A click changes pageIndex, and the
 * LiveData observer in slot 0 calls onFieldChange. That sets dirty bit 1 and leads to another
 * executeBindings pass that swaps the image. setFragment sets bit 2 and the constructor sets bit
 * 4, so both of these also trigger a redraw.
 */
package app.databinding;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.fenromex.spycam.R;
import com.fenromex.spycam.fragment.GuideFragment;
import spycam.viewmodel.OnboardingHost;
import listener.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;

public final class GuideBinding extends GuideBaseBinding implements ClickListener.ClickHandler {

    /**
     * Only top needs a lookup, into slot 3, which becomes secondPage; slots 0 to 2 hold the root
     * frame, guide image and next button.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 marks a pageIndex change, 2 a new fragment and 4 the first bind, and mask 7 means any
     * of these. Bits 8 to 64 are set only on the local copy, to record which branch was taken.
     */
    public long dirtyFlags;
    public final ImageView guideImage;
    public final TextView nextButton;
    public final ClickListener nextClickListener;

    static {
        viewIdMap.put(R.id.top, 3);
    }

    public GuideBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(root, 4, viewIdMap));
    }

    private GuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (FrameLayout) bindings[3]);
        this.dirtyFlags = -1;
        this.firstPage.setTag(null);
        this.guideImage = (ImageView) bindings[1];
        this.guideImage.setTag(null);
        this.nextButton = (TextView) bindings[2];
        this.nextButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.nextClickListener = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Drawable pageDrawable = null;
        Drawable laterPageDrawable = null;
        boolean onFirstPage;
        int page;
        GuideFragment boundFragment;
        Integer pageIndexValue;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boundFragment = this.fragment;
        if ((dirtyFlags & 7) != 0) {
            // Get fragment.pageIndex to observe
            MutableLiveData<Integer> pageIndex = boundFragment != null ? boundFragment.pageIndex : null;
            updateLiveDataRegistration(0, pageIndex);
            // Get current page index value (may be null)
            pageIndexValue = pageIndex != null ? pageIndex.getValue() : null;
            // safeUnbox treats a missing fragment or value as page 0, so the first image is shown.
            page = ViewDataBinding.safeUnbox(pageIndexValue);
            onFirstPage = 0 == page;
            if ((dirtyFlags & 7) != 0) {
                if (onFirstPage) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        } else {
            // Reached only when no binding bit is set; bit 8 then stays clear and no view is
            // touched.
            page = 0;
            onFirstPage = false;
        }
        // Bit 8 means not on the first page, so the second-or-third drawable is loaded only when
        // it will be used.
        if ((dirtyFlags & 8) != 0) {
            boolean onSecondPage = 1 == page;
            if ((dirtyFlags & 8) != 0) {
                if (onSecondPage) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Index 1 yields guide_second, and 2 or any other non-zero index, such as 5, yields
            // guide_third.
            laterPageDrawable = onSecondPage ? AppCompatResources.getDrawable(this.guideImage.getContext(), R.drawable.guide_second) : AppCompatResources.getDrawable(this.guideImage.getContext(), R.drawable.guide_third);
        }
        // Trace: index 0 sets bit 16, skips the bit-8 block and shows guide_first; index 1 sets
        // bit 8 and shows guide_second.
        if ((dirtyFlags & 7) != 0) {
            pageDrawable = laterPageDrawable;
            if (onFirstPage) {
                Drawable guideFirst = AppCompatResources.getDrawable(this.guideImage.getContext(), R.drawable.guide_first);
                pageDrawable = guideFirst;
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.nextButton.setOnClickListener(this.nextClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            this.guideImage.setImageDrawable(pageDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFragmentPageIndex((MutableLiveData) observable, fieldId);
    }

    private boolean onChangeFragmentPageIndex(MutableLiveData<Integer> fragmentPageIndex, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setFragment(GuideFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void onClick(int sourceId) {
        boolean fragmentNotNull = this.fragment != null;
        if (fragmentNotNull) {
            MutableLiveData<Integer> pageIndex = this.fragment.pageIndex;
            // Read current index
            Integer current = pageIndex.getValue();
            // Not on the last page: advance the index
            if (current == null || current != 2) {
                // Index 0 becomes 1 and 1 becomes 2; the setValue reaches this binding through
                // onFieldChange and redraws the image.
                Integer next = pageIndex.getValue();
                Intrinsics.checkNotNull(next);
                int nextInt = next.intValue();
                pageIndex.setValue(nextInt + 1);
            } else {
                // Last page: clear the first-run flag and notify the host
                SharedPreferences prefs = this.fragment.getPrefs().prefs;
                Intrinsics.checkNotNullExpressionValue(prefs, "mSharedPreference");
                SharedPreferences.Editor editor = prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putBoolean("first", false);
                // apply saves the change asynchronously; the cast on the next line requires the
                // fragment's host to implement OnboardingHost.
                editor.apply();
                ((OnboardingHost) this.fragment.getHost()).setupNavigation();
            }
        }
    }
}
