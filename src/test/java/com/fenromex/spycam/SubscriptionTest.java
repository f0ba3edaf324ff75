/*
 * Covers the paywall, reached from settings, and the Bluetooth list shown once a purchase is
 * recorded. The BillingClient class logs each launched flow under the tag BillingClient and ends
 * it as not bought. The paywall test therefore reads the last such log to learn which product was
 * sent. The list test records a purchase before launch so that the purchase query reports it.
 */
package com.fenromex.spycam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.BluetoothListBinding;
import app.databinding.ScanViewBinding;
import app.databinding.SettingFragmentBindingImpl;
import app.databinding.SubscriptionBinding;

import com.android.billingclient.api.BillingClient;
import com.fenromex.spycam.data.BlueData;
import com.fenromex.spycam.fragment.SubFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The paywall, opened from settings, on the billing stand-in, and the lock that follows it. */
public class SubscriptionTest extends AppTest {
    @Before
    public void notFirstLaunch() {
        prefs().edit().putBoolean("first", false).commit();
    }

    /**
     * Returns the newest message under the tag BillingClient, or null when there is none;
     * launchBillingFlow writes one per flow.
     */
    private static String lastFlow() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("BillingClient");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void paywallShowsThePricesMarksThePlanAndBuyEndsNotBought() throws Exception {
        MainActivity main = launch();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        ((ScanViewBinding) binding(main)).iconView.performClick();
        shadowOf(getMainLooper()).idle();
        ((SettingFragmentBindingImpl) binding(main)).subscriptionItem.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.navigation_sub, nav.getCurrentDestination().getId());
        SubscriptionBinding sub = binding(main);
        // The weekly, monthly and quarterly prices land in the primary, title and subtitle text.
        assertEquals("USD4", sub.primaryTextView.getText().toString());
        assertEquals("USD9", sub.titleText.getText().toString());
        assertEquals("USD19", sub.subTitleText.getText().toString());
        View[] checks = {sub.topCheckDivider, sub.middleCheckDivider, sub.checkDivider};
        assertEquals(View.VISIBLE, checks[1].getVisibility());
        screenshot(main, "subscription");

        View[] plans = {sub.topPanel, sub.middlePanel, sub.bottomPanel};
        String[] products = {"com.fenromex.spycam.week", "com.fenromex.spycam.month", "com.fenromex.spycam.3months"};
        // Each pass picks one plan and expects only its check to be visible, with the other two
        // gone. It then subscribes and expects the log to name that plan's product. Panels, checks
        // and products must therefore stay in the same order.
        for (int plan = 0; plan < 3; plan++) {
            plans[plan].performClick();
            shadowOf(getMainLooper()).idle();
            for (int other = 0; other < 3; other++) {
                assertEquals(other == plan ? View.VISIBLE : View.GONE, checks[other].getVisibility());
            }
            sub.subscribeButton.performClick();
            // Idling also runs the posted onPurchasesUpdated call with USER_CANCELED, so the app
            // has handled the cancel before the next pass.
            shadowOf(getMainLooper()).idle();
            assertEquals("launchBillingFlow " + products[plan] + ": not bought", lastFlow());
        }
        // After three cancelled flows the paywall's view model is still not ready.
        assertFalse(((SubFragment) current(main)).getViewModel().ready);

        sub.privacyButton.performClick();
        assertEquals("https://docs.example/privacy-policy", shadowOf(main).getNextStartedActivity().getDataString());
        sub.closeButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.navigation_setting, nav.getCurrentDestination().getId());
    }

    @Test
    public void subscribedBluetoothListShowsItsRows() throws Exception {
        // Recorded before launch, so the app's purchase query, answered from the recorded
        // purchases, includes it.
        BillingClient.recordPurchase("com.fenromex.spycam.3months");
        MainActivity main = launch();
        idleUntil(() -> false, 300);
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        Bundle args = new Bundle();
        args.putSerializable("data", new ArrayList<>(Arrays.asList(new BlueData("Laptop", "00:11:22:33:44:01", -60, R.drawable.bluetooth_computer_icon),
                new BlueData("Mouse", "00:11:22:33:44:02", -70, R.drawable.bluetooth_mouse_icon))));
        nav.navigate(R.id.navigation_bluetooth_list, args);
        shadowOf(getMainLooper()).idle();
        BluetoothListBinding list = binding(main);
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        // Two rows are laid out, one for each BlueData passed in the data argument.
        assertEquals(2, list.recyclerView.getChildCount());
        assertEquals("Devices found: 2", list.tipText.getText().toString());
        screenshot(main, "bluetooth-list");
    }
}
