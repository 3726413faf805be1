// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not served).
// Remote Config is a server: fetchAndActivate reads the values it serves from remote_config.json beside this file and
// activates them (true when the active values changed). A value is its active one, else its in-app default
// (setDefaultsAsync), else false / "". Tests set defaults with setDefaultsAsync(map) and drop everything with reset().
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final String SERVED = "stubs/com/google/firebase/remoteconfig/remote_config.json";
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        defaults.putAll(defaultsMap);
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    public synchronized Task<Boolean> fetchAndActivate() {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path served = dir.resolve(SERVED);
            if (!Files.isRegularFile(served)) continue;
            try (Reader r = Files.newBufferedReader(served, StandardCharsets.UTF_8)) {
                Map<String, Object> values = new Gson().fromJson(r, Map.class);
                boolean changed = !values.equals(active);
                active.clear();
                active.putAll(values);
                return Tasks.forResult(changed);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forException(new IOException(SERVED + " not found above " + Paths.get("").toAbsolutePath()));
    }

    public synchronized Task<Void> reset() {
        active.clear();
        defaults.clear();
        return Tasks.forResult(null);
    }

    public synchronized String getString(String key) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase(Locale.ROOT);
        return value.equals("1") || value.equals("true") || value.equals("t") || value.equals("yes")
                || value.equals("y") || value.equals("on");
    }
}
