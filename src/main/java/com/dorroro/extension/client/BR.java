/*
 * Fixed binding variable ids; _all, zero, notifies every variable of a binding at once.
 */
package com.dorroro.extension.client;

/**
 * Ids of this module's binding variables, as DataBinderMapperImpl.BrIdMap names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int providerInfo = 2;
}
