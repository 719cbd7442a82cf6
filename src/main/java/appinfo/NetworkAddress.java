/*
 * Finds an IPv4 address of this device by walking the system's network interfaces and returns it
 * as text, or an empty string when there is none.
 */
package appinfo;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network address of this device.
 */
public final class NetworkAddress {

    private NetworkAddress() {
    }

    /**
     * The first IPv4 address of an active, non-loopback interface, or "" when there is none.
     */
    public static String ipv4(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces that are down or loopback are skipped before their addresses are
                // read.
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are passed over, and the first IPv4 address found is
                    // returned.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is printed and ends the scan with the empty result.
            e.printStackTrace();
        }
        return "";
    }
}
