/*
 * Numbers the binding variables from 1 in name order, with 0 reserved for _all.
 */
package com.dorroro.setting;

/**
 * Ids of this module's binding variables, as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int playData = 2;

  public static final int players = 3;

  public static final int providerInfo = 4;
}
