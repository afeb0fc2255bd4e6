package ads;

public final class InitConfig extends ProtoMessageBase
implements ProtoMessageOrBuilder {
    private static final InitConfig DEFAULT_INSTANCE;
    private int flags;
    private String name = "";
    private InitOptions options;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new InitConfig();
        ProtoMessageBase.registerDefaultInstance(InitConfig.class, DEFAULT_INSTANCE);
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

    public static InitConfig parseFrom(ProtoInputStream protoInputStream, ExtensionRegistry extensionRegistry)
            throws InvalidProtocolException {
        return (InitConfig)ProtoMessageBase.parseFrom(DEFAULT_INSTANCE, protoInputStream, extensionRegistry);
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
    public final Object dynamicMethod(MethodToInvoke parser, Object embedded, Object descriptor) {
        switch (parser.ordinal()) {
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
                Object[] objects = {"", "", ""};
                return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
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
                    PARSER = parser2 = new DefaultInstanceParser(DEFAULT_INSTANCE);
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
