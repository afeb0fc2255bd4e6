package app.config;

/**
 * The settings a session Channel applies.
 */
public class SessionConfig {
}
