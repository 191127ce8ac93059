package com.dorroro.detail.ui;

/** Base contract for {@link ShowDetailFragment} injector. */
public interface ShowDetailFragmentInjector {

  /** Injects member dependencies into given Fragment. */
  void inject(ShowDetailFragment fragment);
}
