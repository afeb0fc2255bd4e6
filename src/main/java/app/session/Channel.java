/*
 * A closeable contract for something that takes a session config, reports whether it is ready, and
 * can be reset.
 */
package app.session;

import app.config.SessionConfig;

import java.io.Closeable;

public interface Channel extends Closeable {
    void applyConfig(SessionConfig config, boolean enabled, boolean retry);

    boolean isReady(boolean force);

    void reset();
}
