/*
 * Anything that can supply a device id string on request.
 */
package device;

public interface DeviceIdSource {
    String getDeviceId();
}
