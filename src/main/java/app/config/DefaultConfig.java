/*
 * Collects default settings for the download stack as public static constants, built once when the
 * class loads, each with a static getter that returns that same value. The downloader and logger
 * objects are therefore shared: every caller of a getter receives the same instance. The class is
 * abstract and has only static members, so it is used without creating an instance.
 */
package app.config;

import com.tonyodev.fetch2.EnqueueAction;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchFileServerDownloader;
import com.tonyodev.fetch2.HttpUrlConnectionDownloader;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.PrioritySort;
import com.tonyodev.fetch2.Status;

import download.cache.Cache;
import download.cache.Logger;
import download.cache.FetchLogger;
import download.cache.FileServerDownloader;

public abstract class DefaultConfig {

  public static final NetworkType defaultLevel = NetworkType.ALL;
  public static final NetworkType defaultGlobal = NetworkType.GLOBAL_OFF;
  public static final Priority defaultMode = Priority.NORMAL;
  public static final Error defaultCategory = Error.NONE;
  public static final Status defaultPolicy = Status.NONE;
  public static final PrioritySort defaultOrder = PrioritySort.ASC;
  public static final EnqueueAction defaultUpdate = EnqueueAction.UPDATE_ACCORDINGLY;
  /**
   * An HttpUrlConnectionDownloader stored under the Cache type, so callers of getDefaultConfig see
   * it only as a Cache.
   */
  public static final Cache defaultConfig = new HttpUrlConnectionDownloader(null, null, 3, null);
  public static final FileServerDownloader defaultStrategy = new FetchFileServerDownloader(null, 1, null);
  /**
   * One shared logger, built with false and the tag string "fetch2".
   */
  public static final Logger defaultFetch = new FetchLogger(false, "fetch2");

  public static final Cache getDefaultConfig() {
    return defaultConfig;
  }

  public static final EnqueueAction getDefaultUpdate() {
    return defaultUpdate;
  }

  public static final FileServerDownloader getDefaultStrategy() {
    return defaultStrategy;
  }

  public static final NetworkType getDefaultGlobal() {
    return defaultGlobal;
  }

  public static final Logger getDefaultFetch() {
    return defaultFetch;
  }

  public static final NetworkType getDefaultLevel() {
    return defaultLevel;
  }

  public static final Error getDefaultCategory() {
    return defaultCategory;
  }

  public static final Priority getDefaultMode() {
    return defaultMode;
  }

  public static final PrioritySort getDefaultOrder() {
    return defaultOrder;
  }

  public static final Status getDefaultPolicy() {
    return defaultPolicy;
  }
}
