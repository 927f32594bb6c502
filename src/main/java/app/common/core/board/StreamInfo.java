/*
 * Pairs a user id with an on/off flag for that user's stream.
 */
package app.common.core.board;

public class StreamInfo {
    public String userId;
    public boolean enabled;

    public StreamInfo(String userId, boolean enabled) {
        this.userId = userId;
        this.enabled = enabled;
    }
}
