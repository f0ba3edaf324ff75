/*
 * Fragment base that, once its view exists, observes a MainViewModel's navigationEvents and turns
 * each event into a toast, a navigation, a logout or an up-navigation. Each event goes from the
 * SingleLiveEvent through FragmentObserver case 0 into a local EventCallback, which dispatches on
 * the event's type. The navigation helpers look up the NavController from requireView(), so they
 * need a created view that sits inside a navigation host. Preferences come from a
 * PreferencesProvider, looked up only on the first getPrefs call.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.fenromex.spycam.ToastUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.mvvm.event.SingleLiveEvent;

import app.mvvm.base.MainViewModel;

import app.device.PrefsStore;

import spycam.viewmodel.OnboardingHost;


/**
 * Reacts to MainViewModel events. getScreenViewModel returns null here, so onViewCreated registers
 * nothing unless a subclass overrides getScreenViewModel.
 */
public class NavigationFragment extends Fragment {
    /**
     * LazyKt.lazy without a mode is synchronized, so the Koin lookup in PreferencesProvider runs
     * at most once per fragment instance.
     */
    public final Lazy preferencesLazy = LazyKt.lazy(new PreferencesProvider(this));

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        MainViewModel screenViewModel = getScreenViewModel();
        if (screenViewModel != null) {
            SingleLiveEvent event = screenViewModel.navigationEvents;
            if (event != null) {
                // Binding to the view lifecycle owner drops the observer when the view is
                // destroyed, so a recreated view registers a fresh one without doubling callbacks.
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

                // invoke casts its argument to MainViewModel.Event and always returns Unit; a null
                // event passes the cast, matches no branch and does nothing.
                final class EventCallback extends Lambda implements Function1 {
                    public EventCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        MainViewModel.Event event = (MainViewModel.Event) obj;
                        boolean isShowMessage = event instanceof MainViewModel.Event.ShowMessage;
                        String noText = "";
                        NavigationFragment fragment = NavigationFragment.this;
                        if (isShowMessage) {
                            MainViewModel.Event.ShowMessage showMessage = (MainViewModel.Event.ShowMessage) event;
                            // Only the TOAST kind shows the text. A null text is shown as an empty
                            // string.
                            if (showMessage.data.kind == MainViewModel.MessageKind.TOAST) {
                                Context requireContext = fragment.requireContext();
                                String message = showMessage.data.text;
                                ToastUtil.showMessage(requireContext, message != null ? message : noText);
                            }
                        } else if (event instanceof MainViewModel.Event.ShowResource) {
                            // The id is resolved against the current context's resources, so an
                            // unknown id throws Resources.NotFoundException.
                            Context requireContext = fragment.requireContext();
                            Resources baseResources = fragment.requireContext().getResources();
                            Intrinsics.checkNotNullExpressionValue(baseResources, "requireContext().resources");
                            String string = baseResources.getString(((MainViewModel.Event.ShowResource) event).id);
                            Intrinsics.checkNotNullExpressionValue(string, "getBaseResources().getString(event.id)");
                            ToastUtil.showMessage(requireContext, string);
                        } else if (event instanceof MainViewModel.Event.NavigationEvent) {
                            MainViewModel.Event.NavigationEvent navigationEvent = (MainViewModel.Event.NavigationEvent) event;
                            // navigateTo skips the call when the destination is already current,
                            // so a repeated event does not stack the same screen.
                            fragment.navigateTo(navigationEvent.destination, navigationEvent.args);
                        } else {
                            // The remaining cases test ShowEmpty by type and Logout and
                            // HandleDeepLink by equality with their singletons; any other event is
                            // ignored.
                            boolean isShowEmpty = event instanceof MainViewModel.Event.ShowEmpty;
                            // Stays null unless the activity is an OnboardingHost, which makes the
                            // prepareView call below conditional.
                            OnboardingHost onboardingHost = null;
                            if (isShowEmpty) {
                                Context requireContext = fragment.requireContext();
                                // ShowEmpty passes a null message, unlike ShowMessage, which
                                // substitutes an empty string.
                                ToastUtil.showMessage(requireContext, null);
                            } else if (Intrinsics.areEqual(event, MainViewModel.Event.Logout.INSTANCE)) {
                                // Logout overwrites token and uid with apply(), which writes in
                                // the background. Then the host prepares its view again, if the
                                // activity is an OnboardingHost; otherwise nothing more happens.
                                SharedPreferences sharedPreferences = fragment.getPrefs().prefs;
                                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "mSharedPreference");
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                                editor.putString("token", "");
                                editor.putInt("uid", 0);
                                editor.apply();
                                FragmentActivity activity = fragment.getActivity();
                                if (activity instanceof OnboardingHost) {
                                    onboardingHost = (OnboardingHost) activity;
                                }
                                if (onboardingHost != null) {
                                    onboardingHost.prepareView();
                                }
                            } else if (Intrinsics.areEqual(event, MainViewModel.Event.HandleDeepLink.INSTANCE)) {
                                // Goes up one level in the back stack.
                                fragment.handleDeepLink();
                            }
                        }

                        // Function1 must return a value, so Unit is returned for every event.
                        return Unit.INSTANCE;
                    }
                }

                EventCallback onChanged = new EventCallback();
                event.observe(viewLifecycleOwner, new FragmentObserver(0, onChanged));
            }
        }
    }

    public MainViewModel getScreenViewModel() {
        return null;
    }

    /**
     * The first call triggers the Koin lookup; later calls return the same cached PrefsStore.
     */
    public final PrefsStore getPrefs() {
        return (PrefsStore) this.preferencesLazy.getValue();
    }

    /**
     * Navigates to destId with no arguments unless it is already current; for example, with destId
     * 7 and a current destination with id 7, it returns at once. If findNode does not find destId,
     * navigate is still called with that id.
     */
    public final void navigateIfNotCurrent(int destId) {
        NavController navController = Navigation.findNavController(requireView());
        NavDestination findDestination = navController.getGraph().findNode(destId);
        if (findDestination != null) {
            int foundId = findDestination.getId();
            NavDestination currentDestination = navController.getCurrentDestination();
            // Unlike navigateTo, a null current destination fails here when destId is found in the
            // graph.
            Intrinsics.checkNotNull(currentDestination);
            if (foundId == currentDestination.getId()) {
                return;
            }
        }

        navController.navigate(destId, null);
    }

    public final void navigateTo(int destId, Bundle args) {
        NavController navController = Navigation.findNavController(requireView());
        NavGraph graph = navController.getGraph();
        NavDestination findDestination = graph.findNode(destId);
        if (findDestination != null) {
            NavDestination currentDestination = navController.getCurrentDestination();
            // A null current destination, as before any navigation, falls through to navigate.
            if (currentDestination != null && findDestination.getId() == currentDestination.getId()) {
                return;
            }
        }
        navController.navigate(destId, args);
    }

    public final void handleDeepLink() {
        // The boolean from navigateUp, false when there is nothing to go up to, is ignored.
        Navigation.findNavController(requireView()).navigateUp();
    }
}
