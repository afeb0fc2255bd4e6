/*
 * Logging contract with an on/off switch plus info, warning and error levels.
 */
package download.cache;

public interface Logger {

    void setEnabled(boolean enabled);

    void logInfo(String message);

    void logWarning(String message, Throwable throwable);

    void logError(String message, Throwable throwable);

}
