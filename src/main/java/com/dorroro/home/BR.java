/*
 * Binding variable ids for this module's layouts. Each layout variable is set through its number
 * here, so renumbering one changes which variable a layout receives. _all, zero, stands for every
 * variable of a binding at once.
 */
package com.dorroro.home;

/**
 * Ids of this module's binding variables, as DataBinderMapperImpl.BrIdMap names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int category = 1;

  public static final int creditData = 2;

  public static final int data = 3;

  public static final int entity = 4;

  public static final int logo = 5;

  public static final int menuData = 6;

  public static final int movieEntity = 7;

  public static final int personData = 8;

  public static final int playData = 9;

  public static final int players = 10;

  public static final int providerInfo = 11;

  public static final int providers = 12;

  public static final int showData = 13;

  public static final int showEntity = 14;

  public static final int video = 15;

  public static final int sortData = 16;
}
