/*
 * Holds the root RelativeLayout and the bound ScanDetailFragment; the concrete subclass assigns
 * fragment in setFragment and reads it when it rebinds views and handles clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.fenromex.spycam.fragment.ScanDetailFragment;

public abstract class ScanDetailBaseBinding extends ViewDataBinding {
  public ScanDetailBaseBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout) {
    // 2 is the number of observed slots, 0 messageData and 1 wifiData, that ScanDetailBinding
    // tracks.
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
  }

  public static final int DEFAULT_INDEX = 0;

  public final RelativeLayout rootLayout;

  /**
   * Stays null until setFragment runs; binding and click handling check for null before using it.
   */
  public ScanDetailFragment fragment;

  public abstract void setFragment(ScanDetailFragment fragment);

}
