/*
 * Wraps the Android Wi-Fi and connectivity services in helpers for classifying, saving, removing
 * and joining access points, and for checking network state. getScanResultSecurity reduces a scan
 * result to one of the four security constants. isApRequirePassword and setupWifiConfig then
 * branch on that result by reference, which works because the shared constant objects themselves
 * are returned. setupWifiConfig either updates and reconnects a saved network with the same SSID
 * or adds a new one and returns its id, which connectToWifi can later enable. The instance method
 * forceMobileConnectionForAddress brings up the high-priority mobile link and routes one resolved
 * host over it, using extractAddressFromUrl and lookupHost.
 */
package com.alrono.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public class NetUtil {
    /**
     * These equal ConnectivityManager.TYPE_MOBILE (0) and TYPE_WIFI (1), so either can be passed
     * as connType to isConnected(Context, int).
     */
    public static final int CON_TYPE_MOBILE = 0;
    public static final int CON_TYPE_WIFI = 1;
    /**
     * OPEN is returned when none of the other three markers occurs anywhere in the capabilities
     * string.
     */
    public static final String OPEN = "Open";
    public static final String WEP = "WEP";
    public static final String PSK = "PSK";
    public static final String EAP = "EAP";

    public static String getScanResultSecurity(ScanResult scanResult) {
        final String cap = scanResult.capabilities;
        final String[] securityModes = { WEP, PSK, EAP };
        // Scanning from the end of the array gives EAP precedence over PSK and PSK over WEP, so
        // "[WPA-EAP][WPA2-PSK]" yields EAP; matching is by substring, so a marker inside a longer
        // token still counts.
        for (int i = securityModes.length - 1; i >= 0; i--) {
            if (cap.contains(securityModes[i])) {
                return securityModes[i];
            }
        }
        return OPEN;
    }

    public static boolean isWifiApConfigured(Context self, ScanResult scanResult) {
        WifiManager wifiManager = (WifiManager) self.getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        boolean configured = false;

        for (int i = 0; i < configs.size(); ++i) {
            WifiConfiguration wf = configs.get(i);
            // Saved SSIDs may carry surrounding double quotes (setupWifiConfig adds them), so
            // quotes are stripped on both sides before comparing; the loop stops at the first
            // match.
            if (wf.SSID.replace("\"", "").equals(scanResult.SSID.replace("\"", ""))) {
                configured = true;
                break;
            }
        }

        return configured;
    }

    /**
     * Uses the same quote-insensitive match as isWifiApConfigured but takes an SSID string,
     * returning the first matching saved configuration or null when none matches.
     */
    public static WifiConfiguration getWifiApWifiConfiguration(Context self, String targetSSID) {
        WifiManager wifiManager = (WifiManager) self.getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        for (int i = 0; i < configs.size(); ++i) 
        {
            WifiConfiguration wifiConfiguration = configs.get(i);
            if (wifiConfiguration.SSID.replaceAll("\"", "").equals(targetSSID.replaceAll("\"", ""))) 
            {
            	return wifiConfiguration;
            }
        }
        return null;
    }    
    
    public static boolean isApRequirePassword(Context self, ScanResult scanResult) {
        String type = getScanResultSecurity(scanResult);
        boolean needPass = true;
        // Comparing with == is correct because getScanResultSecurity returns one of the shared
        // constants and never a new string; only OPEN leaves needPass false.
        if (type == PSK) {
            Log.e("NetUtil", "WIFI SEC=PSK");
        } else if (type == WEP) {
            Log.e("NetUtil", "WIFI SEC=WEP");
        } else if (type == EAP) {
            Log.e("NetUtil", "WIFI SEC=EAP");
        } else {
            needPass = false;
        }
        return needPass;
    }

    public static void removeAp(Context self, ScanResult scanResult) {
        WifiManager wifiManager = (WifiManager) self.getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration i : list) {
            // Unlike isWifiApConfigured, this matches only the quoted form of the scan SSID, and
            // it removes just the first matching saved network.
            if (i.SSID != null && i.SSID.equals("\"" + scanResult.SSID + "\"")) {
                wifiManager.removeNetwork(i.networkId);
                break;
            }
        }
    }

    /**
     * Keys are wrapped in double quotes because WifiConfiguration treats a quoted value as an
     * ASCII passphrase; saveConfig takes effect only when a new network is added.
     */
    public static int setupWifiConfig(Context self, ScanResult scanResult, String password, boolean saveConfig) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.SSID = "\"" + scanResult.SSID + "\"";
        String type = getScanResultSecurity(scanResult);
        // EAP throws UnsupportedOperationException before the WifiManager is touched, so no saved
        // configuration changes for enterprise networks.
        if (type == PSK) {
            wifiConfig.preSharedKey = "\"" + password + "\"";
        } else if (type == WEP) {
            wifiConfig.wepKeys[0] = "\"" + password + "\"";
            wifiConfig.wepTxKeyIndex = 0;
            // WEP uses key slot 0 with key management NONE and the WEP40 group cipher; an open
            // network only gets key management NONE.
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        } else if (type == EAP) {
            throw new UnsupportedOperationException();
        } else {
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }

        WifiManager wifiManager = (WifiManager) self.getSystemService(Context.WIFI_SERVICE);
        int networkId = -1;

        boolean foundConfig = false;
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        // A saved network with the same quoted SSID is updated in place instead of being
        // duplicated, and its existing id becomes the return value.
        for (WifiConfiguration i : list) {
            if (i.SSID != null && i.SSID.equals("\"" + scanResult.SSID + "\"")) {
                networkId = i.networkId;
                if (type == PSK) {
                    i.preSharedKey = wifiConfig.preSharedKey;
                } else if (type == WEP) {
                    i.wepKeys[0] = wifiConfig.wepKeys[0];
                    i.wepTxKeyIndex = 0;
                    i.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    i.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                } else if (type == EAP) {
                    throw new UnsupportedOperationException();
                } else {
                    i.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                }
                // updateNetwork, then disconnect, enableNetwork with disableOthers true and
                // reconnect, make the device switch to this network even while another is
                // associated; saveConfig is then forced false, so saveConfiguration is skipped on
                // this path.
                wifiManager.updateNetwork(i);
                wifiManager.disconnect();
                wifiManager.enableNetwork(i.networkId, true);
                wifiManager.reconnect();
                foundConfig = true;
                saveConfig = false;
                break;
            }
        }
        // The new-network path only adds the configuration and never connects, so a caller passes
        // the returned id to connectToWifi; addNetwork returns -1 on failure and that value is
        // returned unchanged.
        if (!foundConfig) {
            networkId = wifiManager.addNetwork(wifiConfig);
        }
        if (saveConfig) {
            wifiManager.saveConfiguration();
        }
        return networkId;
    }

    /**
     * Does nothing when no saved configuration carries expectedNetId, for example the -1 from a
     * failed setupWifiConfig.
     */
    public static void connectToWifi(Context self, int expectedNetId) {
        WifiManager wifiManager = (WifiManager) self.getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration i : list) {
            if (i.networkId == expectedNetId) {
                int networkId = i.networkId;
                wifiManager.disconnect();
                wifiManager.enableNetwork(networkId, true);
                wifiManager.reconnect();
                break;
            }
        }
    }

    public static boolean isConnected(Context self) {
        ConnectivityManager cm = (ConnectivityManager) self.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected; so do states such as CONNECTING.
        final NetworkInfo netinfo = cm.getActiveNetworkInfo();
        if ((netinfo != null) && (netinfo.getState() == NetworkInfo.State.CONNECTED)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isConnected(Context self, int connType) {
        ConnectivityManager cm = (ConnectivityManager) self.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null for a type the device doesn't support, which yields false.
        NetworkInfo netinfo = cm.getNetworkInfo(connType);
        if ((netinfo != null) && (netinfo.getState() == NetworkInfo.State.CONNECTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Brings up the high-priority mobile connection and routes the host of the given URL over it.
     * 
     * @param context
     *            - used to obtain the connectivity manager
     * @param sourceUrl
     *            - URL or host whose address should be routed
     * @return true if the route is available
     */
    public boolean forceMobileConnectionForAddress(Context context, String sourceUrl) {
        ConnectivityManager conman = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == conman) {
            Log.d(getClass().getSimpleName(), "ConnectivityManager is null, cannot try to force a mobile connection");
            return false;
        }

        // A device without a mobile radio has no such network.
        NetworkInfo mobileNetworkInfo = conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
        if (null == mobileNetworkInfo) {
            Log.d(getClass().getSimpleName(), "No TYPE_MOBILE_HIPRI network, cannot force a mobile connection");
            return false;
        }
        NetworkInfo.State mobileNetworkState = mobileNetworkInfo.getState();
        Log.d(getClass().getSimpleName(), "TYPE_MOBILE_HIPRI network state: " + mobileNetworkState);

        // Returns true as soon as the link is up or coming up, without routing the host; only a
        // newly started link goes on to the routing steps below.
        if (mobileNetworkState.compareTo(NetworkInfo.State.CONNECTED) == 0
                || mobileNetworkState.compareTo(NetworkInfo.State.CONNECTING) == 0) {
            return true;
        }

        // Starts the process of bringing up a mobile network connection to a
        // specified APN
        //
        int result = conman.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");

        // result codes:
        // -1 means an error occur
        // 0 means you're already connected
        // other values mean the connection is being started
        Log.d(getClass().getSimpleName(), "startUsingNetworkFeature for enableHIPRI result: " + result);
        if (-1 == result) {
            Log.e(getClass().getSimpleName(), "Wrong result of startUsingNetworkFeature, maybe problems");
            return false;
        }

        if (0 == result) {
            Log.d(getClass().getSimpleName(), "No need to perform additional network settings");
            return true;
        }

        // specify the host
        //
        String sourceAddress = extractAddressFromUrl(sourceUrl);
        Log.d(getClass().getSimpleName(), "Source address: " + sourceUrl);
        Log.d(getClass().getSimpleName(), "Destination host address to route: " + sourceAddress);

        // extractAddressFromUrl strips scheme, port, path and query; if nothing is left, the raw
        // input is resolved instead.
        if (TextUtils.isEmpty(sourceAddress)) {
            sourceAddress = sourceUrl; // If host address wasn't extracted
        }

        // converts the name to an int
        //
        int hostAddress = lookupHost(sourceAddress);
        if (-1 == hostAddress) {
            Log.e(getClass().getSimpleName(), "Wrong host address transformation, result was -1");
            return false;
        }

        // wait up to 30 seconds for the mobile connection to come up
        try {
            // Polls once per second for at most 30 checks; an interrupt ends the wait early, and
            // the route is requested whether or not the link reached CONNECTED.
            for (int counter = 0; counter < 30; counter++) {
                NetworkInfo.State checkState = conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI).getState();
                if (checkState.compareTo(NetworkInfo.State.CONNECTED) == 0) {
                    break;
                }
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
        }

        boolean resultBool = conman.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI, hostAddress);
        Log.d(getClass().getSimpleName(), "requestRouteToHost result: " + resultBool);
        if (!resultBool)
            Log.e(getClass().getSimpleName(), "Wrong requestRouteToHost result: expected true, but was false");

        return resultBool;
    }

    public static String extractAddressFromUrl(String url) {
        String urlToProcess = null;

        // find protocol
        int protocolEndIndex = url.indexOf("://");
        if (protocolEndIndex > 0) {
            urlToProcess = url.substring(protocolEndIndex + 3);
        } else {
            urlToProcess = url;
        }

        // If we have port number in the address we strip everything
        // after the port number
        int pos = urlToProcess.indexOf(':');
        if (pos >= 0) {
            urlToProcess = urlToProcess.substring(0, pos);
        }

        // Otherwise, we take junk after the first slash
        pos = urlToProcess.indexOf('/');
        if (pos >= 0) {
            urlToProcess = urlToProcess.substring(0, pos);
        }

        // strip the query part
        pos = urlToProcess.indexOf('?');
        if (pos >= 0) {
            urlToProcess = urlToProcess.substring(0, pos);
        }

        return urlToProcess;
    }

    private static int lookupHost(String hostname) {
        InetAddress inetAddress;
        try {
            inetAddress = InetAddress.getByName(hostname);
        } catch (UnknownHostException e) {
            return -1;
        }
        byte[] addrBytes;
        int addr;
        addrBytes = inetAddress.getAddress();
        addr = ((addrBytes[3] & 0xff) << 24) | ((addrBytes[2] & 0xff) << 16) | ((addrBytes[1] & 0xff) << 8)
                | (addrBytes[0] & 0xff);
        return addr;
    }
}
