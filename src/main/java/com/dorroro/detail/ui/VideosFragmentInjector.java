package com.dorroro.detail.ui;

/** Base contract for {@link VideosFragment} injector. */
public interface VideosFragmentInjector {

  /** Injects member dependencies. */
  void inject();
}
