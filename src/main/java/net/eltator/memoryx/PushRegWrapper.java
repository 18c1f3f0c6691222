/*
 * Holds static push state: the messaging service sets the received time and flag, and these
 * getters expose them.
 */
package net.eltator.memoryx;

public class PushRegWrapper {

    private static final String TAG = "RummyX::PushRegWrappper";

    public static String registrationId = "";

    public static String RegID()
    {
        return registrationId;
    }

    /**
     * Reports true at most once per set flag by clearing it; the read and the reset are separate
     * steps, not one atomic step.
     */
    public static boolean getMessageReceived() {
        if (messageReceived) {
            messageReceived = false;
            return true;
        }
        return false;
    }

    public static String getMessageReceivedTime() {
        return messageReceivedTime;
    }

    public static boolean getRegIdSet() {
        return regIdSet;
    }

    public static volatile boolean messageReceived = false;
    public static volatile String messageReceivedTime = "";
    public static boolean regIdSet = true;
}
