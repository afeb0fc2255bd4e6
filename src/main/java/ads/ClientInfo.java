package ads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ClientInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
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
    GeneratedMessageLite.registerDefaultInstance(ClientInfo.class, defaultInstance);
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
        // Fields 5 to 8 with presence bits 0 to 3: status (closed enum), title, version, details.
        Object[] objArr = {"flags", "status", ClientState.internalVerifier(), "title_", "version_", "details"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
            "\u0001\u0004\u0000\u0001\u0005\u0008\u0004\u0000\u0000\u0000"
                + "\u0005\u180c\u0000\u0006\u1008\u0001\u0007\u1008\u0002\u0008\u1009\u0003", objArr);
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
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
