/*
 * Declares the hook that injects dependencies into an AccountPreferenaceFragment.
 */
package com.dorroro.setting.views.account;

public interface AccountPreferenceInjector {
    void inject(AccountPreferenaceFragment injectee);
}
