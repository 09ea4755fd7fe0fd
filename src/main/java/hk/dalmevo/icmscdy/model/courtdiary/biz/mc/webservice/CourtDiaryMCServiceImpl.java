package hk.dalmevo.icmscdy.model.courtdiary.biz.mc.webservice;

import hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc.AutoFirstHearingResultDTO;
import hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc.BatchAutoFirstHearingResultDTO;
import hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc.LookupFirstFreeDateResultDTO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(serviceName = CourtDiaryMCService.WEBSERV_CD, endpointInterface = "hk.dalmevo.icmscdy.model.courtdiary.biz.mc.webservice.CourtDiaryMCService", targetNamespace = CourtDiaryMCService.NAMESPACE)
public class CourtDiaryMCServiceImpl implements CourtDiaryMCService {
	private Connection conn;

	public CourtDiaryMCServiceImpl(Connection conn) {
		this.conn = conn;
	}

	public static void main(String[] args) throws Exception {
		Connection conn = DriverManager.getConnection(System.getProperty("cdy.db.url", "jdbc:h2:./courtdiary"));
		conn.createStatement().execute("RUNSCRIPT FROM 'classpath:courtdiary.sql'");
		Endpoint.publish(System.getProperty("cdy.ws.address", "http://localhost:8080/" + WEBSERV_CD), new CourtDiaryMCServiceImpl(conn));
	}

	public String connectionTest(String testInput) {
		return testInput;
	}

	public LookupFirstFreeDateResultDTO lookupFirstFreeDate(String lastHearingDate, String compsCourtId, String listTypeId, String hearingNatureId,
			String noOfHearingDays, String hearingTimeWeight, String juvenileFlag, String noOfCaseSchdTogether, String jjoProfileId,
			String jjoProfileOpr, String caseTypeId, String pdId, String fpAppNatTypeId) throws Exception {
		throw new Exception("Not implemented");
	}

	public LookupFirstFreeDateResultDTO lookupFirstFreeDateAutoListType(String lastHearingDate, String compsCourtId, String caseId,
			String hearingNatureId, String noOfHearingDays, String hearingTimeWeight, String noOfCaseSchdTogether, String jjoProfileId,
			String jjoProfileOpr) throws Exception {
		throw new Exception("Not implemented");
	}

	public AutoFirstHearingResultDTO autoFirstHearing(String caseId) throws Exception {
		throw new Exception("Not implemented");
	}

	public BatchAutoFirstHearingResultDTO batchAutoFirstHearing(List<Integer> caseIds, String scheduleTogetherFlag) throws Exception {
		throw new Exception("Not implemented");
	}
}
