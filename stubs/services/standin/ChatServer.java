// Glue that runs Apache Vysper 0.7, a served XMPP server, in the test JVM as the stand-in for the
// chat server that the app's GTalk mode logs in to (talk.google.com, port 5222, service gmail.com).
// The host name reaches it through -Djdk.net.hosts.file=stubs/hosts only. Accounts come from
// stubs/data/chat-accounts.csv. Vysper always asks for STARTTLS; it gets the build's self-signed
// keystore (target/standin.p12), and the test JVM holds its TLS servers to TLS 1.2
// (jdk.tls.server.protocols), as Vysper 0.7's handshake stalls now and then otherwise. Two mends
// of Vysper 0.7 are here too: the endpoint binds 127.0.0.1 only (the stock one binds every
// interface), and each session's writes are serialised, since Vysper writes one session's stanzas
// from several threads and then now and then puts an XML declaration in the middle of a stream.
package standin;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.mina.MinaBackedSessionContext;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.apache.vysper.xmpp.stanza.Stanza;

public class ChatServer {
	static final int PORT = 5222;

	public static XMPPServer start(String data) throws Exception {
		MemoryStorageProviderRegistry registry = new MemoryStorageProviderRegistry();
		AccountManagement accounts = (AccountManagement) registry.retrieve(AccountManagement.class);
		for (String[] account : RechargeService.rows(data + "/chat-accounts.csv")) {
			accounts.addUser(EntityImpl.parseUnchecked(account[0]), account[1]);
		}
		XMPPServer server = new XMPPServer("gmail.com");
		server.addEndpoint(new LocalEndpoint());
		server.setStorageProviderRegistry(registry);
		server.setTLSCertificateInfo(new File(System.getProperty("javax.net.ssl.trustStore")),
				System.getProperty("javax.net.ssl.trustStorePassword"));
		server.start();
		return server;
	}

	/** Vysper's TCP endpoint, bound to 127.0.0.1 and with the serialising handler. */
	static class LocalEndpoint implements Endpoint {
		private ServerRuntimeContext context;
		private NioSocketAcceptor acceptor;

		public void setServerRuntimeContext(ServerRuntimeContext context) {
			this.context = context;
		}

		public void start() throws IOException {
			acceptor = new NioSocketAcceptor();
			DefaultIoFilterChainBuilder filters = new DefaultIoFilterChainBuilder();
			filters.addLast("xmppCodec", new ProtocolCodecFilter(new XMPPProtocolCodecFactory()));
			acceptor.setFilterChainBuilder(filters);
			SerialHandler handler = new SerialHandler();
			handler.setServerRuntimeContext(context);
			acceptor.setHandler(handler);
			acceptor.setReuseAddress(true);
			acceptor.bind(new InetSocketAddress("127.0.0.1", PORT));
		}

		public void stop() {
			acceptor.unbind();
			acceptor.dispose();
		}
	}

	static class SerialHandler extends XmppIoHandlerAdapter {
		private ServerRuntimeContext context;

		@Override
		public void setServerRuntimeContext(ServerRuntimeContext context) {
			super.setServerRuntimeContext(context);
			this.context = context;
		}

		@Override
		public void sessionCreated(IoSession session) {
			SessionStateHolder state = new SessionStateHolder();
			session.setAttribute(ATTRIBUTE_VYSPER_SESSION, new SerialSessionContext(context, state, session));
			session.setAttribute(ATTRIBUTE_VYSPER_SESSIONSTATEHOLDER, state);
		}
	}

	static class SerialSessionContext extends MinaBackedSessionContext {
		SerialSessionContext(ServerRuntimeContext context, SessionStateHolder state, IoSession session) {
			super(context, state, session);
		}

		@Override
		public synchronized void write(Stanza stanza) {
			super.write(stanza);
		}

		@Override
		public synchronized void setIsReopeningXMLStream() {
			super.setIsReopeningXMLStream();
		}
	}
}
