package di;

/**
 * Stand-in for an internal superclass of the Kotlin runtime's generated file classes (not public
 * API).
 */
public abstract class h_2 {
}
