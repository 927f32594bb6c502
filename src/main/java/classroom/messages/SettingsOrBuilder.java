/*
 * Declares no members of its own, so it only carries MessageLiteOrBuilder's contract.
 */
package classroom.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SettingsOrBuilder extends MessageLiteOrBuilder {
}
