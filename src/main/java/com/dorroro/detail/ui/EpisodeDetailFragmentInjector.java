package com.dorroro.detail.ui;

/** Base contract for {@link EpisodeDetailFragment} injector. */
public interface EpisodeDetailFragmentInjector {

  /** Injects member dependencies. */
  void inject();
}
