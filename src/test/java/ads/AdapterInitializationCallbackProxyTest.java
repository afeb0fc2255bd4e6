/*
 * Checks that AdapterInitializationCallbackProxy turns each callback into one binder transaction
 * under the callback descriptor and honours the reply's exception status. Remote is a local
 * Binder: it records the last transaction code and optional string argument, then writes into the
 * reply either no exception or the one it was given.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterInitializationCallbackProxyTest {
    private static final String DESCRIPTOR =
            "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback";

    /** The remote side: records each call and answers with the given exception, if any. */
    static class Remote extends Binder {
        int code;
        String payload;
        RuntimeException answer;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            // If the proxy writes any other interface token, enforceInterface throws and the test
            // fails.
            data.enforceInterface(DESCRIPTOR);
            // A call with no argument leaves nothing after the token, so dataAvail is 0 and
            // payload is null; onInitializationComplete must send nothing more.
            payload = data.dataAvail() > 0 ? data.readString() : null;
            if (answer != null) reply.writeException(answer);
            else reply.writeNoException();
            return true;
        }
    }

    @Test
    public void sendsEachCallWithItsCodeAndPayload() {
        Remote remote = new Remote();
        AdapterInitializationCallbackProxy proxy = new AdapterInitializationCallbackProxy(remote);

        proxy.onInitializationComplete();
        assertEquals(2, remote.code);
        assertNull(remote.payload);

        proxy.onInitializationFailed("no adapter");
        assertEquals(3, remote.code);
        assertEquals("no adapter", remote.payload);

        // With answer set, the reply carries that exception, and the proxy must rethrow it with
        // its message intact.
        remote.answer = new IllegalStateException("refused");
        assertEquals("refused",
                assertThrows(IllegalStateException.class, proxy::onInitializationComplete).getMessage());
    }
}
