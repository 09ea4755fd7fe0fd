/*
 * Publishes the service on a free local port over an in-memory H2 database, then calls it through
 * a WSDL client and checks the results against rows loaded from diary.sql. The test connection
 * shares the database by name, so it can reload data before each test and inspect the booked
 * hearings afterwards.
 */
package hk.dalmevo.icmscdy.model.courtdiary.biz.mc.webservice;

import static org.junit.Assert.*;
import hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc.*;

import java.net.*;
import java.sql.*;
import java.util.Arrays;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

import org.junit.*;

public class CourtDiaryMCServiceImplTest {
	private static CourtDiaryMCService ws;
	private static Statement db;

	@BeforeClass
	public static void publish() throws Exception {
		// Port 0 asks for any free port; the socket is closed so the endpoint can bind it.
		ServerSocket socket = new ServerSocket(0);
		String address = "http://localhost:" + socket.getLocalPort() + "/" + CourtDiaryMCService.WEBSERV_CD;
		socket.close();
		// main reads these properties, so they must be set before it runs.
		System.setProperty("cdy.ws.address", address);
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the test's
		// own connection sees the service's schema.
		System.setProperty("cdy.db.url", "jdbc:h2:mem:cdy;DB_CLOSE_DELAY=-1");
		CourtDiaryMCServiceImpl.main(null);
		db = DriverManager.getConnection("jdbc:h2:mem:cdy").createStatement();
		ws = Service.create(new URL(address + "?wsdl"), new QName(CourtDiaryMCService.NAMESPACE, CourtDiaryMCService.WEBSERV_CD)).getPort(CourtDiaryMCService.class);
	}

	@Before
	public void load() throws Exception {
		// Reloading before each test keeps one test's bookings out of the next.
		db.execute("RUNSCRIPT FROM 'classpath:diary.sql'");
	}

	/**
	 * Flattens a result into the code followed by listId:dayOfMonth, e.g. 1:5 1:6 for a two-day
	 * run on list 1.
	 */
	private static String dates(LookupFirstFreeDateResultDTO result) {
		String dates = result.getReturnCode();
		for (FirstFreeDateResultDTO list : result.getFirstFreeDateResults())
			for (DateDiaryListCharcsDTO sitting : list.getDateDiaryListCharcss())
				dates += " " + list.getListId() + ":" + sitting.getSchdDate().getDate();
		return dates;
	}

	private static String lookup(String lastHearingDate, String noOfHearingDays, String juvenileFlag, String noOfCaseSchdTogether, String jjoProfileOpr) throws Exception {
		// Fixes court 1, list type 10 and profile 100; empty strings leave the optional filters
		// unset.
		return dates(ws.lookupFirstFreeDate(lastHearingDate, "1", "10", "", noOfHearingDays, "1", juvenileFlag, noOfCaseSchdTogether, "100", jjoProfileOpr, "", "", ""));
	}

	private static String hearings() throws Exception {
		ResultSet rs = db.executeQuery("SELECT LISTAGG(case_id || ':' || DAY(schd_date), ' ') WITHIN GROUP (ORDER BY case_id) FROM hearing");
		rs.next();
		return rs.getString(1);
	}

	@Test
	public void connectionTestEchoesInput() {
		assertEquals("ping", ws.connectionTest("ping"));
	}

	@Test
	public void lookupFirstFreeDate() throws Exception {
		assertEquals("SRV0700 1:5", lookup("2099-01-01", "1", "", "1", "="));
		assertEquals("SRV0700 1:5 1:6", lookup("2099-01-01", "2", "", "1", "="));
		// Two cases need two free slots, which moves the first fit from day 5 to day 7.
		assertEquals("SRV0700 1:7", lookup("2099-01-01", "1", "", "2", "="));
		assertEquals("SRV0700 2:4", lookup("2099-01-01", "1", "Y", "1", "<>"));
		try {
			lookup("2099-13-01", "1", "", "1", "=");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("lastHearingDate"));
		}
	}

	@Test
	public void lookupFirstFreeDateAutoListType() throws Exception {
		// Runs are ordered by first date, so list 2 on day 4 precedes list 1 on day 5.
		assertEquals("SRV0700 2:4 1:5", dates(ws.lookupFirstFreeDateAutoListType("2099-01-01", "1", "1", "", "1", "1", "1", "", "")));
	}

	@Test
	public void autoFirstHearingFillsSittings() throws Exception {
		assertEquals("SRV0700", ws.autoFirstHearing("2").getReturnCode());
		// The second booking sees the first booking's raised occupancy, so it lands on a later
		// day.
		ws.autoFirstHearing("3");
		assertEquals("2:5 3:6", hearings());
	}

	@Test
	public void batchAutoFirstHearing() throws Exception {
		// Unknown case 99 fails alone while case 2 is still booked, which gives the partial code.
		BatchAutoFirstHearingResultDTO result = ws.batchAutoFirstHearing(Arrays.asList(2, 99), "N");
		assertEquals("SRV0790", result.getReturnCode());
		assertEquals(99, (int) result.getFailureWsResultDTOs().get(0).getCaseId());
		// Booked together, cases 3 and 1 share one sitting that was chosen with case 3's
		// attributes.
		assertEquals("SRV0700", ws.batchAutoFirstHearing(Arrays.asList(3, 1), "Y").getReturnCode());
		assertEquals("1:7 2:5 3:7", hearings());
		try {
			ws.batchAutoFirstHearing(Arrays.asList(1), "X");
			fail();
		} catch (Exception e) {
		}
	}
}
