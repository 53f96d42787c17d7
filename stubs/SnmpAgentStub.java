// Stand-in for the SNMP agent (not the real agent): it listens for the UDP datagrams that
// services.SNMPTraps sends and prints each alarm string it receives. Port: first argument, or 1162.
// Run: java stubs/SnmpAgentStub.java [port]
import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class SnmpAgentStub {
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 1162;
		try (DatagramSocket socket = new DatagramSocket(port)) {
			System.out.println("SNMP agent stand-in listening on UDP " + port);
			byte[] buf = new byte[1024];
			while (true) {
				DatagramPacket packet = new DatagramPacket(buf, buf.length);
				socket.receive(packet);
				System.out.println(new String(packet.getData(), 0, packet.getLength()));
			}
		}
	}
}
