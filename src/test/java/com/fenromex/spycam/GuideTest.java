/*
 * Checks the first-run guide that launch shows while the first-run flag is unset. Two taps on Next
 * step the page index to 1 and then 2 without leaving the guide. The third tap clears the flag,
 * opens the scan screen and makes it the graph's start destination. A few seconds later it
 * launches one in-app review flow.
 */
package com.fenromex.spycam;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.GuideBinding;

import com.fenromex.spycam.fragment.GuideFragment;
import com.google.android.play.core.review.ReviewManager;

import org.junit.Test;

public class GuideTest extends AppTest {
    @Test
    public void nextWalksThreePagesThenOpensScanAndAsksForARating() {
        MainActivity main = launch();
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        GuideFragment guide = (GuideFragment) current(main);
        GuideBinding binding = (GuideBinding) guide.binding;
        assertNotNull(binding.guideImage.getDrawable());

        for (int page = 1; page <= 2; page++) {
            binding.nextButton.performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(Integer.valueOf(page), guide.pageIndex.getValue());
            assertEquals(R.id.navigation_guide, nav.getCurrentDestination().getId());
        }
        // The flow count is a static shared across tests, so it is compared against the value read
        // just before the last tap, not against a fixed number.
        int flows = ReviewManager.launchedFlows;
        binding.nextButton.performClick();
        shadowOf(getMainLooper()).idle();

        assertFalse(prefs().getBoolean("first", true));
        assertEquals(R.id.navigation_scan, nav.getCurrentDestination().getId());
        assertEquals(R.id.navigation_scan, nav.getGraph().getStartDestination());
        idleFor(3000);
        assertEquals(flows + 1, ReviewManager.launchedFlows);
    }
}
