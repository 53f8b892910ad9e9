package com.seltetor.cheetahdirectoryandroidlib;

/**
 * Data-binding variable ids, in the order the DataBinderMapperImpls' InnerBrLookup tables name them.
 */
public class BR {
  public static final int _all = 0;

  public static final int eventCallback = 1;

  public static final int item = 2;

  public static final int viewModel = 3;

  public static final int viewmodel = 4;
}
