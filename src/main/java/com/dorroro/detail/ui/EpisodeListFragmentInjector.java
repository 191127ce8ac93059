package com.dorroro.detail.ui;

/** Base contract for {@link EpisodeListFragment} injector. */
public interface EpisodeListFragmentInjector {

  /** Injects member dependencies. */
  void inject();
}
