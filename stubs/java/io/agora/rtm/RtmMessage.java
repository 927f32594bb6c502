// Stand-in for the Agora RTM SDK (not served by any registry).
package io.agora.rtm;

public class RtmMessage {
    private byte[] rawMessage;
    private String text = "";

    public byte[] getRawMessage() {
        return rawMessage;
    }

    public void setRawMessage(byte[] rawMessage) {
        this.rawMessage = rawMessage;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
