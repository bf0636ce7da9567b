/*
 * Holds a configured device id and returns it unchanged.
 */
package crash;

public class DeviceParams {
    public String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
