package com.valvador.stubserver;

import com.google.gson.JsonObject;

/** Test-only: publishes a new enterprise app version on the stand-in, as the platform's staff would. */
public final class Publish {

    public static void entVersion(String version, String content, byte[] apk) {
        synchronized (StubServer.LOCK) {
            String key = "valvador_" + version + ".apk";
            EntRoutes.files.put(key, apk);
            JsonObject app = StubServer.db.getAsJsonObject("entApp");
            app.addProperty("version", version);
            app.addProperty("content", content);
            app.addProperty("apk", key);
        }
    }
}
