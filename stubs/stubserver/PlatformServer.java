// Stand-in for the platform's login server and order server (sign-in and billing services, not
// rebuilt): one small HTTP server on this machine that answers the two requests the project makes.
//   POST thirdPlatLoginOrReg.shtml  login-or-register of a third-party member name: a new name gets
//                                   a new numeric user id (code 1006), a known name its id (code 1000)
//   POST dangle_createOrder.shtml   creates an order from the posted fields: {"efunOrderId": ...}
// Run alone: java stubserver.PlatformServer [port] (default: the port of the URL settings).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class PlatformServer {
	/** The port of the efunLoginPreferredUrl / efunPayPreferredUrl settings in res/values/strings.xml. */
	public static final int DEFAULT_PORT = 38917;

	private final HttpServer server;
	private final Map<String, Long> users = new ConcurrentHashMap<String, Long>();
	private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<String, Map<String, String>>();
	private final AtomicLong nextUserId = new AtomicLong(10001);
	private final AtomicLong nextOrder = new AtomicLong(1);

	public PlatformServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/thirdPlatLoginOrReg.shtml", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, login(form(exchange)));
			}
		});
		server.createContext("/dangle_createOrder.shtml", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, createOrder(form(exchange)));
			}
		});
	}

	public static PlatformServer start(int port) throws IOException {
		PlatformServer platformServer = new PlatformServer(port);
		platformServer.server.start();
		System.out.println("stand-in login/order server on http://localhost:" + port + "/");
		return platformServer;
	}

	public void stop() {
		server.stop(0);
	}

	/** The posted fields of each order, by order id. */
	public Map<String, Map<String, String>> getOrders() {
		return orders;
	}

	private String login(Map<String, String> form) {
		String name = form.get("thirdPlateId");
		if (name == null || name.length() == 0) {
			return json("code", "1001", "message", "缺少第三方账号");
		}
		Long known = users.get(name);
		long userId = known != null ? known : nextUserId.getAndIncrement();
		users.put(name, userId);
		String timestamp = String.valueOf(System.currentTimeMillis());
		return json("code", known != null ? "1000" : "1006", "message", known != null ? "登录成功" : "注册成功",
				"userid", String.valueOf(userId), "timestamp", timestamp,
				"sign", md5(userId + "|" + timestamp + "|" + form.get("advertiser") + "|" + form.get("partner")));
	}

	private String createOrder(Map<String, String> form) {
		String userId = form.get("userId");
		String productId = form.get("productId");
		if (userId == null || userId.length() == 0 || productId == null || productId.length() == 0) {
			return json("code", "1001", "message", "缺少userId或productId");
		}
		String orderId = form.get("gameCode") + form.get("serverCode") + "_" + userId + "_"
				+ String.format("%06d", nextOrder.getAndIncrement());
		orders.put(orderId, form);
		return json("code", "1000", "efunOrderId", orderId);
	}

	/** A flat JSON object of string values from name, value, name, value... */
	private static String json(String... nameValues) {
		StringBuilder json = new StringBuilder("{");
		for (int i = 0; i < nameValues.length; i++) {
			json.append(i == 0 ? "" : i % 2 == 0 ? "," : ":").append('"')
					.append(nameValues[i].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		}
		return json.append('}').toString();
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			body.write(buf, 0, n);
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static void reply(HttpExchange exchange, String json) throws IOException {
		byte[] bytes = json.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
	}
}
