package ads;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class InitConfig extends GeneratedMessageLite
implements MessageLiteOrBuilder {
    private static final InitConfig DEFAULT_INSTANCE;
    private int flags;
    private String name = "";
    private InitOptions options;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new InitConfig();
        GeneratedMessageLite.registerDefaultInstance(InitConfig.class, DEFAULT_INSTANCE);
    }

    public static InitConfigBuilder newBuilder() {
        return (InitConfigBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static InitConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static InitConfig getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static InitConfig parseFrom(CodedInputStream protoInputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (InitConfig)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, protoInputStream, extensionRegistry);
    }

    public static void setName(InitConfig initConfig, String name) {
        name.getClass();
        initConfig.name = name;
    }

    public static void setOptions(InitConfig initConfig, InitOptions initOptions) {
        initOptions.getClass();
        initConfig.options = initOptions;
        initConfig.flags |= 1;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Field 1: name (string); field 2: options (message, presence bit 0 of flags).
                Object[] objects = {"flags", "name", "options"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000", objects);
            }
            case 3: {
                return new InitConfig();
            }
            case 4: {
                return new InitConfigBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6:
        }
        // Lazily created parser, guarded by double-checked locking.
        Parser parser2 = PARSER;
        if (parser2 == null) {
            synchronized (InitConfig.class) {
                parser2 = PARSER;
                if (parser2 == null) {
                    PARSER = parser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
            }
        }
        return parser2;
    }

    public final InitOptions getOptions() {
        InitOptions initOptions = this.options;
        return initOptions == null ? InitOptions.getDefaultInstance() : initOptions;
    }

    public final String getName() {
        return this.name;
    }
}
