/*
 * Gives the AllDebrid login fragment Hilt field injection on top of BaseBindingFragment, keeping
 * its view-binding type T open. The first attach creates a wrapper around the host context,
 * records the get-context flag and injects the fragment once through the component from
 * generatedComponent. That component's manager is built lazily under a lock. After that,
 * getContext and the layout inflater use wrapper contexts bound to this fragment, and the
 * view-model factory comes from Hilt's DefaultViewModelFactories.
 */
package com.dorroro.setting.views.account.alldebrid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import base.BaseBindingFragment;

/**
 * The concrete subclass must be AllBellebexLoginFragment, because both onAttach methods cast this to
 * it. Any other subclass throws ClassCastException when attached.
 */
public abstract class AllBellebexLoginHiltFragment<T extends ViewDataBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager {

    /**
     * Filled on the first initializeComponentContext call and never replaced; it is the context
     * that getContext returns.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Recorded at the same moment as contextWrapper. If true, getContext returns the cached
     * wrapper even while the host context is null.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so that a thread taking the unlocked path in generatedComponent never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the inject call so that later attaches, or the second onAttach overload, skip
     * injection.
     */
    public boolean injected = false;

    /**
     * The second null check inside the lock stops two racing threads from each creating a manager.
     */
    @Override
    public final Object generatedComponent() {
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
    @Nullable
    public final Context getContext() {
        // No host context and the flag off give null, matching the base Fragment behaviour.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * A no-op once contextWrapper is set. Both overloads call this only after super.onAttach, so
     * the host context is available.
     */
    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The first attach performs the injection through the AllBellebexLoginInjector view of the
     * component.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((AllBellebexLoginInjector) generatedComponent()).inject((AllBellebexLoginFragment) this);
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapperContext = contextWrapper;
        // If this fragment was attached before, the activity behind the cached wrapper must be the
        // one now passed in; otherwise IllegalStateException is thrown.
        Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((AllBellebexLoginInjector) generatedComponent()).inject((AllBellebexLoginFragment) this);
        }
    }

    /**
     * The returned inflater is a clone whose context is a wrapper bound to this fragment, so views
     * it inflates can reach the fragment's component.
     */
    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
