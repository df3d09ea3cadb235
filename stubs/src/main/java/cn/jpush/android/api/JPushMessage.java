// Stand-in for the JPush SDK (service not reachable here): only the members this app calls.
package cn.jpush.android.api;

/**
 * The result of an alias operation, as a push receiver is given it.
 */
public class JPushMessage {

    private int sequence;
    private int errorCode;
    private String alias;

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }
}
