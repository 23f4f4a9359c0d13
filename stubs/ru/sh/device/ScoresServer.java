package ru.sh.device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's global scores server, on this machine, keeping its list in memory for
 * its run. The game reaches it as its HTTP proxy (http.proxyHost and http.proxyPort), so requests
 * come in the absolute form a proxy gets. A request without parameters gets the top 7; a
 * submission (name, scores, key, id) gets the code GlobalScoresInfo reads.
 */
public class ScoresServer {
	private static final int TOP_SCORES_QUANT = 7;
	private static final int NO_PARAMETERS = 1, INVALID_KEY = 2, ADDED = 3, UPDATED = 4,
			LESS_THAN_EXISTING = 5, ILLEGAL_NAME = 6, NAME_ALREADY_EXIST = 8;

	private final HttpServer server;
	private final List<Item> items = new ArrayList<Item>();

	private static class Item {
		String name;
		String id;
		int scores;
		long update;
	}

	public ScoresServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Points the game's requests at this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		String answer = params.isEmpty() ? top() : "<top added=\"" + submit(params) + "\"/>";
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(body);
		}
	}

	private synchronized String top() {
		StringBuilder xml = new StringBuilder("<top>");
		for (int i = 0; i < Math.min(TOP_SCORES_QUANT, items.size()); i++) {
			Item item = items.get(i);
			xml.append("<item name=\"").append(item.name).append("\" scores=\"").append(item.scores)
					.append("\" update=\"").append(item.update).append("\"/>");
		}
		return xml.append("</top>").toString();
	}

	private synchronized int submit(Map<String, String> params) {
		String name = params.get("name"), scoresText = params.get("scores"), key = params.get("key"), id = params.get("id");
		if (name == null || scoresText == null || key == null || id == null || !scoresText.matches("\\d{1,9}")) {
			return NO_PARAMETERS;
		}
		if (!key.equals(md5(scoresText + id))) {
			return INVALID_KEY;
		}
		if (name.trim().isEmpty() || !name.matches("[A-Za-z0-9 ]+")) {
			return ILLEGAL_NAME;
		}
		int scores = Integer.parseInt(scoresText);
		Item item = null;
		for (Item existing : items) {
			if (existing.name.equals(name)) {
				item = existing;
			}
		}
		int code = ADDED;
		if (item != null) {
			if (!item.id.equals(id)) {
				return NAME_ALREADY_EXIST;
			}
			if (scores <= item.scores) {
				return LESS_THAN_EXISTING;
			}
			code = UPDATED;
		} else {
			item = new Item();
			item.name = name;
			item.id = id;
			items.add(item);
		}
		item.scores = scores;
		item.update = System.currentTimeMillis();
		items.sort((a, b) -> b.scores - a.scores);
		return code;
	}

	private static String md5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException ex) {
			throw new IllegalStateException(ex);
		}
	}
}
