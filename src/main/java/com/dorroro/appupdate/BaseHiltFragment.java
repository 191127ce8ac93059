/*
 * Gives a data-binding fragment its Hilt component and injects it once when the fragment attaches.
 * Attaching builds a context wrapper that getContext and the layout inflater then return, so views
 * and lookups see the component. The component manager is created lazily under a lock and shared
 * by every call to generatedComponent. Both onAttach overloads use the injected flag, so inject
 * runs only on the first attach.
 */
package com.dorroro.appupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Created once by initializeComponentContext and returned by getContext from then on.
   */
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  /**
   * volatile so that the unlocked null check in generatedComponent sees a manager that another
   * thread has fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads so inject() runs once even if both are called.
   */
  public boolean injected = false;

  public boolean disableGetContextFix = false;

  @Override
  public final Context getContext() {
    // Returns null before attach unless a wrapper was already built under a context flagged by
    // FragmentGetContextFix.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater wraps the context so that views inflated for this fragment can reach the
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is not null when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      AppUpdateInjector injector = (AppUpdateInjector) generatedComponent();
      // The cast fails at runtime if a subclass other than AppUpdateFragment reaches this point.
      AppUpdateFragment fragment = (AppUpdateFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must come from the same activity the wrapper was built for; otherwise
    // checkState throws.
    Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      AppUpdateInjector injector = (AppUpdateInjector) generatedComponent();
      AppUpdateFragment fragment = (AppUpdateFragment) this;
      injector.inject();
    }
  }

  public final void initializeComponentContext() {
    // Built once. disableGetContextFix records the flag of the first attached context only.
    if (componentContextWrapper == null) {
      Context context = super.getContext();
      componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Lazily creates the component manager and returns its generated component.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the first check skips the lock once a manager exists, and the second
    // check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models can be built through the component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
