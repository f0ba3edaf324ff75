package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.u0_2;
import androidx.fragment.app.v;

import oblanex.AssetUtils;

import binding.BindingUtils;

import core.KeyValue;
import core.LazyValue;
import core.UnitValue;

import enums.EnumSwitch;

import functions.OneArgFunction;

import jvm.LambdaBase;
import jvm.NullChecks;

import livedata.SingleLiveEvent;

import app.mvvm.base.MainViewModel;

import navigation.DeepLinkBuilder;
import navigation.DeepLinkRequest;
import navigation.NavigationController;
import navigation.NavigationDestination;
import navigation.NavigationGraph;

import app.device.PrefsStore;

import spycam.viewmodel.OnboardingHost;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Reacts to MainViewModel events. getConfig returns null here, so G registers nothing unless a
 * subclass overrides getConfig.
 */
public class NavigationFragment extends p_2 {
    public static final int DEFAULT_ID;
    /**
     * Built together with the fragment. PrefsStore is obtained through it in getPrefs(), which the
     * Logout event uses.
     */
    public final LazyValue preferencesLazy = AssetUtils.lazyOf(new PreferencesProvider(this));

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public void G(View view, Bundle bundle) {
        NullChecks.checkParameter(view, "view");
        MainViewModel config = getConfig();
        if (config != null) {
            SingleLiveEvent event = config.events;
            if (event != null) {
                u0_2 viewLifecycleOwner = n();

                final class EventCallback extends LambdaBase implements OneArgFunction {
                    public EventCallback() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        MainViewModel.Event event = (MainViewModel.Event) obj;
                        boolean isShowMessage = event instanceof MainViewModel.Event.ShowMessage;
                        String data_this = "";
                        NavigationFragment fragment = NavigationFragment.this;
                        if (isShowMessage) {
                            MainViewModel.Event.ShowMessage showMessage = (MainViewModel.Event.ShowMessage) event;
                            // Only ordinal 1 of data.resId shows the text. A null text is shown as
                            // an empty string.
                            if (EnumSwitch.ordinal(showMessage.data.resId) == 1) {
                                Context requireContext = fragment.Q();
                                String message = showMessage.data.text;
                                AssetUtils.showMessage(requireContext, message != null ? message : data_this);
                            }
                        } else if (event instanceof MainViewModel.Event.ShowResource) {
                            Context requireContext = fragment.Q();
                            Resources baseResources = fragment.Q().getResources();
                            NullChecks.checkExpression(baseResources, "requireContext().resources");
                            String string = baseResources.getString(0);
                            NullChecks.checkExpression(string, "getBaseResources().getString(event.id)");
                            AssetUtils.showMessage(requireContext, string);
                        } else if (event instanceof MainViewModel.Event.NavigationEvent) {
                            MainViewModel.Event.NavigationEvent navigationEvent = (MainViewModel.Event.NavigationEvent) event;
                            fragment.navigateTo(navigationEvent.destination, navigationEvent.args);
                        } else {
                            boolean isShowEmpty = event instanceof MainViewModel.Event.ShowEmpty;
                            OnboardingHost onboardingHost = null;
                            if (isShowEmpty) {
                                Context requireContext = fragment.Q();
                                AssetUtils.showMessage(requireContext, null);
                            } else if (NullChecks.areEqual(event, MainViewModel.Event.Logout.INSTANCE)) {
                                // Logout overwrites token and uid with apply(), which writes in
                                // the background. Then onLogout is called only if u is set and its
                                // c is an OnboardingHost; otherwise nothing more happens.
                                SharedPreferences sharedPreferences = fragment.getPrefs().mSharedPreference;
                                NullChecks.checkExpression(sharedPreferences, "mSharedPreference");
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                NullChecks.checkExpression(editor, "editor");
                                editor.putString("token", "");
                                editor.putInt("uid", 0);
                                editor.apply();
                                c0_2 fragmentManager = fragment.u;
                                v data;
                                if (fragmentManager == null) {
                                    data = null;
                                } else {
                                    data = (v) fragmentManager.c;
                                }
                                if (data instanceof OnboardingHost) {
                                    onboardingHost = (OnboardingHost) data;
                                }
                                if (onboardingHost != null) {
                                    onboardingHost.onLogout();
                                }
                            } else if (NullChecks.areEqual(event, MainViewModel.Event.HandleDeepLink.INSTANCE)) {
                                fragment.handleDeepLink();
                            }
                        }

                        return UnitValue.INSTANCE;
                    }
                }

                // The observer is wrapped in FragmentObserver with switchId 0.
                EventCallback onChanged = new EventCallback();
                event.e(viewLifecycleOwner, new FragmentObserver(0, onChanged));
            }
        }
    }

    public MainViewModel getConfig() {
        return null;
    }

    public final PrefsStore getPrefs() {
        return (PrefsStore) this.preferencesLazy.getValue();
    }

    /**
     * Skips navigation when destId is found in the graph and is the current destination. In that
     * case the current destination must be non-null. An id not found still goes to navigate.
     */
    public final void navigateIfNotCurrent(int destId) {
        NavigationController navController = AssetUtils.findNavigationController(O());
        NavigationDestination findDestination = navController.getGraph().findNode(destId, true);
        if (findDestination != null) {
            int foundId = findDestination.id;
            NavigationDestination currentDestination = navController.getCurrentDestination();
            NullChecks.checkNotNull(currentDestination);
            if (foundId == currentDestination.id) {
                return;
            }
        }

        navController.navigate(destId, null);
    }

    /**
     * Like navigateIfNotCurrent, but passes args and navigates when the current destination is
     * null instead of requiring it.
     */
    public final void navigateTo(int destId, Bundle args) {
        NavigationController navController = AssetUtils.findNavigationController(O());
        NavigationGraph graph = navController.getGraph();
        NavigationDestination findDestination = graph.findNode(destId, true);
        if (findDestination != null) {
            NavigationDestination currentDestination = navController.getCurrentDestination();
            if (currentDestination != null && findDestination.id == currentDestination.id) {
                return;
            }
        }
        navController.navigate(destId, args);
    }

    /**
     * With exactly one destination on the back stack, this may start a new task stack and finish
     * the activity. With more, it pops the current destination. With none, it does nothing.
     */
    public final void handleDeepLink() {
        NavigationController navController = AssetUtils.findNavigationController(O());
        int backStackCount = navController.getDestinationCountOnBackStack();
        int index = 0;
        if (backStackCount == 1) {
            Activity activity = navController.activity;
            Intent intent;
            BaseBundle extras;
            if (activity != null && (intent = activity.getIntent()) != null) {
                extras = intent.getExtras();
            } else {
                extras = null;
            }
            // No deep-link id array in the launching intent: go to the nearest ancestor graph
            // whose start destination is not the current branch.
            if ((extras == null ? null : extras.getIntArray("android-support-nav:controller:deepLinkIds")) == null) {
                // Walk up to the first parent whose start destination is not the child
                NavigationDestination destination = navController.getCurrentDestination();
                NullChecks.checkNotNull(destination);
                int childId;
                NavigationGraph parent;
                // Climbs while the child is its parent's start. For example, if the current
                // destination is the start of B and B is the start of the root, the loop reaches
                // the root, finds no parent and returns without navigating.
                do {
                    childId = destination.id;
                    parent = destination.parent;
                    destination = parent;
                    if (destination == null) {
                        return;
                    }
                } while (parent.startDestinationId == childId);
                Bundle deepLinkExtras = new Bundle();
                // The launching intent, plus any arguments matched from it, is added only when the
                // intent carries a data URI.
                if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                    deepLinkExtras.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                    NavigationGraph rootGraph = navController.graph;
                    NullChecks.checkNotNull(rootGraph);
                    Intent activityIntent = activity.getIntent();
                    NullChecks.checkExpression(activityIntent, "activity!!.intent");
                    NavigationDestination.DeepLinkMatch match = rootGraph.matchDeepLink(new DeepLinkRequest(activityIntent));
                    if (match != null) {
                        deepLinkExtras.putAll(match.destination.withDefaultArgs(match.matchingArgs));
                    }
                }
                DeepLinkBuilder builder = new DeepLinkBuilder(navController);
                int destinationId = destination.id;
                ArrayList destinations = builder.destinations;
                // After clear() the chosen parent is the only destination of the new stack.
                destinations.clear();
                destinations.add(new DeepLinkBuilder.DeepLinkDestination(destinationId, null));
                if (builder.graph != null) {
                    builder.verifyAllDestinations();
                }
                builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                // Starts the new task. The current activity is finished only when the controller
                // holds one.
                builder.createTaskStackBuilder().b();
                if (activity == null) {
                    return;
                }
                activity.finish();
                return;
            }
            // Started from a deep link the controller handled: rebuild the stack from the stored
            // ids, leaving out the last one.
            if (navController.deepLinkHandled) {
                NullChecks.checkNotNull(activity);
                Intent activityIntent = activity.getIntent();
                Bundle intentExtras = activityIntent.getExtras();
                NullChecks.checkNotNull(intentExtras);
                int[] deepLinkIds = intentExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                NullChecks.checkNotNull(deepLinkIds);
                int length = deepLinkIds.length;
                ArrayList ids = new ArrayList<>(length);
                for (int id : deepLinkIds) {
                    ids.add(Integer.valueOf(id));
                }
                ArrayList parcelableArrayList = intentExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                if (ids.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // The last id is the deep link's target and is taken off. For example, [root, A,
                // B] gives target B and stack [root, A]. An empty array throws
                // NoSuchElementException.
                int destinationId = ((Number) ids.remove(AssetUtils.lastIndex(ids))).intValue();
                if (parcelableArrayList != null) {
                    if (parcelableArrayList.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    // Args are trimmed the same way so they stay index-aligned with ids. The list
                    // must hold at least as many entries as the remaining ids.
                    Bundle lastArgs = (Bundle) parcelableArrayList.remove(AssetUtils.lastIndex(parcelableArrayList));
                }
                // With a single id there is no parent to rebuild, so nothing happens.
                if (!ids.isEmpty()) {
                    NavigationDestination destination = NavigationController.findDestination(navController.getGraph(), destinationId);
                    if (destination instanceof NavigationGraph) {
                        int marker = NavigationGraph.companionMarker;
                        // A graph target is compared through its start destination.
                        destinationId = NavigationGraph.Companion.findStartDestination((NavigationGraph) destination).id;
                    }
                    NavigationDestination currentDestination = navController.getCurrentDestination();
                    // The stack is rebuilt only when the target is what is currently shown;
                    // otherwise nothing happens.
                    if (currentDestination != null && destinationId == currentDestination.id) {
                        DeepLinkBuilder builder = new DeepLinkBuilder(navController);
                        Bundle deepLinkExtras = BindingUtils.bundleOf(new KeyValue<>("android-support-nav:controller:deepLinkIntent", activityIntent));
                        Bundle subArgs = intentExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                        if (subArgs != null) {
                            deepLinkExtras.putAll(subArgs);
                        }
                        builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                        for (Object o : ids) {
                            int nextIndex = index + 1;
                            // index turns negative only after more than Integer.MAX_VALUE items.
                            if (index < 0) {
                                throw new ArithmeticException("Index overflow has happened.");
                            }
                            int id = ((Number) o).intValue();
                            Bundle argsBundle = parcelableArrayList == null ? null : (Bundle) parcelableArrayList.get(index);
                            builder.destinations.add(new DeepLinkBuilder.DeepLinkDestination(id, argsBundle));
                            if (builder.graph != null) {
                                builder.verifyAllDestinations();
                            }
                            index = nextIndex;
                        }
                        builder.createTaskStackBuilder().b();
                        activity.finish();
                    }
                }
            }
        } else if (!navController.backQueue.isEmpty()) {
            NavigationDestination currentNode = navController.getCurrentDestination();
            NullChecks.checkNotNull(currentNode);
            // Listeners are told of a change only when popBackStackInternal returns true.
            if (navController.popBackStackInternal(currentNode.id, true, false)) {
                navController.dispatchOnDestinationChanged();
            }
        }
    }
}
