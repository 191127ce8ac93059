package com.dorroro.detail.ui;

/** Base contract for {@link MovieDetailFragment} injector. */
public interface MovieDetailFragmentInjector {

  /** Injects member dependencies into given Fragment. */
  void inject(MovieDetailFragment fragment);
}
