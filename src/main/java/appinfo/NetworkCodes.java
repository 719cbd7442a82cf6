/*
 * Turns the SIM's carrier code and the active network into the integer codes declared below. Both
 * static methods read an Android system service from the given Context. Instead of throwing, each
 * falls back to an "unknown" code when the service, its data or the lookup fails.
 */
package appinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Connection and carrier codes as the info-flow API expects them.
 */
public final class NetworkCodes {

    /**
     * Results of operatorType: 0 when no SIM code could be read, 99 for any code that the switch
     * does not list.
     */
    public static final int OPERATOR_UNKNOWN = 0;
    public static final int OPERATOR_CHINA_MOBILE = 1;
    public static final int OPERATOR_CHINA_TELECOM = 2;
    public static final int OPERATOR_CHINA_UNICOM = 3;
    public static final int OPERATOR_OTHER = 99;

    /**
     * Results of connectionType: 0 also covers a disconnected network and any type other than
     * Wi-Fi, Ethernet or mobile.
     */
    public static final int CONNECTION_UNKNOWN = 0;
    public static final int CONNECTION_ETHERNET = 1;
    public static final int CONNECTION_MOBILE = 2;
    public static final int CONNECTION_WIFI = 100;

    private NetworkCodes() {
    }

    /**
     * Carrier of the SIM, from its MCC+MNC code.
     */
    public static int operatorType(Context context) {
        // Stays null when the service is missing or the lookup throws, which then yields
        // OPERATOR_UNKNOWN.
        String operator = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                operator = tm.getSimOperator();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string from getSimOperator, e.g. while no SIM is ready, is treated like null.
        if (operator == null || operator.isEmpty()) {
            return OPERATOR_UNKNOWN;
        }
        // The whole MCC+MNC string must match exactly: "46001" gives 3, while an unlisted code
        // such as "31026" gives OPERATOR_OTHER (99).
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return OPERATOR_CHINA_MOBILE;
            case "46003":
            case "46005":
            case "46011":
                return OPERATOR_CHINA_TELECOM;
            case "46001":
            case "46006":
            case "46009":
                return OPERATOR_CHINA_UNICOM;
            default:
                return OPERATOR_OTHER;
        }
    }

    /**
     * Kind of the active network connection.
     */
    public static int connectionType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing manager and the lack of an active network both lead to the unknown result
            // below.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // A network that exists but is not yet connected reports CONNECTION_UNKNOWN rather
            // than its type.
            if (info == null || !info.isConnected()) {
                return CONNECTION_UNKNOWN;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return CONNECTION_WIFI;
                case ConnectivityManager.TYPE_ETHERNET:
                    return CONNECTION_ETHERNET;
                case ConnectivityManager.TYPE_MOBILE:
                    return CONNECTION_MOBILE;
                default:
                    return CONNECTION_UNKNOWN;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return CONNECTION_UNKNOWN;
        }
    }
}
