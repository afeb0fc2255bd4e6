package app.coroutine;

/**
 * Stand-in for the Kotlin runtime's internal superclass of its coroutine intrinsics (not public
 * API).
 */
public abstract class SuspendBase {
}
