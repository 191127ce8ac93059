package com.dorroro.setting.views.account.alldebrid;

public interface AllBellebexLoginInjector {
    /**
     * Receives the field injection for AllBellebexLoginFragment during onAttach.
     */
    void inject(AllBellebexLoginFragment injectee);
}
