/*
 * Gives a data-binding fragment its dependencies through Hilt's FragmentComponentManager. On
 * attach it wraps the base context once, builds the component lazily and runs the injector a
 * single time. After that, getContext and the layout inflater hand out that wrapper. The wrapper,
 * manager and injected flag are per-instance state that all methods share, and getContext returns
 * null until an attach has run.
 */
package com.dorroro.detail.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseBindingFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class CreditDetailFragmentBase<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Null until initializeComponentContext first runs, then kept for the life of the instance, even
   * across a later attach.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
   * has fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so the block shared by both onAttach overloads injects at most
   * once per instance.
   */
  public boolean injected = false;

  /**
   * Stays false until the wrapper is built. While it is false, getContext answers null whenever
   * the base context is null instead of handing back the kept wrapper.
   */
  public boolean disableGetContextFix;

  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking: if two threads both see null, they enter one at a time, only the
      // first creates the manager, and the second finds it set on the inner check.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before the first attach the flag is false and the base context is null, so this returns
    // null. After attach it returns the wrapper. After detach it returns null again unless the
    // flag was read as true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    // super runs first so that super.getContext() is non-null when the wrapper is built on the
    // next line.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The component must implement the injector interface, or this cast throws
      // ClassCastException.
      CreditDetailFragmentInjector injector = ((CreditDetailFragmentInjector) generatedComponent());
      CreditDetailFragment _this = (CreditDetailFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper of its own context, so views inflated for this fragment
    // resolve against its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on a first attach, where the wrapper is still null. It fails with the message when a
    // kept wrapper belongs to one activity and the fragment is attached to another.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      CreditDetailFragmentInjector injector = ((CreditDetailFragmentInjector) generatedComponent());
      CreditDetailFragment _this = (CreditDetailFragment) this;
      injector.inject();
    }
  }
}
