/*
 * Constant ids naming bindable variables; _all is 0, the id data binding uses for every property
 * at once, and the rest run from 1 to 11.
 */
package com.peldavik.kiwari;

/**
 * Variable ids for the data-binding classes of this package, the same table as
 * DataBinderMapperImpl.InnerBrLookup: ids 0 to 11.
 */
public class BR {
  public static final int _all = 0;
  public static final int ready = 1;
  public static final int fileName = 2;
  public static final int fragment = 3;
  public static final int c = 4;
  public static final int sender = 5;
  public static final int response = 6;
  public static final int progress = 7;
  public static final int allowSFT = 8;
  public static final int state = 9;
  public static final int locked = 10;
  public static final int accept = 11;
}
