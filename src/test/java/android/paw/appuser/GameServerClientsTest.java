/*
 * Tests the three game-server clients, each built with an engine pointer that it passes back in
 * its callbacks. The SmartFox client must join a room and return request bytes as messages. The
 * WebSocket client is run against a real local server, in both directions, and must report when
 * the server closes the link. The Pomelo client only has to log the host and port it starts with.
 * Engine.await waits for callbacks that arrive on the clients' own threads.
 */
package android.paw.appuser;

import android.paw.Engine;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameServerClientsTest {

	@Before
	public void start() {
		Engine.launch();
		Engine.reset();
	}

	@Test
	public void smartFoxJoinsTheRoomAndEchoesExtensionRequests() {
		// 9 is the engine pointer; every callback from this client must carry it as element 1.
		LKClientSFS client = new LKClientSFS(9L);
		client.connectToServer("127.0.0.1", 9933, "alice");
		assertArrayEquals(new Object[] {"nativeRoomJoin", 9L}, Engine.await("nativeRoomJoin"));

		client.requestToServer(new byte[] {4, 5});
		// The bytes sent with requestToServer come back unchanged in an object message.
		Object[] message = Engine.await("nativeOnObjectMessage");
		assertEquals(9L, message[1]);
		assertArrayEquals(new byte[] {4, 5}, (byte[]) message[2]);
	}

	@Test
	public void webSocketCarriesMessagesBothWaysAndReportsTheServerClosing() throws Exception {
		final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
		final CountDownLatch started = new CountDownLatch(1);
		// Port 0 lets the system choose a free port, which getPort reads once the server is
		// running.
		WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
			public void onOpen(WebSocket conn, ClientHandshake handshake) {
				// Records the Cookie header sent in the handshake, then greets the client with a
				// text frame.
				received.add(handshake.getFieldValue("Cookie"));
				conn.send("hello");
			}
			public void onMessage(WebSocket conn, String message) {
				received.add(message);
				// Answers every text message with a three-byte binary frame, so both frame types
				// reach the client.
				conn.send(ByteBuffer.wrap(new byte[] {1, 2, 3}));
			}
			public void onClose(WebSocket conn, int code, String reason, boolean remote) {
			}
			public void onError(WebSocket conn, Exception ex) {
			}
			public void onStart() {
				started.countDown();
			}
		};
		server.start();
		try {
			// Waits for onStart, so the client never connects before the server is listening.
			assertTrue(started.await(5, TimeUnit.SECONDS));
			LKClientWebSocket client = new LKClientWebSocket(7L);
			client.connectToServer("ws://127.0.0.1:" + server.getPort());

			assertArrayEquals(new Object[] {"nativeRoomJoin", 7L}, Engine.await("nativeRoomJoin"));
			// A text frame from the server reaches the engine as bytes, like the binary ones.
			assertEquals("hello", new String((byte[]) Engine.await("nativeOnObjectMessage")[2]));
			// The client must send session=abcd as its Cookie header on connect.
			assertEquals("session=abcd", received.poll(5, TimeUnit.SECONDS));

			// Clearing the calls here makes the next await return the reply to "ping", not the
			// earlier "hello".
			Engine.reset();
			client.requestToServer("ping".getBytes());
			assertEquals("ping", received.poll(5, TimeUnit.SECONDS));
			assertArrayEquals(new Object[] {"nativeOnObjectMessage", 7L, new byte[] {1, 2, 3}}, Engine.await("nativeOnObjectMessage"));

			// Closing from the server side must reach the engine as nativeConnectionLost with the
			// same pointer.
			server.getConnections().iterator().next().close();
			assertArrayEquals(new Object[] {"nativeConnectionLost", 7L}, Engine.await("nativeConnectionLost"));
		} finally {
			// Stops the server, waiting up to 1000 ms, even when an assertion fails.
			server.stop(1000);
		}
	}

	@Test
	public void pomeloMakesItsClientWithHostAndPort() throws Exception {
		new LKClientPomelo(1L).connectToServer("127.0.0.1", 3010);
		// The client logs from another thread, so this polls at most 500 × 10 ms = 5 s for the
		// first PomeloClient line.
		for (int i = 0; i < 500 && ShadowLog.getLogsForTag("PomeloClient").isEmpty(); i++) {
			Thread.sleep(10);
		}
		assertEquals("init 127.0.0.1:3010", ShadowLog.getLogsForTag("PomeloClient").get(0).msg);
	}
}
