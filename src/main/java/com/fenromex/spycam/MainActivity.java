/*
 * Hosts the navigation screens and is opened by StartActivity. onCreate inflates activity_main
 * through data binding, sets it as content, and starts two background tasks on one
 * ActivityViewModel. It then builds the navigation graph, choosing the start destination from a
 * stored first-launch flag. The view model and the PrefsStore are resolved from Koin on first use.
 * setupNavigation, reached through OnboardingHost, reloads the graph to start at the scan screen
 * and launches a delayed rating task; it depends on onCreate having set navController.
 */
package com.fenromex.spycam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigation;

import app.databinding.MainActivityBinding;

import app.device.PrefsStore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import app.mvvm.base.LoadDataBlockContinuation;
import app.mvvm.base.MainViewModel;

import observable.ObservableValue;

import spycam.viewmodel.ActivityViewModel;
import spycam.viewmodel.DelayStartRateTask;
import viewmodel.DestinationChangeListener;
import spycam.viewmodel.InitGoogleTask;
import spycam.viewmodel.LoadUrlDataTask;
import viewmodel.StartRateAction;
import spycam.viewmodel.OnboardingHost;

public final class MainActivity extends AppCompatActivity implements OnboardingHost {
  public static final int DEFAULT_STATE = View.SYSTEM_UI_FLAG_VISIBLE;

  public MainActivityBinding binding;
  /**
   * Set to TRUE in onCreate; nothing in this class sets it back to false.
   */
  public final MutableLiveData<Boolean> permissionGranted = new MutableLiveData<>();
  public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

  /**
   * Kotlin Lazy: the first getValue resolves the instance, and later calls return that same one.
   * So every getValue in this class sees one ActivityViewModel.
   */
  public final Lazy viewModel = LazyKt.lazy(new MainViewModelProvider(this));

  public final Lazy preferences = LazyKt.lazy(new PreferencesProvider(this));

  /**
   * Assigned in onCreate from the nav host fragment. Each use checks it and throws
   * UninitializedPropertyAccessException while it is still null.
   */
  public NavController navController;

  @Override
  public final void prepareView() {
  }

  /**
   * Replaces the current graph with a newly inflated one that starts at the scan screen. It then
   * launches DelayStartRateTask with a StartRateAction bound to this activity. It must run after
   * onCreate, because navController is set only there.
   */
  @Override
  public final void setupNavigation() {
    // DEFAULT_STATE clears every system UI visibility flag.
    getWindow().getDecorView().setSystemUiVisibility(DEFAULT_STATE);
    getWindow().setStatusBarColor(getResources().getColor(R.color.f101011));

    NavController inflaterController = navController;
    if (inflaterController == null) {
      Intrinsics.throwUninitializedPropertyAccessException("navController");
      throw null;
    }

    NavInflater inflater = inflaterController.getNavInflater();
    NavGraph graph = inflater.inflate(R.xml.mobile_navigation);
    // Overrides whatever start destination the XML declares and whatever start onCreate chose from
    // the first-launch flag.
    graph.setStartDestination(R.id.navigation_scan);

    NavController graphController = navController;
    if (graphController == null) {
      Intrinsics.throwUninitializedPropertyAccessException("navController");
      throw null;
    }
    graphController.setGraph(graph, null);

    ActivityViewModel activityViewModel = (ActivityViewModel) viewModel.getValue();
    StartRateAction callback = new StartRateAction(this);

    // Runs in viewModelScope, so the task is cancelled when the view model is cleared, not when
    // the activity is recreated.
    BuildersKt.launch(ViewModelKt.getViewModelScope(activityViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayStartRateTask(callback));
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    LayoutInflater layoutInflater = getLayoutInflater();

    // Inflated with no parent and attachToParent false; setContentView below attaches the root
    // view.
    MainActivityBinding inflated = (MainActivityBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false);

    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");

    binding = inflated;
    // Lets LiveData used in the layout's expressions follow this activity's lifecycle.
    inflated.setLifecycleOwner(this);

    MainActivityBinding mainBinding = this.binding;
    if (mainBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      throw null;
    }

    mainBinding.setActivity(this);

    ViewDataBinding root = this.binding;
    if (root == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      throw null;
    }
    setContentView(root.mRoot);

    permissionGranted.setValue(Boolean.TRUE);

    Lazy viewModelProvider = this.viewModel;
    // billingViewModel and urlViewModel below are the same cached instance; each name reflects the
    // task it runs.
    ActivityViewModel billingViewModel = (ActivityViewModel) viewModelProvider.getValue();

    NoOpAction noOp = NoOpAction.instance;

    // InitGoogleTask gets NoOpAction, a callback that does nothing and returns Unit.
    BuildersKt.launch(ViewModelKt.getViewModelScope(billingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitGoogleTask(billingViewModel, this, noOp));

    ActivityViewModel urlViewModel = (ActivityViewModel) viewModelProvider.getValue();
    NoOpStringAction onResult = NoOpStringAction.instance;

    LoadUrlDataTask loadUrl = new LoadUrlDataTask(urlViewModel, onResult);

    ObservableValue registrations = new ObservableValue();
    MainViewModel.Observer.Wrapper wrapper = new MainViewModel.Observer.Wrapper(registrations);

    // Observed for this activity's lifecycle, so a recreated activity leaves no observer behind.
    urlViewModel.liveData.observe(this, wrapper);

    // LoadDataBlockContinuation wraps the task and runs it on the IO dispatcher, off the main
    // thread.
    BuildersKt.launch(ViewModelKt.getViewModelScope(urlViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadDataBlockContinuation(loadUrl));

    // Must come after setContentView, because the nav host fragment is looked up inside the
    // content view.
    NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
    this.navController = navController;

    NavInflater navInflater = navController.getNavInflater();
    NavGraph graph = navInflater.inflate(R.xml.mobile_navigation);

    PrefsStore storage = (PrefsStore) preferences.getValue();

    // A missing key counts as a first launch. A fresh install reads true and starts at the guide;
    // once "first" is stored as false, the start is the scan screen.
    boolean firstLaunch = storage.prefs.getBoolean("first", true);
    int guideFragmentId = R.id.navigation_guide;
    int scanFragmentId = R.id.navigation_scan;

    graph.setStartDestination(firstLaunch ? guideFragmentId : scanFragmentId);

    NavController graphController = this.navController;
    if (graphController == null) {
      Intrinsics.throwUninitializedPropertyAccessException("navController");
      throw null;
    }

    graphController.setGraph(graph, null);
    // setupNavigation sets the same status bar colour again when it runs.
    getWindow().setStatusBarColor(getResources().getColor(R.color.f101011));

    NavController listenerController = this.navController;
    if (listenerController == null) {
      Intrinsics.throwUninitializedPropertyAccessException("navController");
      throw null;
    }

    DestinationChangeListener listener = new DestinationChangeListener(this);
    // Adding the listener delivers the current destination to it at once, if there is one.
    listenerController.addOnDestinationChangedListener(listener);
  }
}
