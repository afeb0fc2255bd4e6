package ads;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Google Mobile Ads SDK internals (the SDK is not served): the base of its
 * protobuf-lite messages whose fields the first commit does not name, each a message with no
 * fields.
 */
public abstract class EmptyMessage extends GeneratedMessageLite {
    private static final Map<Class<?>, EmptyMessage> DEFAULTS = new ConcurrentHashMap<>();

    static <M extends EmptyMessage> M registerDefault(M defaultInstance) {
        registerDefaultInstance((Class) defaultInstance.getClass(), defaultInstance);
        DEFAULTS.put(defaultInstance.getClass(), defaultInstance);
        return defaultInstance;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        EmptyMessage defaultInstance = DEFAULTS.get(getClass());
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance, "\u0000\u0000", null);
            case NEW_MUTABLE_INSTANCE:
                try {
                    return getClass().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case NEW_BUILDER:
                return new Builder(defaultInstance) { };
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                return new DefaultInstanceBasedParser(defaultInstance);
            default:
                return null;
        }
    }
}
