package com.brivevio.aclassmarble.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit Api of the app. The server's base URL is the system property
 * "aclass.server", read when the Api is first built; by default the local stub server.
 */
public class RestManager {

    private static Api api;

    /**
     * Synchronized so two threads cannot build two separate instances.
     */
    public static synchronized Api getInstance() {
        // Built only once, so changing the property after the first call has no effect.
        if (api == null) {
            String baseUrl = System.getProperty("aclass.server", "http://127.0.0.1:8080/");
            // Retrofit refuses a base URL that does not end in "/".
            if (!baseUrl.endsWith("/")) {
                baseUrl = baseUrl + "/";
            }
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }
}
