/*
 * Reports whether a Wi-Fi or mobile network is currently connected. Every ApiManager method calls
 * this check before it sends a request.
 */
package com.brivevio.aclassmarble.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnectionCheck {
    public static boolean haveNetworkConnection(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each network's type name is compared without regard to case. Types other than WIFI or
        // MOBILE are ignored, so a device connected only through them reads as offline.
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")){
                if (ni.isConnected()){
                    haveConnectedWifi = true;
                }
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")){
                if (ni.isConnected()){
                    haveConnectedMobile = true;
                }
            }
        }
        // An empty array leaves both flags false, so the method returns false.
        return haveConnectedMobile || haveConnectedWifi;
    }
}
