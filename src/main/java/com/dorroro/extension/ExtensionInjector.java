/*
 * Injection hook that BindingHiltFragment casts its component to and calls once.
 */
package com.dorroro.extension;

public interface ExtensionInjector {

    void inject();


}
