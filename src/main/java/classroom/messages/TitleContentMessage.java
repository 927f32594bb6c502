/*
 * Holds a title and a content string as a protocol buffer lite message under field numbers 2 and
 * 3; no field 1 is used. getSerializedSize() and writeTo() emit only non-empty strings.
 * dynamicMethod() lets the library create, merge and parse instances. The builder sets the title
 * through the static setTitle().
 */
package classroom.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class TitleContentMessage extends
    com.google.protobuf.GeneratedMessageLite<
        TitleContentMessage, TitleContentMessage.TitleContentMessageBuilder> implements
    TitleContentMessageOrBuilder {
  /**
   * Both strings start as "", so the isEmpty() checks find non-null strings on a new instance.
   */
  public TitleContentMessage() {
    title = "";
    content_ = "";
  }
  public String title;
  public static void setTitle(TitleContentMessage message,
      String value) {
    // throw null raises a NullPointerException before assignment, keeping title non-null for the
    // isEmpty() checks.
    if (value == null) { throw null;}
    
    message.title = value;
  }

  /**
   * No setter exists for content_; it is filled by parsing, merging or direct assignment.
   */
  public String content_;

  // Computes the serialized size once and caches it in memoizedSerializedSize.
  @Override
  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!title.isEmpty()) {
      // Example: title "abc" gives 1 tag byte + 1 length byte + 3 = 5, and content_ adds its own
      // size the same way.
      size = 0 + CodedOutputStream.computeStringSize(2, title);
    }
    if (!content_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, content_);
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  // Writes every non-empty field under its field number.
  @Override
  public void writeTo(CodedOutputStream stream) throws IOException {
    // These checks must match getSerializedSize() so that the cached size stays correct.
    if (!title.isEmpty()) {
      stream.writeString(2, title);
    }
    if (!content_.isEmpty()) {
      stream.writeString(3, content_);
    }
  }

  /**
   * Builders start from DEFAULT_INSTANCE, so unset fields read as empty strings.
   */
  public static TitleContentMessageBuilder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static com.google.protobuf.Parser<TitleContentMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }


  public static final TitleContentMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TitleContentMessage();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * volatile, so the parser created under the class lock in dynamicMethod() is seen fully
   * constructed without locking.
   */
  public static volatile com.google.protobuf.Parser<TitleContentMessage> PARSER;

  public static final class TitleContentMessageBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          TitleContentMessage, TitleContentMessageBuilder> implements
      TitleContentMessageOrBuilder {
    // Construct using TitleContentMessage.newBuilder()
    public TitleContentMessageBuilder() {
      super(DEFAULT_INSTANCE);
    }


    public TitleContentMessageBuilder setTitle(String value) {
      // copyOnWrite() keeps an already built message from changing before setTitle() writes.
      copyOnWrite();
      TitleContentMessage.setTitle(instance, value);
      return this;
    }
  }
  // Handles the library's message operations, selected by MethodToInvoke ordinal.
  @SuppressWarnings("unchecked")
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Case numbers follow the order of the library's MethodToInvoke constants.
    switch (method.ordinal()) {
      case 0: {
        return DEFAULT_INSTANCE;
      }
      case 1: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        TitleContentMessage other = (TitleContentMessage) arg1;
        // The visitor picks each string using non-empty flags for both sides.
        title = visitor.visitString(!title.isEmpty(), title,
            !other.title.isEmpty(), other.title);
        content_ = visitor.visitString(!content_.isEmpty(), content_,
            !other.content_.isEmpty(), other.content_);
        return this;
      }
      case 2: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        boolean done = false;
        // Reads tagged fields until the end of input or an unskippable tag.
        while (!done) {
          try {
            // Tags 18 and 26 are fields 2 and 3 (2 << 3 | 2 and 3 << 3 | 2); a later occurrence
            // overwrites an earlier one.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 18: {
                String s = input.readStringRequireUtf8();

                title = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                content_ = s;
                break;
              }
              default: {
                // skipField() returns false only for an end-group tag, which ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Errors carry this partly filled message inside a RuntimeException.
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
        // Double-checked locking creates one shared parser even when threads race.
        if (PARSER == null) {    synchronized (TitleContentMessage.class) {
              if (PARSER == null) {
                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<TitleContentMessage>(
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
