package hk.dalmevo.icmscdy.model.courtdiary.biz.mc.webservice;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

import org.junit.BeforeClass;
import org.junit.Test;

public class CourtDiaryMCServiceImplTest {
	private static CourtDiaryMCService ws;

	@BeforeClass
	public static void publish() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		String address = "http://localhost:" + socket.getLocalPort() + "/" + CourtDiaryMCService.WEBSERV_CD;
		socket.close();
		System.setProperty("cdy.ws.address", address);
		System.setProperty("cdy.db.url", "jdbc:h2:mem:cdy;DB_CLOSE_DELAY=-1");
		CourtDiaryMCServiceImpl.main(new String[0]);
		ws = Service.create(new URL(address + "?wsdl"), new QName(CourtDiaryMCService.NAMESPACE, CourtDiaryMCService.WEBSERV_CD)).getPort(CourtDiaryMCService.class);
	}

	@Test
	public void connectionTestEchoesInput() {
		assertEquals("ping", ws.connectionTest("ping"));
	}
}
