package ads;

public final class ClientInfo extends ProtoMessageBase implements ProtoMessageOrBuilder {
  public static final int STATUS_FIELD_NUMBER = 5;
  public static final int TITLE_FIELD_NUMBER = 6;
  public static final int VERSION_FIELD_NUMBER = 7;
  public static final int DETAILS_FIELD_NUMBER = 8;
  private static final ClientInfo DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  private int flags;
  private int status;
  private AdapterSettings details;
  private String title_ = "";
  private String version_ = "";

  static {
    ClientInfo defaultInstance = new ClientInfo();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessageBase.registerDefaultInstance(ClientInfo.class, defaultInstance);
  }

  public ClientInfo() {
  }

  public static ClientInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objArr = {"", "", ClientState.internalVerifier(), "", "", ""};
        return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
      case 3:
        return new ClientInfo();
      case 4:
        return new ClientInfoBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Lazily creates the shared parser with double-checked locking.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ClientInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ParserImpl(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
