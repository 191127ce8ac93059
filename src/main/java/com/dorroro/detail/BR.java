/*
 * Fixed integer ids that data-binding layouts and code use to name a binding variable, such as
 * BR.entity in the episode list's adapter.
 */
package com.dorroro.detail;

/**
 * Ids of this module's binding variables, as DataBinderMapperImpl.BrIdMap names them.
 */
public class BR {
  /**
   * _all (0) is the id data binding uses to mean every variable at once.
   */
  public static final int _all = 0;

  public static final int creditData = 1;

  public static final int data = 2;

  public static final int entity = 3;

  public static final int logo = 4;

  public static final int menuData = 5;

  public static final int movieEntity = 6;

  public static final int personData = 7;

  public static final int playData = 8;

  public static final int players = 9;

  public static final int providerInfo = 10;

  public static final int providers = 11;

  public static final int showData = 12;

  public static final int showEntity = 13;

  public static final int video = 14;
}
