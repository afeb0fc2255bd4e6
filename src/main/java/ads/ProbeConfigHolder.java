/*
 * Holds a publicly assignable Clock that the constructor leaves null.
 */
package ads;

public final class ProbeConfigHolder implements ConfigHolder {
    public Clock config;

    public ProbeConfigHolder(ProbeConfigToken token) {
    }
}
