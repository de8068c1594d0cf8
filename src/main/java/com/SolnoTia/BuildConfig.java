package com.SolnoTia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
