/*
 * Registers account routes on BackendStandIn that keep users in its "users" list and hold one-time
 * codes, session cookies and persistent tokens in in-memory maps. A sign-in returns the user
 * without phone, password and deviceToken, and sets fresh "sess", "persistent" and "userid"
 * cookies. Later requests find their user through the "sess" cookie. A code is used up by the
 * first call that matches it, and a new user's id is one more than the highest id in the list, or
 * 1 if none is higher. Phone, password and code values are Base64-decoded when the result is
 * printable ASCII; otherwise they are taken as sent.
 */
package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.elmedor.pigeon.backend.BackendStandIn.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: accounts, one-time codes, sessions and the signed-in user's profile
 * (/accounts, /verifier and the student-app-gateway user endpoints). A session is the "sess"
 * cookie; "persistent" is the token that login-with-token takes.
 */
final class AccountEndpoints {
    static volatile String lastCode;
    /** Phone -> the one-time code sent to it. */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Session cookie or persistent token -> user id. */
    private static final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private static final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private AccountEndpoints() {
    }

    static void register() {
        BackendStandIn.route("POST", "/verifier/android/sms", AccountEndpoints::sendCode);
        BackendStandIn.route("POST", "/accounts/android/login", AccountEndpoints::login);
        BackendStandIn.route("POST", "/accounts/android/login-with-token", r -> {
            Integer id = tokens.get(String.valueOf(r.param("token")));
            return id == null ? Reply.error(401, 401, "token expired") : signIn(200, user(id));
        });
        BackendStandIn.route("POST", "/accounts/android/password/reset", r -> {
            JsonObject user = byPhone(credential(r.param("phone")));
            if (user == null || !takeCode(user.get("phone").getAsString(), r.param("verification"))) {
                return Reply.error(401, 401, "wrong verification code");
            }
            user.addProperty("password", credential(r.param("password")));
            user.addProperty("passwordExists", true);
            return Reply.ok(true);
        });
        BackendStandIn.route("POST", "/accounts/android/check-logout",
                r -> current(r) == null ? Reply.error(401, 401, "not signed in") : Reply.empty());
        BackendStandIn.route("POST", "/accounts/android/trial/register", r -> {
            JsonObject user = newUser(null);
            user.addProperty("trialUser", true);
            user.addProperty("deviceToken", r.param("deviceToken"));
            return signIn(200, user);
        });
        BackendStandIn.route("POST", "/accounts/android/trial/login", r -> {
            JsonObject user = current(r);
            String phone = credential(r.param("phone"));
            if (user == null || !takeCode(phone, r.param("verification"))) {
                return Reply.error(401, 401, "wrong verification code");
            }
            user.addProperty("phone", phone);
            user.addProperty("trialUser", false);
            JsonObject result = new JsonObject();
            result.addProperty("status", true);
            result.add("user", shown(user));
            return Reply.ok(result);
        });
        BackendStandIn.route("GET", "/accounts/android/users/current/profile", r -> signedIn(r, AccountEndpoints::shown));
        BackendStandIn.route("POST", "/accounts/android/users/current/profile/grade", r -> {
            JsonObject user = current(r);
            JsonObject grade = BackendStandIn.find("grades", "id", new JsonPrimitive(Integer.parseInt(r.param("gradeId"))));
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            if (grade == null) {
                return Reply.error(400, 400, "no such grade");
            }
            user.add("grade", grade.deepCopy());
            return Reply.empty();
        });
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/student-app-gateway/users/current/info", r -> signedIn(r, AccountEndpoints::info));
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/student-app-gateway/user-paid-info", r -> signedIn(r, AccountEndpoints::paidInfo));
    }

    /** Sends (records and logs) a fresh six-digit code for the phone. */
    private static Reply sendCode(Request r) {
        String phone = credential(r.param("phone"));
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        lastCode = code;
        System.out.println("[backend] one-time code for " + phone + ": " + code);
        return Reply.empty();
    }

    /** By password, or by one-time code (which registers a new phone when autoRegister is set: 201). */
    private static Reply login(Request r) {
        String phone = credential(r.param("phone"));
        JsonObject user = byPhone(phone);
        if (r.param("verification") != null) {
            if (!takeCode(phone, r.param("verification"))) {
                return Reply.error(401, 401, "wrong verification code");
            }
            if (user == null && Boolean.parseBoolean(r.param("autoRegister"))) {
                return signIn(201, newUser(phone));
            }
        } else if (user != null && !credential(r.param("password")).equals(String.valueOf(user.has("password") ? user.get("password").getAsString() : null))) {
            user = null;
        }
        return user == null ? Reply.error(401, 401, "wrong account or password") : signIn(200, user);
    }

    private static Reply signIn(int status, JsonObject user) {
        String session = UUID.randomUUID().toString();
        String token = UUID.randomUUID().toString();
        int id = user.get("id").getAsInt();
        sessions.put(session, id);
        tokens.put(token, id);
        return Reply.json(status, shown(user)).cookie("sess", session).cookie("persistent", token).cookie("userid", String.valueOf(id));
    }

    private static Reply signedIn(Request r, java.util.function.Function<JsonObject, JsonObject> view) {
        JsonObject user = current(r);
        return user == null ? Reply.error(401, 401, "not signed in") : Reply.ok(view.apply(user));
    }

    static JsonObject current(Request r) {
        Integer id = sessions.get(String.valueOf(r.cookies.get("sess")));
        return id == null ? null : user(id);
    }

    private static JsonObject user(int id) {
        return BackendStandIn.find("users", "id", new JsonPrimitive(id));
    }

    private static JsonObject byPhone(String phone) {
        return phone == null ? null : BackendStandIn.find("users", "phone", new JsonPrimitive(phone));
    }

    private static JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        int id = 1;
        for (var item : BackendStandIn.list("users")) {
            id = Math.max(id, item.getAsJsonObject().get("id").getAsInt() + 1);
        }
        user.addProperty("id", id);
        // the app shows and checks the identity as the account's phone number
        user.addProperty("identity", phone != null ? phone : "student-" + id);
        user.addProperty("nickname", "Student " + id);
        user.addProperty("systemGenNickname", true);
        user.addProperty("registerTime", System.currentTimeMillis());
        user.addProperty("userType", "student");
        user.addProperty("userPaidType", "unpaid");
        if (phone != null) {
            user.addProperty("phone", phone);
        }
        BackendStandIn.list("users").add(user);
        return user;
    }

    /** The user as the app's User model reads it: without phone and password. */
    private static JsonObject shown(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("phone");
        copy.remove("password");
        copy.remove("deviceToken");
        return copy;
    }

    private static JsonObject paidInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.add("userType", user.get("userPaidType"));
        return info;
    }

    /** The user's type as the login reads it: "infoUserType" (e.g. a bridge-course buyer of this semester), else the paid type. */
    private static JsonObject info(JsonObject user) {
        JsonObject info = paidInfo(user);
        if (user.has("infoUserType")) {
            info.add("userType", user.get("infoUserType"));
        }
        return info;
    }

    private static boolean takeCode(String phone, String code) {
        return phone != null && code != null && credential(code).equals(codes.get(phone)) && codes.remove(phone) != null;
    }

    /** The app sends credentials Base64-encoded (StringUtils.encrypt); plain values are taken as they are. */
    static String credential(String value) {
        if (value == null) {
            return null;
        }
        try {
            String decoded = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
            return decoded.matches("[\\x20-\\x7e]+") ? decoded : value;
        } catch (IllegalArgumentException e) {
            return value;
        }
    }
}
