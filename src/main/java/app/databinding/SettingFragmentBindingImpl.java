/*
 * Wires the settings screen's seven tappable items to actions on the fragment: going back, opening
 * the subscription screen, sending email, sharing a store link, requesting an in-app review, and
 * opening the privacy and terms pages. No view depends on data, so executeBindings only attaches
 * the listeners, and only on the first pass marked by 0x2. setFragment sets 0x1, which no branch
 * reads. Each onClick case reads this.fragment when the tap happens, so a fragment set after the
 * first pass still receives the clicks.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.ReviewFlowListener;
import listener.ClickListener;

import com.fenromex.spycam.R;
import com.fenromex.spycam.fragment.SettingFragment;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

public final class SettingFragmentBindingImpl extends SettingFragmentBinding implements ClickListener.ClickHandler {
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.top, 8);
	}

	public final ImageView backButton;
	public final FrameLayout subscriptionItem;
	public final FrameLayout emailItem;
	public final FrameLayout shareItem;
	public final FrameLayout reviewItem;
	public final FrameLayout privacyItem;
	public final FrameLayout termsItem;
	public final ClickListener reviewClickListener;
	public final ClickListener privacyClickListener;
	public final ClickListener emailClickListener;
	public final ClickListener shareClickListener;
	public final ClickListener backClickListener;
	public final ClickListener subClickListener;
	public final ClickListener termsClickListener;
	public long dirtyFlags = -1;

	public SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Nine slots: 0 is the root layout, 1 to 7 are the tagged items in constructor order, and
		// 8 is the view with id top.
		this(bindingComponent, root, ViewDataBinding.mapBindings(root, 9, sViewsWithIds));
	}

	private SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mappedBindings) {
		super(bindingComponent, root
				, (RelativeLayout) mappedBindings[0]);
		FrameLayout frameLayout = (FrameLayout) mappedBindings[8];
		this.rootLayout.setTag(null);
		this.backButton = (ImageView) mappedBindings[1];
		this.backButton.setTag(null);
		this.subscriptionItem = (FrameLayout) mappedBindings[2];
		this.subscriptionItem.setTag(null);
		this.emailItem = (FrameLayout) mappedBindings[3];
		this.emailItem.setTag(null);
		this.shareItem = (FrameLayout) mappedBindings[4];
		this.shareItem.setTag(null);
		this.reviewItem = (FrameLayout) mappedBindings[5];
		this.reviewItem.setTag(null);
		this.privacyItem = (FrameLayout) mappedBindings[6];
		this.privacyItem.setTag(null);
		this.termsItem = (FrameLayout) mappedBindings[7];
		this.termsItem.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// The numbers pick the onClick case: 1 back, 2 subscription, 3 email, 4 share, 5 review, 6
		// privacy, 7 terms.
		this.reviewClickListener = new ClickListener(this, 5);
		this.privacyClickListener = new ClickListener(this, 6);
		this.emailClickListener = new ClickListener(this, 3);
		this.shareClickListener = new ClickListener(this, 4);
		this.backClickListener = new ClickListener(this, 1);
		this.subClickListener = new ClickListener(this, 2);
		this.termsClickListener = new ClickListener(this, 7);
		synchronized(this) {
			// 0x2 marks the first pass, the only one that attaches the listeners.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void setFragment(SettingFragment fragment) {
		this.fragment = fragment;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Only the first-pass bit is checked, so a pass caused by setFragment's 0x1 changes no
		// view.
		if ((dirtyFlags & 0x2L) != 0) {
				this.backButton.setOnClickListener(backClickListener);
				this.subscriptionItem.setOnClickListener(subClickListener);
				this.emailItem.setOnClickListener(emailClickListener);
				this.shareItem.setOnClickListener(shareClickListener);
				this.reviewItem.setOnClickListener(reviewClickListener);
				this.privacyItem.setOnClickListener(privacyClickListener);
				this.termsItem.setOnClickListener(termsClickListener);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void onClick(int sourceId) {
		// With no fragment set, every case does nothing.
		boolean fragmentNotNull = false;
		switch (sourceId) {
		case 1: {
			SettingFragment fragment = this.fragment;
			fragmentNotNull = (fragment) != (null);
			if (fragmentNotNull) {
				fragment.handleDeepLink();
			}
			break;
		}
		case 2: {
			SettingFragment fragment = this.fragment;
			fragmentNotNull = (fragment) != (null);
			if (fragmentNotNull) {
				fragment.navigateIfNotCurrent(R.id.navigation_sub);
			}
			break;
		}
		case 3: {
			SettingFragment fragment = this.fragment;
			fragmentNotNull = (fragment) != (null);
			if (fragmentNotNull) {
				// Sends a message/rfc822 intent with one recipient through a chooser, so the user
				// picks a mail app; the chooser title is a fixed literal.
				fragment.startActivity(android.content.Intent.createChooser(
                        new android.content.Intent(android.content.Intent.ACTION_SEND)
                                .setType("message/rfc822")
                                .putExtra(android.content.Intent.EXTRA_EMAIL, new java.lang.String[]{"support@mail.example"}),
                        "\u8bf7\u9009\u62e9\u90ae\u4ef6\u7c7b\u5e94\u7528"));
			}
			break;
		}
		case 4: {
			SettingFragment fragment = this.fragment;
			fragmentNotNull = (fragment) != (null);
			if (fragmentNotNull) {
				// Shares plain text holding the store link, and uses the same link text as
				// EXTRA_TITLE and as the chooser title.
				fragment.startActivity(android.content.Intent.createChooser(
                        new android.content.Intent().setAction(android.content.Intent.ACTION_SEND)
                                .putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.fenromex.spycam")
                                .putExtra(android.content.Intent.EXTRA_TITLE, "Share it to your friends now! https://play.google.com/store/apps/details?id=com.fenromex.spycam")
                                .setType("text/plain"),
                        "Share it to your friends now! https://play.google.com/store/apps/details?id=com.fenromex.spycam"));
			}
			break;
		}
		case 5: {
			SettingFragment fragment = this.fragment;
			fragmentNotNull = (fragment) != (null);
			if (fragmentNotNull) {
				// requireContext throws IllegalStateException if the fragment is not attached; the
				// application context is preferred, falling back to the fragment's context if it
				// is null.
				Context context = fragment.requireContext();
				Context applicationContext = context.getApplicationContext();
				Context reviewContext = applicationContext != null ? applicationContext : context;
				ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
				// requestReviewFlow completes asynchronously; ReviewFlowListener receives the task
				// result together with the manager and the fragment.
				Task<ReviewInfo> reviewRequest = reviewManager.requestReviewFlow();
				reviewRequest.addOnCompleteListener(new ReviewFlowListener(reviewManager, fragment));
			}
			break;
		}
		case 6: {
			SettingFragment fragment = this.fragment;
			fragmentNotNull = (fragment) != (null);
			if (fragmentNotNull) {
				// startActivity with a bare ACTION_VIEW throws ActivityNotFoundException if no app
				// can open the link; unlike cases 3 and 4, no chooser is used.
				fragment.startActivity(new android.content.Intent().setAction(android.content.Intent.ACTION_VIEW).setData(android.net.Uri.parse("https://policies.example/privacy-policy")));
			}
			break;
		}
		case 7: {
			SettingFragment fragment = this.fragment;
			fragmentNotNull = (fragment) != (null);
			if (fragmentNotNull) {
				// Works the same way as case 6, with the terms page address.
				fragment.startActivity(new android.content.Intent().setAction(android.content.Intent.ACTION_VIEW).setData(android.net.Uri.parse("https://policies.example/terms-of-use")));
			}
			break;
		}
		}
	}
}
