// Stand-in for the recharge service that the app calls at http://203.0.113.10:1332 (sign-in and
// billing back end, which can't be had here). A plain stand-in, not the real service: accounts come
// from stubs/data/accounts.csv and offers from stubs/data/offers.csv; recharges, transfers,
// complaints and PIN changes are kept in memory while it runs, and every answer is computed from
// the request and that state. The app reaches it only through the JVM's proxy settings
// (http.proxyHost/http.proxyPort), so nothing goes to 203.0.113.10.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RechargeService {
	static final String SERVICE = "203.0.113.10:1332";
	/** The line end after a list's last separator, the piece that the app's list loops leave out. */
	static final String LIST_END = "\r\n";

	static class Account {
		String mobile, pin, name, type, parent;
		long balance;
		boolean active;
	}

	static class Recharge {
		int id;
		String user, service, operator, number, status, txid;
		long amount;
		Date time;
	}

	/** One line of an account's ledger: a credit or a debit and the balance after it. */
	static class Entry {
		String user, kind, against, rechargeId, detail;
		long amount, after;
		boolean credit;
		Date time;
	}

	private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	private final Map<String, List<String>> offers = new LinkedHashMap<String, List<String>>();
	private final List<Recharge> recharges = new ArrayList<Recharge>();
	private final List<Entry> ledger = new ArrayList<Entry>();
	private final Map<Integer, String> complaints = new LinkedHashMap<Integer, String>();
	private final ServerSocket server;
	private final PlansApi plans;
	private int nextRechargeId = 1001;

	RechargeService(String data) throws IOException {
		for (String[] f : rows(data + "/accounts.csv")) {
			Account a = new Account();
			a.mobile = f[0];
			a.pin = f[1];
			a.name = f[2];
			a.type = f[3];
			a.balance = Long.parseLong(f[4]);
			a.parent = f[5];
			a.active = f[6].equals("1");
			accounts.put(a.mobile, a);
		}
		for (String[] f : rows(data + "/offers.csv")) {
			offers.computeIfAbsent(f[0].toUpperCase(), k -> new ArrayList<String>()).add(f[1]);
		}
		plans = new PlansApi(data);
		server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
	}

	/** Starts the stand-in on a free port of 127.0.0.1 and points the JVM's HTTP(S) proxy at it. */
	public static RechargeService start(String data) throws IOException {
		RechargeService service = new RechargeService(data);
		String port = String.valueOf(service.server.getLocalPort());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", port);
		Thread accept = new Thread(service::serve, "recharge-service");
		accept.setDaemon(true);
		accept.start();
		return service;
	}

	static List<String[]> rows(String file) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
			if (!line.trim().isEmpty() && !line.startsWith("#")) {
				rows.add(line.split(",", -1));
			}
		}
		return rows;
	}

	private void serve() {
		while (true) {
			try {
				Socket socket = server.accept();
				Thread t = new Thread(() -> handle(socket), "recharge-service-request");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void handle(Socket socket) {
		try (Socket s = socket) {
			String[] request = readHead(s.getInputStream());
			if (request[0].equals("CONNECT")) {
				plans.tunnel(s, request[1]);
				return;
			}
			URI uri = URI.create(request[1]);
			if (!(uri.getHost() + ":" + uri.getPort()).equals(SERVICE)) {
				reply(s.getOutputStream(), 502, "No route to " + uri.getAuthority());
				return;
			}
			String body;
			synchronized (this) {
				body = answer(uri.getPath(), query(uri.getRawQuery()));
			}
			reply(s.getOutputStream(), 200, body);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Reads a request's head and returns its method and target. */
	static String[] readHead(InputStream in) throws IOException {
		String first = readLine(in);
		while (!readLine(in).isEmpty()) {
			// headers are not needed
		}
		return first.split(" ");
	}

	static String readLine(InputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int c; (c = in.read()) != '\n';) {
			if (c == -1) {
				throw new IOException("connection closed");
			}
			if (c != '\r') {
				line.append((char) c);
			}
		}
		return line.toString();
	}

	static void reply(OutputStream out, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error")
				+ "\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: " + bytes.length
				+ "\r\nConnection: close\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.US_ASCII));
		out.write(bytes);
		out.flush();
	}

	static Map<String, String> query(String raw) throws IOException {
		Map<String, String> params = new LinkedHashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}

	String answer(String path, Map<String, String> q) {
		switch (path) {
		case "/SmsRechargeRequest":
			return command(q.get("Mob"), q.get("message").trim().split("\\s+"));
		case "/myDailyStatement":
			return "(" + json(dailyStatement(q.get("user"))) + ")";
		case "/myDetailStatement":
			return "(" + json(detailStatement(q.get("user"), q.get("fromDate"), q.get("toDate"))) + ")";
		case "/Credit_Detail":
			return "(" + json(refunds(q.get("username"))) + ")";
		case "/myBalanceUpdate":
			return "(" + json(topups(q.get("user"))) + ")";
		case "/RechargeReport":
			return json(rechargeReport(q.get("username"), q.get("typename"), q.get("fromDate"), q.get("toDate")));
		default:
			return "Unknown request " + path;
		}
	}

	/** Answers one command of /SmsRechargeRequest, sent by the user with the mobile number mob. */
	String command(String mob, String[] w) {
		Account user = accounts.get(mob);
		String word = w[0];
		if (word.equalsIgnoreCase("news")) {
			return recharges.size() + " recharges served since the service started. All operators are up.";
		}
		if (w.length == 1) {
			List<String> offer = offers.get(word.toUpperCase());
			return offer == null ? "No offer for " + word + " now." : String.join("</br>", offer);
		}
		if (user == null) {
			return "Invalid Mobile No " + mob + ".";
		}
		if (word.equalsIgnoreCase("Chgpin")) {
			if (w.length != 3 || !w[1].equals(user.pin)) {
				return "Invalid old PIN.";
			}
			user.pin = w[2];
			return "New PIN of MobileNo " + user.mobile + " is " + user.pin;
		}
		if (!w[w.length - 1].equals(user.pin)) {
			return "Invalid PIN.";
		}
		switch (word.toUpperCase()) {
		case "AUTH":
			return user.active ? "True," + user.type + "," + user.name : "Account " + mob + " is not active.";
		case "BAL":
			return "Your balance is Rs " + user.balance + ".";
		case "GETCHILDNAME":
			StringBuilder children = new StringBuilder();
			for (Account a : accounts.values()) {
				if (mob.equals(a.parent)) {
					children.append(a.name).append('(').append(a.mobile).append(")||");
				}
			}
			return children + LIST_END;
		case "RR":
		case "DTH":
		case "STV":
		case "PP":
			return w.length == 5 ? recharge(user, word, w[1], w[2], w[3]) : "Invalid request.";
		case "LAST25":
			StringBuilder last = new StringBuilder();
			int n = 0;
			for (int i = recharges.size() - 1; i >= 0 && n < 25; i--) {
				Recharge r = recharges.get(i);
				if (r.user.equals(mob)) {
					n++;
					last.append("Status : ").append(r.status).append('\n').append(',').append(r.number).append(',')
							.append(r.operator).append(',').append(r.amount).append(',').append(r.txid).append(',')
							.append(r.id).append(',').append(format(r.time, "yyyy-MM-dd HH:mm:ss")).append("||");
				}
			}
			return last.length() == 0 ? "No transaction found." : last + LIST_END;
		case "STATUS":
			for (int i = recharges.size() - 1; i >= 0; i--) {
				Recharge r = recharges.get(i);
				if (r.user.equals(mob) && r.number.equals(w[1])) {
					return "Recharge of Rs " + r.amount + " to " + r.number + " (" + r.operator + ") on "
							+ format(r.time, "yyyy-MM-dd HH:mm:ss") + " is " + r.status + ". Recharge Id "
							+ r.id + ", Txn Id " + r.txid + ".";
				}
			}
			return "No recharge found for " + w[1] + ".";
		case "COM":
			Recharge r = find(mob, w[1]);
			if (r == null) {
				return "Recharge Id " + w[1] + " not found.";
			}
			complaints.put(r.id, w[2].replace('_', ' '));
			return "Complaint registered for Recharge Id " + r.id + ": " + complaints.get(r.id) + ".";
		case "COMSTATUS":
			Recharge c = find(mob, w[1]);
			if (c == null || !complaints.containsKey(c.id)) {
				return "No complaint for Recharge Id " + w[1] + ".";
			}
			return "Complaint for Recharge Id " + c.id + " is Open (" + complaints.get(c.id) + ").";
		case "RSTPIN":
			Account who = w[1].equals(mob) ? user : retailer(mob, w[1]);
			if (who == null) {
				return "Unknown retailer " + w[1] + ".";
			}
			who.pin = newPin(who.mobile + who.pin + ledger.size());
			return "PIN of MobileNo " + who.mobile + " is reset. New PIN is " + who.pin + ".";
		case "CRLIST":
		case "DRLIST":
			boolean credit = word.equalsIgnoreCase("crlist");
			StringBuilder list = new StringBuilder();
			for (Entry e : ledger) {
				if (e.user.equals(mob) && e.credit == credit) {
					list.append(e.amount).append(',').append(e.after).append(',').append(credit ? "Credit" : "Debit")
							.append(',').append(e.against).append(',').append(e.kind).append(',')
							.append(format(e.time, "yyyy-MM-dd HH:mm:ss")).append(',').append(e.detail).append("</br>");
				}
			}
			return list.length() == 0 ? "No " + (credit ? "credit" : "debit") + " found." : list + LIST_END;
		case "REG":
			return w.length == 6 ? register(user, w[1].replace('_', ' '), w[2], w[4].replace('_', ' ')) : "Invalid request.";
		}
		if (!word.toUpperCase().matches("CHKBAL|TFR|RET|ACT|DEACT|CHK") || w.length != (word.matches("(?i)TFR|RET") ? 4 : 3)) {
			return "Invalid request.";
		}
		Account child = retailer(mob, w[1]);
		if (child == null) {
			return "Unknown retailer " + w[1] + ".";
		}
		switch (word.toUpperCase()) {
		case "CHKBAL":
			return "Balance of " + child.name + " (" + child.mobile + ") is Rs " + child.balance + ".";
		case "TFR":
		case "RET":
			boolean transfer = word.equalsIgnoreCase("TFR");
			long amount = amount(w[2]);
			Account from = transfer ? user : child, to = transfer ? child : user;
			if (amount <= 0) {
				return "Invalid amount " + w[2] + ".";
			}
			if (from.balance < amount) {
				return "Insufficient balance of " + from.name + ": Rs " + from.balance + ".";
			}
			String kind = transfer ? "Transfer" : "Revert";
			book(from, false, amount, kind, to.name, "", kind + " to " + to.mobile);
			book(to, true, amount, kind, from.name, "", kind + " from " + from.mobile);
			return "Rs " + amount + (transfer ? " transferred to " : " reverted from ") + child.name + " ("
					+ child.mobile + "). Your balance is Rs " + user.balance + ".";
		case "ACT":
		case "DEACT":
			child.active = word.equalsIgnoreCase("Act");
			return "User " + child.name + " (" + child.mobile + ") is now " + (child.active ? "Active" : "Deactive") + ".";
		default:
			return "User " + child.name + " (" + child.mobile + "), " + child.type + ", is "
					+ (child.active ? "Active" : "Deactive") + ", balance Rs " + child.balance + ".";
		}
	}

	private String recharge(Account user, String service, String operator, String number, String amountText) {
		long amount = amount(amountText);
		if (amount <= 0) {
			return "Invalid amount " + amountText + ".";
		}
		if (user.balance < amount) {
			return "Insufficient balance: Rs " + user.balance + ".";
		}
		Recharge r = new Recharge();
		r.id = nextRechargeId++;
		r.user = user.mobile;
		r.service = service;
		r.operator = operator;
		r.number = number;
		r.amount = amount;
		r.time = new Date();
		r.txid = String.format("TX%08d", Math.abs((number + amount + r.id).hashCode()) % 100000000);
		// A number of the wrong length for its service fails at the operator and is refunded.
		boolean valid = service.equalsIgnoreCase("DTH") ? number.matches("\\d{8,16}") : number.matches("\\d{10}");
		r.status = valid ? "Success" : "Failed";
		recharges.add(r);
		String detail = service + " " + operator + " " + number;
		book(user, false, amount, "Recharge", operator, String.valueOf(r.id), detail);
		if (!valid) {
			book(user, true, amount, "Refund", operator, String.valueOf(r.id), "Refund of failed " + detail);
		}
		return "Recharge of Rs " + amount + " to " + number + " (" + operator + ") is " + r.status + ". Recharge Id "
				+ r.id + ", Txn Id " + r.txid + ". Balance Rs " + user.balance + ".";
	}

	private String register(Account user, String name, String mobile, String city) {
		if (!mobile.matches("\\d{10}")) {
			return "Invalid Mobile No " + mobile + ".";
		}
		if (accounts.containsKey(mobile)) {
			return "MobileNo " + mobile + " is already registered.";
		}
		Account a = new Account();
		a.mobile = mobile;
		a.name = name;
		a.type = "Retailer";
		a.parent = user.mobile;
		a.active = true;
		a.pin = newPin(mobile + name);
		accounts.put(mobile, a);
		return "Retailer " + name + " of " + city + " registered on MobileNo " + mobile + " with PIN " + a.pin + ".";
	}

	private void book(Account a, boolean credit, long amount, String kind, String against, String rechargeId,
			String detail) {
		a.balance += credit ? amount : -amount;
		Entry e = new Entry();
		e.user = a.mobile;
		e.credit = credit;
		e.amount = amount;
		e.after = a.balance;
		e.kind = kind;
		e.against = against;
		e.rechargeId = rechargeId;
		e.detail = detail;
		e.time = new Date();
		ledger.add(e);
	}

	private Account retailer(String parent, String mobile) {
		Account a = accounts.get(mobile);
		return a != null && parent.equals(a.parent) ? a : null;
	}

	private Recharge find(String user, String id) {
		for (Recharge r : recharges) {
			if (r.user.equals(user) && String.valueOf(r.id).equals(id)) {
				return r;
			}
		}
		return null;
	}

	/** A four-digit PIN derived from the seed. */
	static String newPin(String seed) {
		return String.valueOf(1000 + Math.abs(seed.hashCode()) % 9000);
	}

	static long amount(String text) {
		return text.matches("\\d{1,8}") ? Long.parseLong(text) : -1;
	}

	static String format(Date time, String pattern) {
		return new SimpleDateFormat(pattern).format(time);
	}

	private List<Map<String, Object>> dailyStatement(String user) {
		Map<String, Map<String, Object>> days = new TreeMap<String, Map<String, Object>>();
		Account a = accounts.get(user);
		long balance = a == null ? 0 : a.balance;
		for (Entry e : ledger) {
			if (e.user.equals(user)) {
				balance -= e.credit ? e.amount : -e.amount;
			}
		}
		String today = format(new Date(), "yyyy-MM-dd");
		for (Entry e : ledger) {
			if (!e.user.equals(user)) {
				continue;
			}
			Map<String, Object> day = day(days, format(e.time, "yyyy-MM-dd"), balance);
			String key = (e.kind.equals("Transfer") ? "Payment" : e.kind) + (e.credit ? "Plus" : "Minus");
			day.put(key, (Long) day.get(key) + e.amount);
			balance = e.after;
			day.put("CloseBalance", balance);
		}
		if (a != null && !days.containsKey(today)) {
			day(days, today, balance);
		}
		return new ArrayList<Map<String, Object>>(days.values());
	}

	private static Map<String, Object> day(Map<String, Map<String, Object>> days, String date, long open) {
		return days.computeIfAbsent(date, d -> {
			Map<String, Object> day = new LinkedHashMap<String, Object>();
			day.put("Date", d.substring(5, 7) + "-" + d.substring(8) + "-" + d.substring(0, 4));
			day.put("OpenBalance", open);
			day.put("CloseBalance", open);
			for (String k : new String[] { "RechargeMinus", "PaymentPlus", "PaymentMinus", "RevertPlus",
					"RevertMinus", "RefundPlus", "RefundMinus" }) {
				day.put(k, 0L);
			}
			return day;
		});
	}

	/** True when the time falls on or between the app's MM-DD-YYYY dates. */
	static boolean within(Date time, String from, String to) {
		String day = format(time, "yyyy-MM-dd");
		return day.compareTo(iso(from)) >= 0 && day.compareTo(iso(to)) <= 0;
	}

	static String iso(String appDate) {
		String[] p = appDate.split("-");
		return p[2] + "-" + p[0] + "-" + p[1];
	}

	private List<Map<String, Object>> detailStatement(String user, String from, String to) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Entry e : ledger) {
			if (e.user.equals(user) && within(e.time, from, to)) {
				rows.add(row("Date", format(e.time, "MM-dd-yyyy HH:mm:ss"), "Debit", e.credit ? 0 : e.amount, "Credit",
						e.credit ? e.amount : 0, "Balance", e.after, "Type", e.kind, "Against", e.against,
						"RechargeId", e.rechargeId, "RechargeDetail", e.detail));
			}
		}
		return rows;
	}

	private List<Map<String, Object>> refunds(String user) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Entry e : ledger) {
			if (e.user.equals(user) && e.kind.equals("Refund")) {
				rows.add(row("PaymentType", e.kind, "CreditType", "Credit", "Amount", e.amount, "CurrentBalance",
						e.after, "RechargeId", e.rechargeId, "CreatedDate", format(e.time, "yyyy-MM-dd'T'HH:mm:ss"),
						"Remark", e.detail));
			}
		}
		return rows;
	}

	private List<Map<String, Object>> topups(String user) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		Account a = accounts.get(user);
		for (Entry e : ledger) {
			if (e.user.equals(user) && (e.kind.equals("Transfer") || e.kind.equals("Revert"))) {
				rows.add(row("Date", format(e.time, "MM-dd-yyyy HH:mm:ss"), "UName", a.name, "PaymentType", e.kind,
						"CreditType", e.credit ? "Credit" : "Debit", "Amount", e.amount, "CrName",
						e.credit ? a.name : e.against, "DrName", e.credit ? e.against : a.name, "BeforeBalance",
						e.after + (e.credit ? -e.amount : e.amount), "AfterBalance", e.after));
			}
		}
		return rows;
	}

	private List<Map<String, Object>> rechargeReport(String user, String type, String from, String to) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Recharge r : recharges) {
			Account by = accounts.get(r.user);
			boolean mine = r.user.equals(user) || ("Distributor".equalsIgnoreCase(type) && user.equals(by.parent));
			if (mine && within(r.time, from, to)) {
				rows.add(row("autono", r.id, "mob", r.number, "ser", r.operator, "sertyp", r.service, "amt", r.amount,
						"sts", r.status, "txid", r.txid, "usr", r.user, "curtimr", "/Date(" + r.time.getTime() + "+0530)/"));
			}
		}
		return rows;
	}

	static Map<String, Object> row(Object... keysAndValues) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			row.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return row;
	}

	/** Writes lists, maps, numbers and strings as JSON. */
	static String json(Object value) {
		if (value instanceof Map) {
			StringBuilder out = new StringBuilder("{");
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				out.append(out.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
			}
			return out.append('}').toString();
		}
		if (value instanceof List) {
			StringBuilder out = new StringBuilder("[");
			for (Object item : (List<?>) value) {
				out.append(out.length() > 1 ? "," : "").append(json(item));
			}
			return out.append(']').toString();
		}
		if (value instanceof Number) {
			return value.toString();
		}
		return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
