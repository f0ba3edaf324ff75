/*
 * Maps layout resource IDs to generated binding classes for the data binding runtime. A static
 * table turns each of this module's layout resource IDs into a local code from 1 to 17.
 * getDataBinder looks that code up, checks the root view's tag against the expected layout tag,
 * and builds the matching binding on the given view. Layouts missing from the table give null.
 * collectDependencies lists two further mappers, which the runtime consults for layouts that
 * belong to other modules.
 */
package com.fenromex.spycam;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BluetoothFragmentBinding;
import app.databinding.BluetoothItemBindingImpl;
import app.databinding.BluetoothListBinding;
import app.databinding.ScanViewBinding;
import app.databinding.PermissionDialogBinding;
import app.databinding.ScanListFragmentBindingImpl;
import app.databinding.WifiItemBindingImpl;
import app.databinding.ScanDetailBinding;
import app.databinding.HistoryBinding;
import app.databinding.WifiHistoryItemBindingImpl;
import app.databinding.SpeedItemBinding;
import app.databinding.FragmentSpeedBindingImpl;
import app.databinding.FrameImageBindingImpl;
import app.databinding.GuideBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.SettingFragmentBindingImpl;
import app.databinding.SubscriptionBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray returns 0 for a missing key, so 0 means
   * an unknown layout. Each code only has to be unique and match its case in the getDataBinder
   * switch; renumbering one without the other sends a layout to the wrong binding class.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSTART = 2;

  private static final int LAYOUT_ADAPTERBLUETOOTH = 3;

  private static final int LAYOUT_ADAPTERSCANNHISTORY = 4;

  private static final int LAYOUT_ADAPTERSCANNLIST = 5;

  private static final int LAYOUT_ADAPTERSPEEDHISTORY = 6;

  private static final int LAYOUT_DIALOGPERMISSON = 7;

  private static final int LAYOUT_FRAGMENTBLUETOOTH = 8;

  private static final int LAYOUT_FRAGMENTBLUETOOTHLIST = 9;

  private static final int LAYOUT_FRAGMENTGUIDE = 10;

  private static final int LAYOUT_FRAGMENTHISTORY = 11;

  private static final int LAYOUT_FRAGMENTSCAN = 12;

  private static final int LAYOUT_FRAGMENTSCANDETAIL = 13;

  private static final int LAYOUT_FRAGMENTSCANLIST = 14;

  private static final int LAYOUT_FRAGMENTSETTING = 15;

  private static final int LAYOUT_FRAGMENTSPEED = 16;

  private static final int LAYOUT_FRAGMENTSUB = 17;

  /**
   * Filled once by the static initializer before any lookup can run. The initial capacity of 17
   * matches the number of entries, so the array never grows. The field is public and mutable, so
   * any later put changes what getDataBinder returns for that layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each resource ID is put once. If the same key were put twice, only the last code would stay.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bluetooth, LAYOUT_ADAPTERBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_scann_history, LAYOUT_ADAPTERSCANNHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_scann_list, LAYOUT_ADAPTERSCANNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_speed_history, LAYOUT_ADAPTERSPEEDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permisson, LAYOUT_DIALOGPERMISSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth, LAYOUT_FRAGMENTBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_list, LAYOUT_FRAGMENTBLUETOOTHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_detail, LAYOUT_FRAGMENTSCANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_list, LAYOUT_FRAGMENTSCANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed, LAYOUT_FRAGMENTSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub, LAYOUT_FRAGMENTSUB);
  }

  /**
   * Returns the binding for a single root view. It returns null when layoutId is not one of this
   * module's layouts, which lets the runtime try the dependency mappers. For a known layout, the
   * view must carry a tag: a null tag throws RuntimeException, and any other wrong tag throws
   * IllegalArgumentException. Example: R.layout.fragment_speed maps to code 16, and a view tagged
   * "layout/fragment_speed_0" gives a FragmentSpeedBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key yields 0, which the check below treats as "not this module's layout".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A data-bound layout's root view carries a tag naming its layout. The tag is read before
      // the switch, so a missing tag fails the same way for every known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Only the _0 variant is accepted, so the whole string must match. Because the tag is
          // the argument to equals, a tag that is not a String simply fails the match instead of
          // throwing ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            // The activity_start layout is bound with FrameImageBindingImpl, and StartActivity
            // casts the result of inflating this layout to FrameImageBinding.
            return new FrameImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBLUETOOTH: {
          if ("layout/adapter_bluetooth_0".equals(tag)) {
            return new BluetoothItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSCANNHISTORY: {
          if ("layout/adapter_scann_history_0".equals(tag)) {
            return new WifiHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_scann_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSCANNLIST: {
          if ("layout/adapter_scann_list_0".equals(tag)) {
            return new WifiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_scann_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSPEEDHISTORY: {
          if ("layout/adapter_speed_history_0".equals(tag)) {
            return new SpeedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_speed_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSON: {
          if ("layout/dialog_permisson_0".equals(tag)) {
            return new PermissionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permisson is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTH: {
          if ("layout/fragment_bluetooth_0".equals(tag)) {
            return new BluetoothFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHLIST: {
          if ("layout/fragment_bluetooth_list_0".equals(tag)) {
            return new BluetoothListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new GuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new HistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new ScanViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANDETAIL: {
          if ("layout/fragment_scan_detail_0".equals(tag)) {
            return new ScanDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANLIST: {
          if ("layout/fragment_scan_list_0".equals(tag)) {
            return new ScanListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEED: {
          if ("layout/fragment_speed_0".equals(tag)) {
            return new FragmentSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUB: {
          if ("layout/fragment_sub_0".equals(tag)) {
            return new SubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for IDs absent from the table. Every code in the table has a case that either
    // returns or throws.
    return null;
  }

  /**
   * Returns a new list with fresh mapper instances on each call. The list holds the base adapters
   * mapper and the library's mapper, in that order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mufe.mvvm.library.DataBinderMapperImpl());
    return result;
  }
}
