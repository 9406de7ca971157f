/*
 * Answers the pay routes from in-memory JSON. Each prepay route goes through withOrder, which
 * needs a signed-in user and a pending order of theirs, and builds the gateway's launch data from
 * that order. txn makes the transaction id "TXN" plus the order id, so order 42 gives TXN42. The
 * success and notify routes map that id back through byTxn and call markPaid, which sets status,
 * paidTime and paidWith on the shared order object. These routes check only a status field, or
 * that the payment id and signature are non-empty. The balance route pays from the user's balance
 * field, and the order routes read, cancel or describe an order by the number in its path.
 */
package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.elmedor.pigeon.backend.BackendStandIn.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Part of the backend stand-in: the app's own side of each payment (/pigeon-commerce/android/pay):
 * the prepay data that a payment service is opened with, the PayU hash, and the checks of a
 * service's result that mark an order paid. Orders are the signed-in user's "openOrders"; the
 * balance is the user's "balance".
 */
final class PayEndpoints {
    private static final String PAYU_SALT = "stand-in-salt";

    private PayEndpoints() {
    }

    static void register() {
        String pay = "/pigeon-commerce/android/pay";
        BackendStandIn.route("POST", pay + "/payu-prepay", r -> withOrder(r, (user, order) -> {
            JsonObject data = new JsonObject();
            data.addProperty("amount", order.get("realPrice").getAsString());
            data.addProperty("email", user.has("email") ? user.get("email").getAsString() : "");
            data.addProperty("firstname", user.get("nickname").getAsString());
            data.addProperty("furl", BackendStandIn.url() + "/payu/failure");
            data.addProperty("key", "standin");
            data.addProperty("phone", user.get("phone").getAsString());
            data.addProperty("productinfo", order.get("title").getAsString());
            data.addProperty("surl", BackendStandIn.url() + "/payu/success");
            data.addProperty("txnid", txn(order));
            return Reply.ok(data);
        }));
        // PayU posts a paid transaction to the success url (surl) that payu-prepay handed out.
        BackendStandIn.route("POST", "/payu/success", r -> {
            java.util.Map<String, String> form = new java.util.HashMap<>();
            for (String pair : new String(r.body, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            JsonObject order = byTxn(form.get("txnid"));
            if (order == null || !"success".equals(form.get("status"))) {
                return Reply.error(400, 400, "no such paid transaction");
            }
            markPaid(order, "payu");
            return Reply.empty();
        });
        BackendStandIn.route("POST", pay + "/generate-hash", r -> {
            JsonObject body = BackendStandIn.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
            String hashString = body.has("hashString") ? body.get("hashString").getAsString() : "";
            if (hashString.isEmpty()) {
                return Reply.error(400, 400, "hashString is empty");
            }
            JsonObject hash = new JsonObject();
            // The hash is the SHA-512 of the posted string with PAYU_SALT appended, written by
            // sha512 as 128 lowercase hex digits.
            hash.addProperty("hash", sha512(hashString + PAYU_SALT));
            return Reply.ok(hash);
        });
        BackendStandIn.route("POST", pay + "/paytm-prepay/v2", r -> withOrder(r, (user, order) -> {
            JsonObject data = new JsonObject();
            data.addProperty("orderId", txn(order));
            data.addProperty("mid", "STANDIN00000000000000");
            data.addProperty("txnToken", UUID.randomUUID().toString());
            data.addProperty("amount", order.get("realPrice").getAsString());
            // A custom pay (the app's own UPI dialog) gets the UPI link that any UPI app pays.
            data.addProperty("deepLinkUrl", "true".equals(r.param("paytmCustom"))
                    ? "upi://pay?pa=standin@paytm&pn=Pigeon&tr=" + txn(order) + "&am=" + order.get("realPrice").getAsString() + "&cu=INR"
                    : "");
            data.addProperty("callbackUrl", BackendStandIn.url() + "/paytm/callback");
            return Reply.ok(data);
        }));
        // Paid when the gateway reports success for a transaction of a pending order.
        BackendStandIn.route("POST", pay + "/paytm-notify", r -> {
            JsonObject body = BackendStandIn.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
            JsonObject order = byTxn(body.has("ORDERID") ? body.get("ORDERID").getAsString() : "");
            JsonObject result = new JsonObject();
            boolean success = order != null && body.has("STATUS") && "TXN_SUCCESS".equals(body.get("STATUS").getAsString());
            if (success) {
                markPaid(order, "paytm");
            }
            result.addProperty("status", success ? "success" : "failure");
            result.addProperty("message", success ? "" : "transaction not successful");
            return Reply.ok(result);
        });
        BackendStandIn.route("POST", pay + "/rzp-prepay", r -> withOrder(r, (user, order) -> {
            JsonObject form = new JsonObject();
            form.addProperty("key", "rzp_standin");
            form.addProperty("order_id", txn(order));
            form.addProperty("amount", order.get("realPrice").getAsString());
            form.addProperty("currency", "INR");
            form.addProperty("name", order.get("title").getAsString());
            return Reply.ok(form);
        }));
        BackendStandIn.route("POST", pay + "/rzp-notify", r -> {
            JsonObject order = byTxn(r.param("razorpay_order_id"));
            if (order == null || String.valueOf(r.param("razorpay_payment_id")).isEmpty()
                    || String.valueOf(r.param("razorpay_signature")).isEmpty()) {
                return Reply.error(400, 400, "payment not verified");
            }
            markPaid(order, "razorpay");
            return Reply.empty();
        });
        BackendStandIn.route("POST", pay + "/v2/phone-pe-client-prepay", r -> withOrder(r, (user, order) -> {
            JsonObject data = new JsonObject();
            String token = UUID.randomUUID().toString();
            data.addProperty("orderId", txn(order));
            data.addProperty("token", token);
            data.addProperty("merchantId", "STANDINMERCHANT");
            // The gateway's pay page of the order, where the user picks a UPI app (no page is fetched here).
            data.addProperty("redirectUrl", "https://pay-page.pg.example/checkout?orderId=" + txn(order) + "&token=" + token);
            return Reply.ok(data);
        }));
        BackendStandIn.route("GET", pay + "/google-play/one-time-product-info", r -> withOrder(r, (user, order) -> {
            JsonObject data = new JsonObject();
            data.addProperty("thirdProductId", "course_" + order.get("id").getAsInt());
            data.addProperty("outTradeNo", txn(order));
            return Reply.ok(data);
        }));
        // The purchase token is checked by the store; here any token of the order's product pays it.
        BackendStandIn.route("POST", pay + "/google-play/google-play-one-time-product", r -> {
            JsonObject body = BackendStandIn.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
            JsonObject order = BackendStandIn.find("openOrders", "id", new JsonPrimitive(Integer.parseInt(body.get("orderId").getAsString())));
            JsonObject result = new JsonObject();
            boolean ok = order != null && ("course_" + order.get("id").getAsInt()).equals(body.get("oneTimeProductId").getAsString());
            if (ok) {
                markPaid(order, "playBilling");
            }
            result.addProperty("code", ok ? 0 : 1);
            return Reply.ok(result);
        });
        BackendStandIn.route("POST", pay + "/balance", r -> withOrder(r, (user, order) -> {
            double balance = user.has("balance") ? user.get("balance").getAsDouble() : 0;
            double price = Double.parseDouble(order.get("realPrice").getAsString());
            if (balance < price) {
                return Reply.error(400, 40001, "insufficient balance");
            }
            user.addProperty("balance", balance - price);
            markPaid(order, "balance");
            return Reply.empty();
        }));
        BackendStandIn.route("GET", "/pigeon-order-gateway/android/purchase/orders/", r -> {
            JsonObject user = AccountEndpoints.current(r);
            JsonObject order = BackendStandIn.find("openOrders", "id", new JsonPrimitive(Integer.parseInt(r.pathTail)));
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            if (order == null || order.get("userId").getAsInt() != user.get("id").getAsInt()) {
                return Reply.error(404, 404, "no such order");
            }
            return Reply.ok(order);
        });
        BackendStandIn.route("DELETE", "/pigeon-commerce/android/orders/", r -> {
            JsonObject user = AccountEndpoints.current(r);
            JsonObject order = BackendStandIn.find("openOrders", "id", new JsonPrimitive(Integer.parseInt(r.pathTail)));
            if (user == null || order == null || order.get("userId").getAsInt() != user.get("id").getAsInt()) {
                return Reply.error(404, 404, "no such order");
            }
            if (!"pending".equals(order.get("status").getAsString())) {
                return Reply.error(400, 40002, "order is not pending");
            }
            order.addProperty("status", "canceled");
            return Reply.empty();
        });
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/orders/", r -> {
            String[] parts = r.path.split("/");
            JsonObject order = BackendStandIn.find("openOrders", "id", new JsonPrimitive(Integer.parseInt(parts[parts.length - 2])));
            if (!r.path.endsWith("/retain") || order == null) {
                return Reply.error(404, 404, "no such order");
            }
            JsonObject config = new JsonObject();
            config.add("tags", BackendStandIn.list("payRetainTags"));
            return Reply.ok(config);
        });
        BackendStandIn.route("GET", "/pigeon-commerce/android/orders/", r -> {
            if (!r.path.endsWith("/fee")) {
                return Reply.error(404, 404, "no such endpoint");
            }
            String[] parts = r.path.split("/");
            JsonObject order = BackendStandIn.find("openOrders", "id", new JsonPrimitive(Integer.parseInt(parts[parts.length - 2])));
            if (order == null) {
                return Reply.error(404, 404, "no such order");
            }
            JsonObject cost = new JsonObject();
            cost.addProperty("payType", order.has("payType") ? order.get("payType").getAsString() : "payu");
            cost.add("backupPayTypes", BackendStandIn.GSON.toJsonTree(new String[]{"payu", "razorpay"}));
            cost.addProperty("balanceFee", "0");
            cost.addProperty("discount", "");
            return Reply.ok(cost);
        });
    }

