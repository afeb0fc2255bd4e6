package ads;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the protobuf-lite builder
 * of ClientInfo.
 */
public final class ClientInfoBuilder extends GeneratedMessageLite.Builder {
    public ClientInfoBuilder(Object token) {
        super(ClientInfo.getDefaultInstance());
    }
}
