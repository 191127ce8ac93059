package com.dorroro.detail.ui;

/** Base contract for {@link CreditDetailFragment} injector. */
public interface CreditDetailFragmentInjector {

  /** Injects member dependencies. */
  void inject();
}
