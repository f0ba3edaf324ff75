package app.databinding;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.p_2;
import androidx.lifecycle.s_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.fenromex.spycam.fragment.SubFragment;
import com.fenromex.spycam.R;

import app.binding.BindingUtils;
import app.binding.adapters.TextViewBindings;
import app.billing.NavigationFragment;
import app.device.BillingManager;
import app.device.PrefsStore;
import app.listeners.ClickListener;
import app.resources.DrawableResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * Dirty bits: 1 is secondaryText, 2 is tabIndex, 4 is primaryText, 8 is tertiaryText, 16 is a new
 * fragment, and 32 forces a full bind. Each field's mask adds 16 and 32 to its own bit, so 49, 50,
 * 52 and 56 cover the four fields and 63 covers all six bits.
 */
public final class SubscriptionBinding extends FragmentSubBinding implements ClickListener.ClickHandler {
   public static final SparseIntArray sViewsWithIds;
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
      // Slot 20, the FrameLayout handed to the superclass, is the only view listed here by id. The
      // constructor reads slots 0 to 20, so the count passed below must stay 21.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.top, 20);
   }

   public SubscriptionBinding(androidx.databinding.c bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.K0(root, 21, sViewsWithIds));
   }

   private SubscriptionBinding(androidx.databinding.c bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ScrollView)bindings[0], (LinearLayout)bindings[3], (LinearLayout)bindings[8], (LinearLayout)bindings[13], (FrameLayout)bindings[20]);
      this.mDirtyFlags = -1L;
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
      // Storing the binding on the root under R.id.dataBinding makes it retrievable from the root
      // view.
      root.setTag(R.id.dataBinding, this);
      // The ids given here must match the case labels in handleClick: 1 close, 2 to 4 the three
      // options, 5 subscribe, 6 privacy, 7 terms.
      this.thirdOptionClickListener = new ClickListener(this, 4);
      this.subscribeClickListener = new ClickListener(this, 5);
      this.closeClickListener = new ClickListener(this, 1);
      this.privacyClickListener = new ClickListener(this, 6);
      this.firstOptionClickListener = new ClickListener(this, 2);
      this.termsClickListener = new ClickListener(this, 7);
      this.secondOptionClickListener = new ClickListener(this, 3);
      // Bit 32 lies in every mask, so the first pass binds every view and attaches the click
      // listeners.
      synchronized(this) {
         this.mDirtyFlags = 32L;
      }
      this.N0();
   }

   /**
    * Only fieldId 0 marks this field dirty. Any other id returns false and leaves the flags
    * untouched.
    */
   private boolean onChangeFragmentPrimaryText(s_2<String> text, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }
         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeFragmentSecondaryText(s_2<String> text, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeFragmentTabIndex(s_2<Integer> tabIndex, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }
         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeFragmentTertiaryText(s_2<String> text, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void E0() {
      long dirtyFlags;
      // Take the flags and clear them under the same lock, so a change that arrives during this
      // pass sets a fresh bit for the next pass instead of being lost.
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
      // Every mask tested below contains bits 16 and 32, so a new fragment or the first pass
      // re-reads all four fields. A lone tabIndex change (bit 2) hits only mask 50, so only
      // backgrounds and dividers are redrawn.
      if ((dirtyFlags & 63L) != 0L) {
         if ((dirtyFlags & 49L) != 0L) {
            s_2<String> secondaryText;
            if (subFragment != null) {
               secondaryText = subFragment.secondaryText;
            } else {
               secondaryText = null;
            }

            this.S0(0, secondaryText);
            if (secondaryText != null) {
               secondaryValue = secondaryText.d();
            } else {
               secondaryValue = null;
            }
         } else {
            secondaryValue = null;
         }

         long tabFlags = dirtyFlags & 50L;
         if (tabFlags != 0L) {
            s_2<Integer> tabIndex;
            if (subFragment != null) {
               tabIndex = subFragment.tabIndex;
            } else {
               tabIndex = null;
            }

            this.S0(1, tabIndex);
            int selected = ViewDataBinding.O0(tabIndex != null ? tabIndex.d() : null);
            // Only 0, 1 and 2 select an option. Any other value, for example 5, leaves all three
            // options on the unchecked drawables with their plain dividers shown.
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

            Context context = this.bottomPanel.getContext();
            thirdItemBackground = thirdSelected ? DrawableResources.getDrawable(context, R.drawable.sub_check_item)
                    : DrawableResources.getDrawable(context, R.drawable.sub_item);
            context = this.topOptionButton.getContext();
            thirdTopBackground = thirdSelected ? DrawableResources.getDrawable(context, R.drawable.sub_check_top)
                    : DrawableResources.getDrawable(context, R.drawable.sub_top);
            context = this.topPanel.getContext();
            firstItemBackground = firstSelected ? DrawableResources.getDrawable(context, R.drawable.sub_check_item)
                    : DrawableResources.getDrawable(context, R.drawable.sub_item);
            context = this.topTitleText.getContext();
            firstTopBackground = firstSelected ? DrawableResources.getDrawable(context, R.drawable.sub_check_top)
                    : DrawableResources.getDrawable(context, R.drawable.sub_top);
            context = this.middlePanel.getContext();
            secondItemBackground = secondSelected ? DrawableResources.getDrawable(context, R.drawable.sub_check_item)
                    : DrawableResources.getDrawable(context, R.drawable.sub_item);
            secondTopBackground = secondSelected ? DrawableResources.getDrawable(this.middleTitleText.getContext(), R.drawable.sub_check_top)
                    : DrawableResources.getDrawable(this.middleTitleText.getContext(), R.drawable.sub_top);
         } else {
            // These nulls and falses are never written to views, because the apply block further
            // down checks the same mask 50. If either mask changes, change both, or these defaults
            // will clear the backgrounds.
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

         if ((dirtyFlags & 52L) != 0L) {
            s_2<String> primaryText;
            if (subFragment != null) {
               primaryText = subFragment.primaryText;
            } else {
               primaryText = null;
            }

            this.S0(2, primaryText);
            if (primaryText != null) {
               primaryValue = primaryText.d();
            } else {
               primaryValue = null;
            }
         } else {
            primaryValue = null;
         }

         if ((dirtyFlags & 56L) != 0L) {
            s_2<String> tertiaryText;
            if (subFragment != null) {
               tertiaryText = subFragment.tertiaryText;
            } else {
               tertiaryText = null;
            }

            this.S0(3, tertiaryText);
            if (tertiaryText != null) {
               tertiaryValue = tertiaryText.d();
            }
         }
      } else {
         // Nothing was dirty, so every apply block below is skipped and these defaults are never
         // used.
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

      // For each option exactly one of its two dividers is visible: the check divider when it is
      // selected, the plain divider otherwise. topOptionButton carries the third option's header
      // background.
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

      // Bit 32 is raised only in the constructor, so click listeners are attached once, on the
      // first pass.
      if ((dirtyFlags & 32L) != 0L) {
         this.topPanel.setOnClickListener(this.firstOptionClickListener);
         this.closeButton.setOnClickListener(this.closeClickListener);
         this.subscribeButton.setOnClickListener(this.subscribeClickListener);
         this.privacyButton.setOnClickListener(this.privacyClickListener);
         this.termsButton.setOnClickListener(this.termsClickListener);
         this.middlePanel.setOnClickListener(this.secondOptionClickListener);
         this.bottomPanel.setOnClickListener(this.thirdOptionClickListener);
      }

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
   public final boolean H0() {
      // A rebind is pending while any dirty bit is set.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final boolean L0(int localFieldId, int fieldId, Object object) {
      // Local field ids 0 to 3 must match the first argument passed to S0 for the same field in
      // E0: 0 is secondary, 1 is tab, 2 is primary and 3 is tertiary.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  return false;
               } else {
                  return this.onChangeFragmentTertiaryText((s_2)object, fieldId);
               }
            } else {
               return this.onChangeFragmentPrimaryText((s_2)object, fieldId);
            }
         } else {
            return this.onChangeFragmentTabIndex((s_2)object, fieldId);
         }
      } else {
         return this.onChangeFragmentSecondaryText((s_2)object, fieldId);
      }
   }

   @Override
   public final void setFragment(SubFragment fragment) {
      this.fragment = fragment;
      synchronized(this) {
         // Bit 16 lies in all four field masks, so a new fragment makes the next pass re-read
         // every field from it. The bit is raised before the calls below.
         this.mDirtyFlags |= 16L;
      }

      this.k0(2);
      this.N0();
   }

   @Override
   public final void handleClick(int sourceId) {
      s_2<Integer> tabIndex;
      Integer index;
      // Cases 2 to 4 break out to the tabIndex write at the end. Every other case returns on its
      // own path, and a null fragment makes every case do nothing.
      switch(sourceId) {
      case 1: {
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
            BillingManager manager = subFragment.getViewModel();
            Object value = subFragment.tabIndex.d();
            int selectedTab = ((Number)value).intValue();
            String id;
            // Tab 0 picks the first id, tab 2 the third, and any other value, including 1, picks
            // the second.
            if (selectedTab != 0) {
               if (selectedTab != 1 && selectedTab == 2) {
                  id = manager.thirdSkuId;
               } else {
                  id = manager.secondSkuId;
               }
            } else {
               id = manager.firstSkuId;
            }

            PrefsStore prefs = manager.prefs;
            // The cached details live under "data" plus the SKU id, for example "dataabc" for id
            // "abc". An empty value means nothing is cached, and no purchase is started.
            String key = "data".concat(id);
            String storedJson = String.valueOf(prefs.preferences.getString(key, ""));
            if (!storedJson.equals("")) {
               SkuDetails details = new SkuDetails(storedJson);
               ArrayList<SkuDetails> skuList = new ArrayList<>();
               skuList.add(details);
               if (skuList.isEmpty()) {
                  throw new IllegalArgumentException("Details of the products must be provided.");
               }
               if (skuList.contains(null)) {
                  throw new IllegalArgumentException("SKU cannot be null.");
               }
               if (skuList.size() > 1) {
                  SkuDetails firstDetails = skuList.get(0);
                  String firstType = firstDetails.b();
                  int size = skuList.size();
                  for (int i = 0; i < size; i++) {
                     SkuDetails otherDetails = skuList.get(i);
                     // Entries of type play_pass_subs are exempt from the same-type and
                     // same-package rules.
                     if (!firstType.equals("play_pass_subs") && !otherDetails.b().equals("play_pass_subs")
                             && !firstType.equals(otherDetails.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                     }
                  }
                  String packageName = firstDetails.b.optString("packageName");
                  int packageCount = skuList.size();
                  for (int i = 0; i < packageCount; i++) {
                     SkuDetails otherDetails = skuList.get(i);
                     if (!firstType.equals("play_pass_subs") && !otherDetails.b().equals("play_pass_subs")
                             && !packageName.equals(otherDetails.b.optString("packageName"))) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                     }
                  }
               }

               com.android.billingclient.api.d_2 params = new com.android.billingclient.api.d_2();
               // A non-empty packageName sets this flag. That alone makes the extra-params check
               // below fail on a client where j is false.
               params.a = !skuList.get(0).b.optString("packageName").isEmpty();
               params.b = null;
               params.d = null;
               params.c = null;
               params.e = 0;
               params.g = new ArrayList<>(skuList);
               params.h = false;
               params.f = v1.b_2.f;
               com.android.billingclient.api.b_2 client = manager.mBillingClient;
               Activity activity = manager.activity;
               boolean ready = client.a();
               Handler handler = client.c;
               e1.c result;
               // every path that breaks out of this block reports its result through the handler
               notify: {
                  // These checks run in order and the first failure decides the result. A client
                  // that is not ready reports the same result, k, as an unexpected exception
                  // further down.
                  if (!ready) {
                     result = e1.i_2.k;
                     break notify;
                  }

                  ArrayList<SkuDetails> skus = new ArrayList<>();
                  skus.addAll(params.g);
                  v1.t products = params.f;
                  Iterator skuIterator = skus.iterator();
                  // skus holds the single cached entry, so firstSku is present here.
                  SkuDetails firstSku = (SkuDetails)(skuIterator.hasNext() ? skuIterator.next() : null);
                  Iterator productIterator = products.iterator();
                  com.android.billingclient.api.c firstProduct = (com.android.billingclient.api.c)(productIterator.hasNext()
                          ? productIterator.next() : null);
                  String skuId = firstSku.a();
                  String skuType = firstSku.b();
                  // Subscriptions need client.h. Other SKU types skip this check.
                  if (skuType.equals("subs") && !client.h) {
                     v1.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                     result = e1.i_2.m;
                     break notify;
                  }
                  if ((params.h || params.b != null || params.d != null || params.e != 0 || params.a) && !client.j) {
                     v1.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                     result = e1.i_2.g;
                     break notify;
                  }
                  if (skus.size() > 1 && !client.o) {
                     v1.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                     result = e1.i_2.n;
                     break notify;
                  }
                  if (!products.isEmpty() && !client.p) {
                     v1.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                     result = e1.i_2.p;
                     break notify;
                  }

                  boolean alternativeBilling = client.r;
                  // Alternative billing is carried in the bundle, so it also needs client.j.
                  if (alternativeBilling && !client.j) {
                     v1.i_2.f("BillingClient", "Current client doesn't support alternative billing.");
                     result = e1.i_2.q;
                     break notify;
                  }

                  Callable callable;
                  // Without client.j the callable gets only skuId and skuType, and none of the
                  // bundle extras built below are sent.
                  if (client.j) {
                     boolean pendingPurchasesSupported = client.k;
                     boolean pendingPurchasesEnabled = client.q;
                     Bundle bundle = new Bundle();
                     bundle.putString("playBillingLibraryVersion", client.b);
                     int prorationMode = params.e;
                     if (prorationMode != 0) {
                        bundle.putInt("prorationMode", prorationMode);
                     }
                     if (!TextUtils.isEmpty(params.b)) {
                        bundle.putString("accountId", params.b);
                     }
                     if (!TextUtils.isEmpty(params.d)) {
                        bundle.putString("obfuscatedProfileId", params.d);
                     }
                     if (params.h) {
                        bundle.putBoolean("vr", true);
                     }
                     if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                     }
                     if (!TextUtils.isEmpty(params.c)) {
                        bundle.putString("oldSkuPurchaseToken", params.c);
                     }
                     if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null);
                     }
                     if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null);
                     }
                     if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                        bundle.putBoolean("enablePendingPurchases", true);
                     }
                     if (alternativeBilling) {
                        bundle.putBoolean("enableAlternativeBilling", true);
                     }

                     ArrayList<String> additionalSkus;
                     ArrayList<String> additionalSkuTypes;
                     // Each offer list gets one entry per SKU even when that entry is empty, which
                     // keeps positions aligned with skus. A list is sent only if at least one
                     // entry is set. For example, if only the second of two SKUs has offer_id "x",
                     // SKU_OFFER_ID_LIST is ["", "x"].
                     if (!skus.isEmpty()) {
                        ArrayList<String> detailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        boolean hasOfferIdToken = false;
                        boolean hasOfferId = false;
                        boolean hasOfferType = false;
                        boolean hasSerializedDocId = false;
                        for (SkuDetails sku : skus) {
                           JSONObject skuJson = sku.b;
                           if (!skuJson.optString("skuDetailsToken").isEmpty()) {
                              detailsTokens.add(skuJson.optString("skuDetailsToken"));
                           }
                           String offerIdToken = skuJson.optString("offerIdToken");
                           // optString returns "" for a missing key, so the camel-case key is
                           // tried first and the snake-case key second.
                           if (offerIdToken.isEmpty()) {
                              offerIdToken = skuJson.optString("offer_id_token");
                           }
                           String offerId = skuJson.optString("offer_id");
                           // optInt returns 0 for a missing key, and 0 counts as no offer type.
                           int offerType = skuJson.optInt("offer_type");
                           String serializedDocId = skuJson.optString("serializedDocid");
                           offerIdTokens.add(offerIdToken);
                           hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                           offerIds.add(offerId);
                           hasOfferId |= !TextUtils.isEmpty(offerId);
                           offerTypes.add(Integer.valueOf(offerType));
                           hasOfferType |= offerType != 0;
                           hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                           serializedDocIds.add(serializedDocId);
                        }

                        if (!detailsTokens.isEmpty()) {
                           bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                        }
                        if (hasOfferIdToken) {
                           bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (hasOfferId) {
                           bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                        if (hasOfferType) {
                           bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }
                        if (hasSerializedDocId) {
                           bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        // The first SKU travels separately as skuId, so only the rest go here.
                        // Three SKUs give two additionalSkus entries.
                        if (skus.size() > 1) {
                           additionalSkus = new ArrayList<>(skus.size() - 1);
                           additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                           for (int i = 1; i < skus.size(); i++) {
                              additionalSkus.add(skus.get(i).a());
                              additionalSkuTypes.add(skus.get(i).b());
                           }
                           bundle.putStringArrayList("additionalSkus", additionalSkus);
                           bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                     } else {
                        additionalSkus = new ArrayList<>(products.size() - 1);
                        additionalSkuTypes = new ArrayList<>(products.size() - 1);
                        ArrayList<String> detailsTokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        if (products.size() > 0) {
                           // purchases with product details are not handled in this flow
                           throw null;
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        if (!detailsTokens.isEmpty()) {
                           bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                        }
                        if (!additionalSkus.isEmpty()) {
                           bundle.putStringArrayList("additionalSkus", additionalSkus);
                           bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                     }

                     // This check depends on the finished bundle, so it has to come after the
                     // lists are built.
                     if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                        result = e1.i_2.o;
                        break notify;
                     }

                     JSONObject firstSkuJson = firstSku.b;
                     boolean hasSkuPackage;
                     // hasSkuPackage later selects API version 15 when client.n is set.
                     if (!TextUtils.isEmpty(firstSkuJson.optString("packageName"))) {
                        bundle.putString("skuPackageName", firstSkuJson.optString("packageName"));
                        hasSkuPackage = true;
                     } else {
                        if (firstProduct != null) {
                           // purchases with product details are not handled in this flow
                           throw null;
                        }
                        hasSkuPackage = false;
                     }
                     if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null);
                     }

                     Intent activityIntent = activity.getIntent();
                     if (activityIntent == null) {
                        v1.i_2.f("BillingClient", "Activity's intent is null.");
                     } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                        String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", proxyPackage);
                        // A proxy package that cannot be found is recorded as "package not found"
                        // rather than stopping the purchase.
                        try {
                           bundle.putString("proxyPackageVersion",
                                   client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                        } catch (PackageManager.NameNotFoundException e) {
                           bundle.putString("proxyPackageVersion", "package not found");
                        }
                     }

                     // The first matching rule wins. For example, client.n plus a packageName
                     // gives 15 even when client.k is also set. Version 7 differs from 6 only by
                     // the vr flag.
                     int apiVersion;
                     if (client.p && !products.isEmpty()) {
                        apiVersion = 17;
                     } else if (client.n && hasSkuPackage) {
                        apiVersion = 15;
                     } else if (!client.k) {
                        apiVersion = params.h ? 7 : 6;
                     } else {
                        apiVersion = 9;
                     }
                     callable = new e1.m_2(client, apiVersion, skuId, skuType, params, bundle);
                  } else {
                     callable = new e1.o_2(client, skuId, skuType);
                  }

                  // Both the task and the wait below are limited to 5000 ms.
                  Future future = client.d(callable, 5000L, null, handler);
                  try {
                     Bundle response = (Bundle)future.get(5000L, TimeUnit.MILLISECONDS);
                     int responseCode = v1.i_2.a("BillingClient", response);
                     String debugMessage = v1.i_2.d("BillingClient", response);
                     // A non-zero response code is passed on together with the response's debug
                     // message, and no purchase screen is opened.
                     if (responseCode != 0) {
                        v1.i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        result = new e1.c();
                        result.a = responseCode;
                        result.b = debugMessage;
                        break notify;
                     }

                     // The purchase UI is opened through ProxyBillingActivity, which receives
                     // BUY_INTENT from the response.
                     Intent intent = new Intent(activity, ProxyBillingActivity.class);
                     intent.putExtra("BUY_INTENT", (PendingIntent)response.getParcelable("BUY_INTENT"));
                     activity.startActivity(intent);
                  } catch (TimeoutException | CancellationException e) {
                     v1.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                     result = e1.i_2.l;
                     break notify;
                  } catch (Exception e) {
                     v1.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                     result = e1.i_2.k;
                     break notify;
                  }
                  // A launched purchase returns here without posting anything to the handler. Only
                  // failures reach the post below.
                  return;
               }

               // Thread.interrupted() also clears the interrupt status. An interrupted thread
               // posts no result.
               if (!Thread.interrupted()) {
                  handler.post(new e1.p_2(0, client, result));
               }
               return;
            }
         }
         return;
      }
      case 6: {
         p_2 hostFragment = this.fragment;
         if (hostFragment != null) {
            // The policy page opens through a VIEW intent handed to the host fragment. Case 7 does
            // the same for the terms page.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://docs.example/privacy-policy"));
            hostFragment.U(intent);
         }
         return;
      }
      case 7: {
         p_2 hostFragment = this.fragment;
         if (hostFragment != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://docs.example/terms-of-use"));
            hostFragment.U(intent);
         }
         return;
      }
      default:
         return;
      }

      // Only the option cases reach this line. The values 0, 1 and 2 written here are the
      // selections that E0 maps to the three options.
      tabIndex.j(index);
   }
}
