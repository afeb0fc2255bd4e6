/*
 * Gives static access to the COROUTINE_SUSPENDED constant of SuspendState.
 */
package app.coroutine;

public abstract class CoroutineIntrinsics extends SuspendBase {
    public static final Object suspendedMarker(){
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
