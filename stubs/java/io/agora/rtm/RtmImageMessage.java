// Stand-in for the Agora RTM SDK (not served by any registry).
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
}
