// Stand-in for the Lobi SDK's account calls: each answers its callback at once; error 0 is success.
package com.kayac.lobi.sdk;

import java.util.Map;

import org.json.JSONObject;

public class LobiCoreAPI {
    public interface APICallback {
        void onResult(int error, JSONObject response);
    }

    public static void signupWithBaseName(String baseName, APICallback callback) {
        LobiCore.sUserName = baseName;
        callback.onResult(0, new JSONObject());
    }

    public static void updateUserName(String name, APICallback callback) {
        if (name.isEmpty()) {
            callback.onResult(1, new JSONObject(Map.of("error", "名前が空です")));
            return;
        }
        LobiCore.sUserName = name;
        callback.onResult(0, new JSONObject());
    }
}
