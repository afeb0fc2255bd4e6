/*
 * Declares an abstract subclass of h_2 that adds no members.
 */
package di;

public abstract class i_2 extends h_2 {
}
