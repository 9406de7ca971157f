/*
 * Builds an error payload as JSON holding the code, an optional message and a fixed os of Android,
 * then returns its UTF-8 bytes Base64-encoded.
 */
package bridge;

import android.util.Base64;

import status.ErrorType2;


import java.nio.charset.Charset;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
public abstract class ErrorMessages {

    public static final String errorJson(ErrorType2 code, String message) {
        try {
            Charset charset = Charset.forName("UTF-8");
            JSONObject json = new JSONObject();
            // The enum is stored as is; when serialized it appears as its name, e.g.
            // "code":"RESULT_CANCELLED".
            json.put("code", code);

            // A null message leaves the key out entirely rather than writing a null value.
            if (message != null) {
                json.put("message", message);
            }
            json.put("os", "Android");
            byte[] bytes = json.toString().getBytes(charset);
            // NO_WRAP keeps the Base64 text on one line with no line breaks.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Throwable throwable) {
            // Any failure, checked or not, is rethrown unchanged instead of being wrapped.
            throw ErrorMessages.<RuntimeException>sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
