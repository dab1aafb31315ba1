// Stand-in for an unidentified library helper that the app calls under its obfuscated name
// c.l.a.b.a.a(Uri, List) (the library and the helper's real name are unknown, so the name is kept).
// Written from its one caller (PushManager): returns, for each key, the Uri's query value for that
// key as Uri.getQueryParameter gives it (null when the key is absent).
package c.l.a.b;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a {
    private a() {
    }

    public static Map<String, String> a(Uri uri, List<String> keys) {
        Map<String, String> values = new HashMap<>();
        for (String key : keys) {
            values.put(key, uri.getQueryParameter(key));
        }
        return values;
    }
}
