package com.dorroro.setting.views.account.alldebrid;

public interface AllBellebexPreferenceInjector {
    /**
     * Receives the field injection for AllBellebexPreferenceFragment during onAttach.
     */
    void inject(AllBellebexPreferenceFragment injectee);
}
