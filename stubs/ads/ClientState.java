package ads;

import com.google.protobuf.Internal;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the status enum of
 * ClientInfo, whose values the first commit does not name.
 */
public enum ClientState {
    ;

    public static Internal.EnumVerifier internalVerifier() {
        return number -> number >= 0 && number < values().length;
    }
}
