/*
 * Shows the start screen, then hands off to MainActivity. onCreate inflates activity_start,
 * prepares its image view through ImageUtils and sets the content. It then launches StartAction in
 * the view model's scope with a callback that opens MainActivity and finishes this activity.
 */
package com.fenromex.spycam;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelKt;

import app.databinding.FrameImageBinding;

import image.ImageUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import spycam.viewmodel.ActivityViewModel;
import viewmodel.StartAction;

public final class StartActivity extends AppCompatActivity {
  public FrameImageBinding binding;

  /**
   * Resolved through StartViewModelProvider on the first getValue. This activity's ViewModelStore
   * holds its own ActivityViewModel, separate from the one in MainActivity.
   */
  public final Lazy viewModel = LazyKt.lazy(new StartViewModelProvider(this));

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    LayoutInflater inflater = getLayoutInflater();

    FrameImageBinding inflated = (FrameImageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_start, null, false);
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
    this.binding = inflated;

    inflated.setLifecycleOwner(this);

    FrameImageBinding mBinding = binding;
    if (mBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      throw null;
    }
    mBinding.bindViews();

    FrameImageBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      throw null;
    }
    ImageUtils.apply(this, binding.imageView);

    ViewDataBinding root = this.binding;
    if (root == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      throw null;
    }
    setContentView(root.mRoot);

    ActivityViewModel activityViewModel = (ActivityViewModel) viewModel.getValue();
    // A local class that captures this activity. Invoking it starts MainActivity and finishes this
    // one, so pressing Back in MainActivity does not return to this screen.
    final class OpenMainAction extends Lambda implements Function0 {

      public OpenMainAction() {
        super(0);
      }

      @Override
      public final Object invoke() {
        StartActivity activity = StartActivity.this;
        Intent intent = new Intent(activity, MainActivity.class);

        activity.startActivity(intent);
        activity.finish();
        return Unit.INSTANCE;
      }
    }

    OpenMainAction openMain = new OpenMainAction();

    // openMain runs only when StartAction invokes it; this activity only supplies it.
    BuildersKt.launch(ViewModelKt.getViewModelScope(activityViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartAction(openMain));
  }
}
