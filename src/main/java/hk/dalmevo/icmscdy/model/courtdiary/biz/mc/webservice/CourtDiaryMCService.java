/*
 * Declares the court diary SOAP web service contract in RPC style: a connection test, two first
 * free date lookups that both return LookupFirstFreeDateResultDTO, and single and batch automatic
 * first hearing operations. Each result element is qualified by NAMESPACE, and every parameter
 * except the batch case id list is sent as a string, so the contract itself checks no numeric or
 * date format. Every operation except connectionTest declares throws Exception.
 */
package hk.dalmevo.icmscdy.model.courtdiary.biz.mc.webservice;

import hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc.AutoFirstHearingResultDTO;
import hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc.BatchAutoFirstHearingResultDTO;
import hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc.LookupFirstFreeDateResultDTO;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The same NAMESPACE qualifies the service and every result element, so changing it changes the
 * contract seen by every client.
 */
@WebService(targetNamespace = CourtDiaryMCService.NAMESPACE)
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface CourtDiaryMCService {
	public static final String WEBSERV_CD = "CourtDiaryMCWS";
	/*
	 * webservice namespace
	 */
	public static final String NAMESPACE = "http://webservice.icmscdy.dalmevo.hk/";
	@WebMethod
	@WebResult(name = "connectionTest", targetNamespace = NAMESPACE)
	public String connectionTest(@WebParam(name = "testInput") String testInput);
	
	
	/**
	 * Takes the list type directly, along with juvenileFlag, caseTypeId, pdId and fpAppNatTypeId
	 * filters.
	 */
	@WebMethod
	@WebResult(name = "lookupFirstFreeDate", targetNamespace = NAMESPACE)
	public LookupFirstFreeDateResultDTO lookupFirstFreeDate(
			@WebParam(name="lastHearingDate")String lastHearingDate,
			@WebParam(name="compsCourtId") String compsCourtId,
			@WebParam(name="listTypeId") String listTypeId,
			@WebParam(name="hearingNatureId") String hearingNatureId,
			@WebParam(name="noOfHearingDays") String noOfHearingDays,
			@WebParam(name="hearingTimeWeight") String hearingTimeWeight,
			@WebParam(name="juvenileFlag") String juvenileFlag,
			@WebParam(name="noOfCaseSchdTogether") String noOfCaseSchdTogether,
			@WebParam(name="jjoProfileId") String jjoProfileId,
			@WebParam(name="jjoProfileOpr") String jjoProfileOpr,
			@WebParam(name="caseTypeId") String caseTypeId,
			@WebParam(name="pdId") String pdId,
			@WebParam(name="fpAppNatTypeId") String fpAppNatTypeId
	) throws Exception;
	
	@WebMethod
	@WebResult(name = "autoFirstHearing", targetNamespace = NAMESPACE)
	public AutoFirstHearingResultDTO autoFirstHearing(@WebParam(name="caseId") String caseId) throws Exception;
	
	/**
	 * Differs from lookupFirstFreeDate by taking a caseId in place of listTypeId and without those
	 * extra filters.
	 */
	@WebMethod
	@WebResult(name = "lookupFirstFreeDateAutoListType", targetNamespace = NAMESPACE)
	public LookupFirstFreeDateResultDTO lookupFirstFreeDateAutoListType(
			@WebParam(name="lastHearingDate")String lastHearingDate,
			@WebParam(name="compsCourtId") String compsCourtId,
			@WebParam(name="caseId") String caseId,
			@WebParam(name="hearingNatureId") String hearingNatureId,
			@WebParam(name="noOfHearingDays") String noOfHearingDays,
			@WebParam(name="hearingTimeWeight") String hearingTimeWeight,
			@WebParam(name="noOfCaseSchdTogether") String noOfCaseSchdTogether,
			@WebParam(name="jjoProfileId") String jjoProfileId,
			@WebParam(name="jjoProfileOpr") String jjoProfileOpr
			) throws Exception;
	
	/**
	 * The only operation with a non-string input: case ids arrive as a list of Integer, and one
	 * scheduleTogetherFlag covers the whole batch.
	 */
	@WebMethod
	@WebResult(name = "batchAutoFirstHearing", targetNamespace = NAMESPACE)
	public BatchAutoFirstHearingResultDTO batchAutoFirstHearing(@WebParam(name="caseIds") List<Integer> caseIds, 
			@WebParam(name="scheduleTogetherFlag") String scheduleTogetherFlag) throws Exception;
	
}