    interface OrderHandler {
        Reply handle(JsonObject user, JsonObject order) throws Exception;
    }

    /** Runs [handler] for the signed-in user's pending order named by the "orderId" field. */
    private static Reply withOrder(Request r, OrderHandler handler) throws Exception {
        JsonObject user = AccountEndpoints.current(r);
        if (user == null) {
            return Reply.error(401, 401, "not signed in");
        }
        String orderId = r.param("orderId");
        JsonObject order = orderId == null ? null
                : BackendStandIn.find("openOrders", "id", new JsonPrimitive(Integer.parseInt(orderId)));
        if (order == null || order.get("userId").getAsInt() != user.get("id").getAsInt()) {
            return Reply.error(404, 404, "no such order");
        }
        if (!"pending".equals(order.get("status").getAsString())) {
            return Reply.error(400, 40002, "order is not pending");
        }
        return handler.handle(user, order);
    }

    private static void markPaid(JsonObject order, String payType) {
        order.addProperty("status", "paid");
        order.addProperty("paidTime", System.currentTimeMillis());
        order.addProperty("paidWith", payType);
    }

    private static String txn(JsonObject order) {
        return "TXN" + order.get("id").getAsInt();
    }

    private static JsonObject byTxn(String txn) {
        if (txn == null || !txn.startsWith("TXN")) {
            return null;
        }
        try {
            return BackendStandIn.find("openOrders", "id", new JsonPrimitive(Integer.parseInt(txn.substring(3))));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String sha512(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
