package classroom.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Protocol buffer message with a title in field 2 and content in field 3. Field 1 is never used.
 */
public final class TitleContentMessage extends
    com.google.protobuf.GeneratedMessageLite<
        TitleContentMessage, TitleContentMessage.TitleContentMessageBuilder> implements
    TitleContentMessageOrBuilder {
  /**
   * Both fields start empty so that isEmpty in the size and write code never sees null.
   */
  public TitleContentMessage() {
    title_ = "";
    content_ = "";
  }
  public String title_;
  public static void setTitle(TitleContentMessage message,
      String value) {
    // A null title is rejected before the field changes.
    if (value == null) { throw null;}
    
    message.title_ = value;
  }

  public String content_;

  // Computes the serialized size once and caches it in c.
  @Override
  public int c() {
    int size = this.c;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!title_.isEmpty()) {
      // Empty strings add no bytes, so an empty message has size 0.
      size = 0 + CodedOutputStream.b(2, title_);
    }
    if (!content_.isEmpty()) {
      size += CodedOutputStream.b(3, content_);
    }
    this.c = size;
    return size;
  }

  // Writes every non-empty field under its field number.
  @Override
  public void a(CodedOutputStream stream) throws CodedOutputStream.OutOfSpaceException {
    // These checks must match c() so that the cached size stays correct.
    if (!title_.isEmpty()) {
      stream.a(2, title_);
    }
    if (!content_.isEmpty()) {
      stream.a(3, content_);
    }
  }

  public static TitleContentMessageBuilder newBuilder() {
    return DEFAULT_INSTANCE.b();
  }

  public static f.o.d.o<TitleContentMessage> parser() {
    return DEFAULT_INSTANCE.f();
  }


  public static final TitleContentMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TitleContentMessage();
    DEFAULT_INSTANCE.h();
  }

  public static volatile f.o.d.o<TitleContentMessage> PARSER;

  public static final class TitleContentMessageBuilder extends
      com.google.protobuf.GeneratedMessageLite.b_2<
          TitleContentMessage, TitleContentMessageBuilder> implements
      TitleContentMessageOrBuilder {
    // Construct using TitleContentMessage.newBuilder()
    public TitleContentMessageBuilder() {
      super(DEFAULT_INSTANCE);
    }


    public TitleContentMessageBuilder setTitle(String value) {
      // Copies the shared message before the first change.
      j();
      TitleContentMessage.setTitle(b, value);
      return this;
    }
  }
  // Handles the library's message operations, selected by MethodToInvoke ordinal.
  @SuppressWarnings("unchecked")
  @Override
  public final Object a(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        GeneratedMessageLite.j_2 visitor = (GeneratedMessageLite.j_2) arg0;
        TitleContentMessage other = (TitleContentMessage) arg1;
        // The other title or content replaces this one only when it is not empty.
        title_ = visitor.a(!title_.isEmpty(), title_,
            !other.title_.isEmpty(), other.title_);
        content_ = visitor.a(!content_.isEmpty(), content_,
            !other.content_.isEmpty(), other.content_);
        return this;
      }
      case 2: {
        f.o.d.e_2 input = (f.o.d.e_2) arg0;
        f.o.d.g_2 extensionRegistry =
            (f.o.d.g_2) arg1;
        boolean done = false;
        // Reads tagged fields until the end of input or an unskippable tag.
        while (!done) {
          try {
            int tag = input.j();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 18 is field 2 and 26 is field 3, both length-delimited strings.
              case 18: {
                String s = input.i();

                title_ = s;
                break;
              }
              case 26: {
                String s = input.i();

                content_ = s;
                break;
              }
              default: {
                // Unknown tags are skipped. If skipping returns false, parsing of this message
                // stops.
                if (!input.e(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }
      case 3: {
        return null;
      }
      case 4: {
        return new TitleContentMessage();
      }
      case 5: {
        return new TitleContentMessageBuilder();
      }
      case 6: {
        break;
      }
      case 7: {
        // The parser is created once, behind a lock, for the volatile PARSER field.
        if (PARSER == null) {    synchronized (TitleContentMessage.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.c_2<TitleContentMessage>(
                    DEFAULT_INSTANCE);
              }
            }
          }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
    return DEFAULT_INSTANCE;
  }


}
