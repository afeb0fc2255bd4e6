/*
 * Empty abstract base class that declares no fields or methods.
 */
package ads;

public abstract class AbstractHelper {
}
