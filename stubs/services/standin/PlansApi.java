// Stand-in for the operator and plans web API that the app calls at https://www.freecharge.in/rest/
// (an outside API that can't be had here). It is reached through the recharge service stand-in's
// proxy port: CONNECT www.freecharge.in:443 is answered with 200 and the TLS is ended here with the
// self-signed certificate for www.freecharge.in that the build makes (target/standin.p12), which the
// app's JVM trusts through javax.net.ssl.trustStore. Operators and circles come from the prefix
// table stubs/data/prefixes.csv, plans from stubs/data/plans.csv.
package standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

class PlansApi {
	static final String HOST = "www.freecharge.in";
	private final List<String[]> prefixes;
	private final List<String[]> plans;
	private final SSLContext tls;

	PlansApi(String data) throws IOException {
		prefixes = RechargeService.rows(data + "/prefixes.csv");
		plans = RechargeService.rows(data + "/plans.csv");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, password);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keys, password);
			tls = SSLContext.getInstance("TLS");
			tls.init(kmf.getKeyManagers(), null, null);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	/** Answers a CONNECT to target and then the one HTTPS request that comes through it. */
	void tunnel(Socket socket, String target) throws IOException {
		if (!target.equals(HOST + ":443")) {
			RechargeService.reply(socket.getOutputStream(), 502, "No route to " + target);
			return;
		}
		socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
		socket.getOutputStream().flush();
		SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(socket, null, socket.getPort(), false);
		secure.setUseClientMode(false);
		try (SSLSocket s = secure) {
			String path = RechargeService.readHead(s.getInputStream())[1];
			RechargeService.reply(s.getOutputStream(), 200, answer(path));
		}
	}

	String answer(String path) {
		String[] p = path.split("/");
		StringBuilder out = new StringBuilder();
		if (path.startsWith("/rest/operators/mapping/V/")) {
			// the longest prefix in the table that the number starts with
			String[] best = null;
			for (String[] row : prefixes) {
				if (p[p.length - 1].startsWith(row[0]) && (best == null || row[0].length() > best[0].length())) {
					best = row;
				}
			}
			if (best != null) {
				out.append(RechargeService.json(RechargeService.row("operatorMasterId", best[1], "circleMasterId",
						best[2], "circleName", best[3])));
			}
			return "{\"prefixData\":[" + out + "]}";
		}
		if (path.startsWith("/rest/plans/") && p.length == 6) {
			for (String[] row : plans) {
				if (row[0].equals(p[3]) && row[1].equals(p[4])) {
					out.append(out.length() > 0 ? "," : "").append(RechargeService.json(RechargeService.row("name",
							row[2], "talktime", row[3], "validity", row[4], "amount", row[5], "description", row[6])));
				}
			}
			return "{\"ALL_RECHARGE_PLANS\":[" + out + "]}";
		}
		return "{\"error\":\"unknown path " + path + "\"}";
	}
}
