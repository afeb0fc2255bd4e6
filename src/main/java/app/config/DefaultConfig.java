package app.config;

import cg.b_2;
import cg.c_2;
import cg.g_2;
import cg.k_2;
import cg.l_2;
import cg.m_2;
import cg.n_2;
import cg.q_2;

import download.cache.Cache;
import download.cache.Logger;
import download.cache.i_2;
import download.cache.j_2;

/**
 * The class is abstract and has only static members, so it is never instantiated. Each getter
 * returns the same static instance on every call, so all callers share one object rather than a
 * copy.
 */
public abstract class DefaultConfig {

  public static final l_2 defaultLevel = l_2.ALL;
  public static final l_2 defaultGlobal = l_2.GLOBAL_OFF;
  public static final m_2 defaultMode = m_2.NORMAL;
  public static final c_2 defaultCategory = c_2.NONE;
  public static final q_2 defaultPolicy = q_2.NONE;
  public static final n_2 defaultOrder = n_2.ASC;
  public static final b_2 defaultUpdate = b_2.UPDATE_ACCORDINGLY;
  /**
   * This is built once when the class is initialized, and none of these fields is ever reassigned.
   */
  public static final Cache defaultConfig = new k_2(null, null, 3, null);
  public static final j_2 defaultStrategy = new g_2(null, 1, null);
  public static final Logger defaultFetch = new i_2(false, "fetch2");

  public static final Cache getDefaultConfig() {
    return defaultConfig;
  }

  public static final b_2 getDefaultUpdate() {
    return defaultUpdate;
  }

  public static final j_2 getDefaultStrategy() {
    return defaultStrategy;
  }

  public static final l_2 getDefaultGlobal() {
    return defaultGlobal;
  }

  public static final Logger getDefaultFetch() {
    return defaultFetch;
  }

  public static final l_2 getDefaultLevel() {
    return defaultLevel;
  }

  public static final c_2 getDefaultCategory() {
    return defaultCategory;
  }

  public static final m_2 getDefaultMode() {
    return defaultMode;
  }

  public static final n_2 getDefaultOrder() {
    return defaultOrder;
  }

  public static final q_2 getDefaultPolicy() {
    return defaultPolicy;
  }
}
