/*
 * Declares an abstract subclass of v_2 that adds no members.
 */
package di;

public abstract class w_2 extends v_2 {
}
