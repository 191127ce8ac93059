package com.dorroro.appupdate;

/**
 * Injection hook: BaseHiltFragment calls inject() on its generated component.
 */
public interface AppUpdateInjector {
  void inject();
}
