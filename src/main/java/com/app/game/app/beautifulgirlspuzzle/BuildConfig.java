package com.app.game.app.beautifulgirlspuzzle;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
