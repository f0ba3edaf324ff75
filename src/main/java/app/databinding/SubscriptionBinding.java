/*
 * Binds a three-option subscription screen to a SubFragment: three LiveData strings fill three
 * TextViews, and a LiveData tab index picks which of three option panels is drawn as checked. A
 * LiveData change arrives through onFieldChange, which sets one bit in mDirtyFlags.
 * executeBindings later snapshots and clears those bits and redraws only the views tied to the
 * bits that were set. Seven ClickListener instances call back into onClick with an integer id: the
 * option panels write 0, 1 or 2 into the tab index, which triggers a rebind, and the subscribe
 * button starts a billing flow for the SKU matching that index. setFragment supplies the fragment;
 * until it is called, the texts bind as null, the first option shows as checked, and every click
 * returns without effect.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.fenromex.spycam.fragment.SubFragment;
import com.fenromex.spycam.R;

import binding.BindingUtils;
import app.binding.adapters.TextViewBindings;
import app.billing.NavigationFragment;
import app.device.BillingManager;
import app.device.PrefsStore;
import listener.ClickListener;

import org.json.JSONException;

/**
 * Acts as its own ClickHandler, so every clickable view routes through the single onClick switch
 * and is told apart only by the id stored in its ClickListener.
 */
public final class SubscriptionBinding extends FragmentSubBinding implements ClickListener.ClickHandler {
   /**
    * Lists views that mapBindings must find by resource id rather than by binding tag; only
    * R.id.top is listed, and it lands in slot 20.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bit layout: 1 secondary text, 2 tab index, 4 primary text, 8 tertiary text, 16 fragment
    * replaced, 32 first bind. Each section in executeBindings tests a mask combining its own bit
    * with 16 and 32, so a new fragment or the first bind redraws everything.
    */
   public long mDirtyFlags;
   public final ImageView closeButton;
   public final TextView titleText;
   public final View middleDivider;
   public final View checkDivider;
   public final TextView topOptionButton;
   public final TextView subTitleText;
   public final View secondDivider;
   public final TextView subscribeButton;
   public final TextView privacyButton;
   public final TextView termsButton;
   public final View topCheckDivider;
   public final TextView topTitleText;
   public final TextView primaryTextView;
   public final View topDivider;
   public final View middleCheckDivider;
   public final TextView middleTitleText;
   public final ClickListener thirdOptionClickListener;
   public final ClickListener subscribeClickListener;
   public final ClickListener closeClickListener;
   public final ClickListener privacyClickListener;
   public final ClickListener firstOptionClickListener;
   public final ClickListener termsClickListener;
   public final ClickListener secondOptionClickListener;


   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.top, 20);
   }

   public SubscriptionBinding(DataBindingComponent bindingComponent, View root) {
      // The array has 21 slots, indexes 0 to 20, and every slot is cast to a concrete view type
      // below, so the layout must supply a view for each one.
      this(bindingComponent, root, ViewDataBinding.mapBindings(root, 21, sViewsWithIds));
   }

   private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 0, 3, 8, 13 and 20 go to the superclass, which holds scrollView, topPanel,
      // middlePanel and bottomPanel, used later for backgrounds and clicks.
      super(bindingComponent, root, (ScrollView)bindings[0], (LinearLayout)bindings[3], (LinearLayout)bindings[8], (LinearLayout)bindings[13], (FrameLayout)bindings[20]);
      this.mDirtyFlags = -1L;
      // Each captured view has its tag cleared once mapBindings has used it to locate the view.
      this.scrollView.setTag((Object)null);
      this.topPanel.setTag((Object)null);
      this.closeButton = (ImageView)bindings[1];
      this.closeButton.setTag((Object)null);
      this.titleText = (TextView)bindings[10];
      this.titleText.setTag((Object)null);
      this.middleDivider = (View)bindings[11];
      this.middleDivider.setTag((Object)null);
      this.checkDivider = (View)bindings[12];
      this.checkDivider.setTag((Object)null);
      this.topOptionButton = (TextView)bindings[14];
      this.topOptionButton.setTag((Object)null);
      this.subTitleText = (TextView)bindings[15];
      this.subTitleText.setTag((Object)null);
      this.secondDivider = (View)bindings[16];
      this.secondDivider.setTag((Object)null);
      this.subscribeButton = (TextView)bindings[17];
      this.subscribeButton.setTag((Object)null);
      this.privacyButton = (TextView)bindings[18];
      this.privacyButton.setTag((Object)null);
      this.termsButton = (TextView)bindings[19];
      this.termsButton.setTag((Object)null);
      this.topCheckDivider = (View)bindings[2];
      this.topCheckDivider.setTag((Object)null);
      this.topTitleText = (TextView)bindings[4];
      this.topTitleText.setTag((Object)null);
      this.primaryTextView = (TextView)bindings[5];
      this.primaryTextView.setTag((Object)null);
      this.topDivider = (View)bindings[6];
      this.topDivider.setTag((Object)null);
      this.middleCheckDivider = (View)bindings[7];
      this.middleCheckDivider.setTag((Object)null);
      this.middleTitleText = (TextView)bindings[9];
      this.middleTitleText.setTag((Object)null);
      this.middlePanel.setTag((Object)null);
      this.bottomPanel.setTag((Object)null);
      // Stores this binding on the root view so the data binding library can return the same
      // instance for this root later.
      root.setTag(R.id.dataBinding, this);
      // The ids given here must match the case labels in onClick: 1 close, 2 to 4 the three
      // options, 5 subscribe, 6 privacy, 7 terms.
      this.thirdOptionClickListener = new ClickListener(this, 4);
      this.subscribeClickListener = new ClickListener(this, 5);
      this.closeClickListener = new ClickListener(this, 1);
      this.privacyClickListener = new ClickListener(this, 6);
      this.firstOptionClickListener = new ClickListener(this, 2);
      this.termsClickListener = new ClickListener(this, 7);
      this.secondOptionClickListener = new ClickListener(this, 3);
      // Only bit 32 is set, and every section mask includes 32, so the first executeBindings
      // computes all values and also attaches the click listeners, which happens only in this
      // pass.
      synchronized(this) {
         this.mDirtyFlags = 32L;
      }
      this.requestRebind();
   }

   /**
    * Only fieldId 0, a change of the LiveData value itself, marks bit 4. Any other id returns
    * false and schedules nothing.
    */
   private boolean onChangeFragmentPrimaryText(MutableLiveData<String> text, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Same pattern as the primary text, marking bit 1 for the secondary text.
    */
   private boolean onChangeFragmentSecondaryText(MutableLiveData<String> text, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Marks bit 2, which makes executeBindings recompute all option backgrounds and divider
    * visibilities.
    */
   private boolean onChangeFragmentTabIndex(MutableLiveData<Integer> tabIndex, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Marks bit 8 for the tertiary text.
    */
   private boolean onChangeFragmentTertiaryText(MutableLiveData<String> text, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Reads the current LiveData values, (re)registers observers for them, and pushes results to
    * views for each dirty section.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Copying and zeroing under the lock means a change that arrives while this method runs sets
      // fresh bits and gets its own pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SubFragment subFragment = this.fragment;
      String tertiaryValue = null;
      Drawable thirdTopBackground;
      Drawable secondItemBackground;
      Drawable secondTopBackground;
      String primaryValue;
      Drawable thirdItemBackground;
      boolean thirdSelected;
      boolean firstSelected;
      boolean secondSelected;
      Drawable firstTopBackground;
      Drawable firstItemBackground;
      boolean thirdNotSelected;
      boolean secondNotSelected;
      boolean firstNotSelected;
      String secondaryValue;
      // 63 covers all six bits; with none set, the else branch at the end only zeroes the locals
      // and nothing below runs.
      if ((dirtyFlags & 63L) != 0L) {
         // 49 is 32 | 16 | 1: the first bind, a new fragment, or a secondary text change.
         if ((dirtyFlags & 49L) != 0L) {
            MutableLiveData<String> secondaryText;
            if (subFragment != null) {
               secondaryText = subFragment.secondaryText;
            } else {
               secondaryText = null;
            }

            // Registration slot 0 must match the local field id that onFieldChange routes to
            // onChangeFragmentSecondaryText. Passing null drops any observer left from an earlier
            // fragment.
            this.updateLiveDataRegistration(0, secondaryText);
            if (secondaryText != null) {
               secondaryValue = secondaryText.getValue();
            } else {
               secondaryValue = null;
            }
         } else {
            secondaryValue = null;
         }

         // 50 is 32 | 16 | 2; the same mask gates the view updates further down, so the values
         // computed here are used only when that branch also runs.
         long tabFlags = dirtyFlags & 50L;
         if (tabFlags != 0L) {
            MutableLiveData<Integer> tabIndex;
            if (subFragment != null) {
               tabIndex = subFragment.tabIndex;
            } else {
               tabIndex = null;
            }

            this.updateLiveDataRegistration(1, tabIndex);
            // A null LiveData or null value unboxes to 0, so the first option is shown as selected
            // until a value is set. For example, 1 gives firstNotSelected, secondSelected and
            // thirdNotSelected true, and all others false.
            int selected = ViewDataBinding.safeUnbox(tabIndex != null ? tabIndex.getValue() : null);
            if (selected == 2) {
               thirdSelected = true;
            } else {
               thirdSelected = false;
            }

            firstNotSelected = selected != 0;
            if (selected == 0) {
               firstSelected = true;
            } else {
               firstSelected = false;
            }

            secondNotSelected = selected != 1;
            if (selected == 1) {
               secondSelected = true;
            } else {
               secondSelected = false;
            }

            thirdNotSelected = selected != 2;
            // These bits from 64 upward only widen the local copy. Every later test reads only the
            // low six bits, so they do not change which sections run.
            if (tabFlags != 0L) {
               long flags;
               long extraFlags;
               if (thirdSelected) {
                  flags = dirtyFlags | 512L;
                  extraFlags = 2048L;
               } else {
                  flags = dirtyFlags | 256L;
                  extraFlags = 1024L;
               }

               dirtyFlags = flags | extraFlags;
            }

            if ((dirtyFlags & 50L) != 0L) {
               long flags;
               long extraFlags;
               if (firstSelected) {
                  flags = dirtyFlags | 128L;
                  extraFlags = 32768L;
               } else {
                  flags = dirtyFlags | 64L;
                  extraFlags = 16384L;
               }

               dirtyFlags = flags | extraFlags;
            }

            if ((dirtyFlags & 50L) != 0L) {
               long flags;
               long extraFlags;
               if (secondSelected) {
                  flags = dirtyFlags | 8192L;
                  extraFlags = 131072L;
               } else {
                  flags = dirtyFlags | 4096L;
                  extraFlags = 65536L;
               }

               dirtyFlags = flags | extraFlags;
            }

            // Each option has a panel background and a title background, each switching between a
            // checked and a plain drawable. With the index at 2, only bottomPanel and
            // topOptionButton get the checked pair.
            Context context = this.bottomPanel.getContext();
            thirdItemBackground = thirdSelected ? AppCompatResources.getDrawable(context, R.drawable.sub_check_item)
                    : AppCompatResources.getDrawable(context, R.drawable.sub_item);
            context = this.topOptionButton.getContext();
            thirdTopBackground = thirdSelected ? AppCompatResources.getDrawable(context, R.drawable.sub_check_top)
                    : AppCompatResources.getDrawable(context, R.drawable.sub_top);
            context = this.topPanel.getContext();
            firstItemBackground = firstSelected ? AppCompatResources.getDrawable(context, R.drawable.sub_check_item)
                    : AppCompatResources.getDrawable(context, R.drawable.sub_item);
            context = this.topTitleText.getContext();
            firstTopBackground = firstSelected ? AppCompatResources.getDrawable(context, R.drawable.sub_check_top)
                    : AppCompatResources.getDrawable(context, R.drawable.sub_top);
            context = this.middlePanel.getContext();
            secondItemBackground = secondSelected ? AppCompatResources.getDrawable(context, R.drawable.sub_check_item)
                    : AppCompatResources.getDrawable(context, R.drawable.sub_item);
            secondTopBackground = secondSelected ? AppCompatResources.getDrawable(this.middleTitleText.getContext(), R.drawable.sub_check_top)
                    : AppCompatResources.getDrawable(this.middleTitleText.getContext(), R.drawable.sub_top);
         } else {
            // Reached when only text bits are set; these nulls are never applied, because the
            // view-update block below uses the same mask 50.
            firstTopBackground = null;
            secondItemBackground = null;
            secondTopBackground = null;
            firstItemBackground = null;
            thirdItemBackground = null;
            thirdTopBackground = null;
            thirdNotSelected = false;
            thirdSelected = false;
            firstNotSelected = false;
            firstSelected = false;
            secondNotSelected = false;
            secondSelected = false;
         }

         // 52 is 32 | 16 | 4; registration slot 2 must match the primary case in onFieldChange.
         if ((dirtyFlags & 52L) != 0L) {
            MutableLiveData<String> primaryText;
            if (subFragment != null) {
               primaryText = subFragment.primaryText;
            } else {
               primaryText = null;
            }

            this.updateLiveDataRegistration(2, primaryText);
            if (primaryText != null) {
               primaryValue = primaryText.getValue();
            } else {
               primaryValue = null;
            }
         } else {
            primaryValue = null;
         }

         // 56 is 32 | 16 | 8, registration slot 3. tertiaryValue already starts as null, so no
         // else branch is needed.
         if ((dirtyFlags & 56L) != 0L) {
            MutableLiveData<String> tertiaryText;
            if (subFragment != null) {
               tertiaryText = subFragment.tertiaryText;
            } else {
               tertiaryText = null;
            }

            this.updateLiveDataRegistration(3, tertiaryText);
            if (tertiaryText != null) {
               tertiaryValue = tertiaryText.getValue();
            }
         }
      } else {
         secondaryValue = null;
         firstItemBackground = null;
         firstTopBackground = null;
         thirdTopBackground = null;
         secondTopBackground = null;
         secondItemBackground = null;
         thirdItemBackground = null;
         tertiaryValue = null;
         primaryValue = null;
         thirdSelected = false;
         thirdNotSelected = false;
         firstSelected = false;
         firstNotSelected = false;
         secondSelected = false;
         secondNotSelected = false;
      }

      // Each option has a plain divider shown when it is not selected and a check divider shown
      // when it is. With the index at 1, middleCheckDivider is shown and middleDivider is hidden,
      // while topDivider and secondDivider stay visible.
      if ((dirtyFlags & 50L) != 0L) {
         this.topPanel.setBackground(firstItemBackground);
         BindingUtils.setVisible(this.middleDivider, secondNotSelected);
         BindingUtils.setVisible(this.checkDivider, thirdSelected);
         this.topOptionButton.setBackground(thirdTopBackground);
         BindingUtils.setVisible(this.secondDivider, thirdNotSelected);
         BindingUtils.setVisible(this.topCheckDivider, firstSelected);
         this.topTitleText.setBackground(firstTopBackground);
         BindingUtils.setVisible(this.topDivider, firstNotSelected);
         BindingUtils.setVisible(this.middleCheckDivider, secondSelected);
         this.middleTitleText.setBackground(secondTopBackground);
         this.middlePanel.setBackground(secondItemBackground);
         this.bottomPanel.setBackground(thirdItemBackground);
      }

      // Bit 32 is set only by the constructor, so listeners are attached once. A later setFragment
      // does not reattach them, which is fine because each listener reads this.fragment at click
      // time.
      if ((dirtyFlags & 32L) != 0L) {
         this.topPanel.setOnClickListener(this.firstOptionClickListener);
         this.closeButton.setOnClickListener(this.closeClickListener);
         this.subscribeButton.setOnClickListener(this.subscribeClickListener);
         this.privacyButton.setOnClickListener(this.privacyClickListener);
         this.termsButton.setOnClickListener(this.termsClickListener);
         this.middlePanel.setOnClickListener(this.secondOptionClickListener);
         this.bottomPanel.setOnClickListener(this.thirdOptionClickListener);
      }

      // Each text is written only when its own bit, the fragment bit or the first-bind bit is set.
      // A change to one LiveData leaves the other two TextViews untouched.
      if ((dirtyFlags & 49L) != 0L) {
         TextViewBindings.setTextIfChanged(this.titleText, secondaryValue);
      }

      if ((dirtyFlags & 56L) != 0L) {
         TextViewBindings.setTextIfChanged(this.subTitleText, tertiaryValue);
      }

      if ((dirtyFlags & 52L) != 0L) {
         TextViewBindings.setTextIfChanged(this.primaryTextView, primaryValue);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Local field ids 0 to 3 must match the first argument passed to updateLiveDataRegistration for
      // the same field in executeBindings: 0 is secondary, 1 is tab, 2 is primary and 3 is tertiary.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  return false;
               } else {
                  return this.onChangeFragmentTertiaryText((MutableLiveData)object, fieldId);
               }
            } else {
               return this.onChangeFragmentPrimaryText((MutableLiveData)object, fieldId);
            }
         } else {
            return this.onChangeFragmentTabIndex((MutableLiveData)object, fieldId);
         }
      } else {
         return this.onChangeFragmentSecondaryText((MutableLiveData)object, fieldId);
      }
   }

   @Override
   public final void setFragment(SubFragment fragment) {
      this.fragment = fragment;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public final void onClick(int sourceId) {
      MutableLiveData<Integer> tabIndex;
      Integer index;
      switch(sourceId) {
      case 1: {
         // The fragment is handled through its NavigationFragment type here; with no fragment set,
         // the close click is ignored.
         NavigationFragment navigationFragment = this.fragment;
         if (navigationFragment != null) {
            navigationFragment.handleDeepLink();
         }
         return;
      }
      case 2: {
         SubFragment subFragment = this.fragment;
         if (subFragment != null) {
            tabIndex = subFragment.tabIndex;
            index = 0;
            break;
         }
         return;
      }
      case 3: {
         SubFragment subFragment = this.fragment;
         if (subFragment != null) {
            tabIndex = subFragment.tabIndex;
            index = 1;
            break;
         }
         return;
      }
      case 4: {
         SubFragment subFragment = this.fragment;
         if (subFragment != null) {
            tabIndex = subFragment.tabIndex;
            index = 2;
            break;
         }
         return;
      }
      case 5: {
         SubFragment subFragment = this.fragment;
         if (subFragment != null) {
            // Subscribing uses the option shown as checked; the tab index value is unboxed here
            // without a null check.
            BillingManager manager = subFragment.getViewModel();
            Object value = subFragment.tabIndex.getValue();
            int selectedTab = ((Number)value).intValue();
            String id;
            // Index 0 picks weeklySku, 2 picks quarterlySku, and 1 or any other value picks
            // monthlySku. For example, an index of 5 buys the monthly SKU.
            if (selectedTab != 0) {
               if (selectedTab != 1 && selectedTab == 2) {
                  id = manager.quarterlySku;
               } else {
                  id = manager.monthlySku;
               }
            } else {
               id = manager.weeklySku;
            }

            PrefsStore prefs = manager.preferenceUtil;
            // Product details are read from preferences under "data" followed by the SKU id, so
            // they must have been saved under that key before this click can buy anything.
            String key = "data".concat(id);
            String storedJson = String.valueOf(prefs.prefs.getString(key, ""));
            // With no entry stored, getString returns the default given here, and the click ends
            // without starting a purchase.
            if (!storedJson.equals("")) {
               SkuDetails details;
               try {
                  details = new SkuDetails(storedJson);
               } catch (JSONException e) {
                  // A stored entry that is not valid JSON for SkuDetails ends in an unchecked
                  // exception instead of being skipped.
                  throw new IllegalStateException(e);
               }
               BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
               // The billing client and activity both come from the manager, so the flow opens
               // over that activity rather than the fragment.
               manager.billingClient.launchBillingFlow(manager.activity, params);
            }
         }
         return;
      }
      case 6: {
         Fragment hostFragment = this.fragment;
         if (hostFragment != null) {
            // Privacy and terms each open a fixed web page through a VIEW intent started from the
            // fragment; the two cases differ only in the address.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://docs.example/privacy-policy"));
            hostFragment.startActivity(intent);
         }
         return;
      }
      case 7: {
         Fragment hostFragment = this.fragment;
         if (hostFragment != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://docs.example/terms-of-use"));
            hostFragment.startActivity(intent);
         }
         return;
      }
      default:
         return;
      }

      // Only the option cases reach this line. The values 0, 1 and 2 written here are the
      // selections that executeBindings maps to the three options.
      tabIndex.setValue(index);
   }
}
