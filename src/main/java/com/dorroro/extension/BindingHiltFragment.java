/*
 * Base for data-binding fragments injected through Hilt. It lazily creates a
 * FragmentComponentManager, wraps the host context together with this fragment for both getContext
 * and the layout inflater, and routes default ViewModel creation through Hilt's
 * DefaultViewModelFactories. On the first attach through either onAttach overload, it builds the
 * wrapper, casts the component to ExtensionInjector and calls inject. The wrapper, its flag and
 * the injected flag are each set once per instance and shared by all these methods.
 */
package com.dorroro.extension;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import base.BaseBindingFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BindingHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read from the host context only when the wrapper is built, so it stays false until the first
     * attach.
     */
    public boolean disableGetContextFix;
    /**
     * Shared by both onAttach overloads and set before injecting, so injection runs at most once
     * per instance even if attach repeats or inject throws.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless disableGetContextFix was set when the wrapper was
        // built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, so a later attach keeps the first host;
        // onAttach(Activity) checks that this host still matches.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context that wraps the inflater together with this
        // fragment, not the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // The wrapper was read before initializeComponentContext, so the first attach sees null
        // and passes; a reattach must be to the same activity, because the kept wrapper still
        // points at the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ExtensionInjector injector = (ExtensionInjector) generatedComponent();
            // fails fast if this fragment is not the ExtensionFragment being injected
            ExtensionFragment fragment = (ExtensionFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No activity check here; whichever overload runs first performs the injection.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ExtensionInjector injector = (ExtensionInjector) generatedComponent();
            // fails fast if this fragment is not the ExtensionFragment being injected
            ExtensionFragment fragment = (ExtensionFragment) this;
            injector.inject();
        }
    }
}
