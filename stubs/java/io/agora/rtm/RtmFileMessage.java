// Stand-in for the Agora RTM SDK (not served by any registry).
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
}
