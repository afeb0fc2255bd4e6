/*
 * Single boolean check reporting whether something is currently available.
 */
package download.cache;

public interface Availability {

    boolean isAvailable();
}
