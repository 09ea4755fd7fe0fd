/*
 * Serves a court diary web service over one JDBC connection: it finds runs of sittings with enough
 * free quota and books cases into the earliest one. The lookup builds a filtered query, walks the
 * rows list by list, and returns qualifying runs ordered by first date. Booking reuses that lookup
 * with attributes read from court_case, then inserts hearings and raises the occupied count. The
 * booking entry points are synchronized, so on one instance a lookup and its updates never
 * interleave with another booking. Small helpers parse string inputs and turn bad values into
 * exceptions that name the field.
 */
package hk.dalmevo.icmscdy.model.courtdiary.biz.mc.webservice;

import hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc.*;
import static hk.dalmevo.icmscdy.model.courtdiary.biz.mc.ReturnCodeEnum.*;

import java.sql.*;
import java.sql.Date;
import java.util.*;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(serviceName = CourtDiaryMCService.WEBSERV_CD, endpointInterface = "hk.dalmevo.icmscdy.model.courtdiary.biz.mc.webservice.CourtDiaryMCService", targetNamespace = CourtDiaryMCService.NAMESPACE)
public class CourtDiaryMCServiceImpl implements CourtDiaryMCService {
	/**
	 * Shared by every call; it is opened by the caller or by main and is never closed here.
	 */
	private Connection conn;

	public CourtDiaryMCServiceImpl(Connection conn) {
		this.conn = conn;
	}

	/**
	 * Opens the database named by cdy.db.url (a local H2 file by default), runs the schema script,
	 * then publishes the service at cdy.ws.address.
	 */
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
		// Each sitting needs room for weight times number of cases, e.g. weight 1 and 2 cases need
		// 2 free slots. A days value of zero or less never completes a run, so nothing is found.
		int days = req("noOfHearingDays", noOfHearingDays), need = req("hearingTimeWeight", hearingTimeWeight) * req("noOfCaseSchdTogether", noOfCaseSchdTogether);
		// Values follow the placeholder order: date, court, list type, then the five optional
		// filters in the loop's column order.
		List<Object> params = new ArrayList<Object>(Arrays.asList(parse("lastHearingDate", lastHearingDate, true), req("compsCourtId", compsCourtId), req("listTypeId", listTypeId),
				num("hearingNatureId", hearingNatureId), str(juvenileFlag), num("caseTypeId", caseTypeId), num("pdId", pdId), num("fpAppNatTypeId", fpAppNatTypeId)));
		String sql = "SELECT l.list_id, list_name, court_info, jjo_info, list_type_id, schd_date, session_time, quota, quota_occupied FROM diary_list l"
				+ " JOIN date_diary_list d ON d.list_id = l.list_id WHERE schd_date > ? AND comps_court_id = ? AND list_type_id = ?";
		// A list whose column is null accepts any value; a null argument matches only such lists,
		// because comparing with null is never true.
		for (String column : "hearing_nature_id juvenile_flag case_type_id pd_id fp_app_nat_type_id".split(" "))
			sql += " AND (" + column + " IS NULL OR " + column + " = ?)";
		if (str(jjoProfileId) != null) {
			if (!"=".equals(jjoProfileOpr) && !"<>".equals(jjoProfileOpr))
				throw new Exception("Invalid jjoProfileOpr: " + jjoProfileOpr);
			// With = the profile must equal the id, two nulls counting as equal; with <> it must
			// differ, and a null profile counts as different.
			sql += " AND jjo_profile_id IS " + ("=".equals(jjoProfileOpr) ? "NOT " : "") + "DISTINCT FROM ?";
			params.add(req("jjoProfileId", jjoProfileId));
		}
		List<FirstFreeDateResultDTO> found = new ArrayList<FirstFreeDateResultDTO>();
		List<DateDiaryListCharcsDTO> run = new ArrayList<DateDiaryListCharcsDTO>();
		// Ordering by list and then date lets one pass collect consecutive qualifying sittings for
		// each list.
		try (PreparedStatement ps = prepare(sql + " ORDER BY l.list_id, schd_date", params.toArray())) {
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// A new list object is started instead of clearing, because a finished run may
				// already be held by a result.
				if (!run.isEmpty() && run.get(0).getListId() != rs.getInt(1))
					run = new ArrayList<DateDiaryListCharcsDTO>();
				// Once a list has a complete run, its later sittings are skipped, so each list
				// yields at most one run.
				if (run.size() == days)
					continue;
				// A quota of zero counts as unlimited. A full sitting restarts the run, e.g. quota
				// 3, occupied 2, need 2 gives 4 > 3.
				if (rs.getInt(8) > 0 && rs.getInt(9) + need > rs.getInt(8)) {
					// Clearing is allowed here because a complete run never reaches this line.
					run.clear();
					continue;
				}
				DateDiaryListCharcsDTO sitting = new DateDiaryListCharcsDTO();
				sitting.setListId(rs.getInt(1));
				sitting.setSchdDate(rs.getDate(6));
				sitting.setSessionTime(rs.getString(7));
				sitting.setQuota(rs.getInt(8));
				sitting.setQuotaOccupied(rs.getInt(9));
				run.add(sitting);
				if (run.size() == days) {
					FirstFreeDateResultDTO dto = new FirstFreeDateResultDTO();
					dto.setListId(rs.getInt(1));
					dto.setListName(rs.getString(2));
					dto.setCourtInfo(rs.getString(3));
					dto.setJjoInfo(rs.getString(4));
					dto.setListTypeId(rs.getInt(5));
					dto.setDateDiaryListCharcss(run);
					// Keeps results sorted by first sitting date, with ties after earlier lists;
					// e.g. existing first days 4 and 6 plus a new 5 insert at index 1.
					int at = 0;
					while (at < found.size() && !found.get(at).getDateDiaryListCharcss().get(0).getSchdDate().after(run.get(0).getSchdDate()))
						at++;
					found.add(at, dto);
				}
			}
		}
		LookupFirstFreeDateResultDTO result = new LookupFirstFreeDateResultDTO();
		result.setFirstFreeDateResults(found);
		result.setReturnCode(WS_SUCCESS.getCode());
		return result;
	}

	public LookupFirstFreeDateResultDTO lookupFirstFreeDateAutoListType(String lastHearingDate, String compsCourtId, String caseId,
			String hearingNatureId, String noOfHearingDays, String hearingTimeWeight, String noOfCaseSchdTogether, String jjoProfileId,
			String jjoProfileOpr) throws Exception {
		// Row fields are court, list type, juvenile flag, case type, pd and fp_app_nat_type_id;
		// the court argument is used in place of c[0].
		String[] c = caseRow(req("caseId", caseId));
		return lookupFirstFreeDate(lastHearingDate, compsCourtId, c[1], hearingNatureId, noOfHearingDays, hearingTimeWeight, c[2], noOfCaseSchdTogether,
				jjoProfileId, jjoProfileOpr, c[3], c[4], c[5]);
	}

	/**
	 * Booking failures propagate to the caller as the exception.
	 */
	public synchronized AutoFirstHearingResultDTO autoFirstHearing(String caseId) throws Exception {
		book(Arrays.asList(req("caseId", caseId)));
		AutoFirstHearingResultDTO result = new AutoFirstHearingResultDTO();
		result.setReturnCode(WS_SUCCESS.getCode());
		return result;
	}

	public synchronized BatchAutoFirstHearingResultDTO batchAutoFirstHearing(List<Integer> caseIds, String scheduleTogetherFlag) throws Exception {
		if (!"Y".equals(scheduleTogetherFlag) && !"N".equals(scheduleTogetherFlag))
			throw new Exception("Invalid scheduleTogetherFlag: " + scheduleTogetherFlag);
		boolean together = "Y".equals(scheduleTogetherFlag);
		BatchAutoFirstHearingResultDTO result = new BatchAutoFirstHearingResultDTO();
		result.setSuccessWsResultDTOs(new ArrayList<BatchWsResultDTO>());
		result.setFailureWsResultDTOs(new ArrayList<BatchWsResultDTO>());
		// Together means one pass that books the whole list into one sitting; otherwise each case
		// is booked alone, so a failure affects only that case.
		for (int i = 0; i < (together ? 1 : caseIds.size()); i++) {
			List<Integer> group = together ? caseIds : caseIds.subList(i, i + 1);
			String reason = null;
			try {
				book(group);
			} catch (Exception e) {
				// The failure is recorded instead of aborting, so later groups are still tried.
				reason = e.getMessage();
			}
			for (Integer caseId : group) {
				BatchWsResultDTO dto = new BatchWsResultDTO();
				dto.setCaseId(caseId);
				dto.setReturnCode(reason == null ? WS_SUCCESS.getCode() : null);
				dto.setReturnMessage(reason);
				(reason == null ? result.getSuccessWsResultDTOs() : result.getFailureWsResultDTOs()).add(dto);
			}
		}
		// Any failure makes the overall code partial success, and earlier successful bookings stay
		// in place.
		result.setReturnCode((result.getFailureWsResultDTOs().isEmpty() ? WS_SUCCESS : WS_PARTIAL_SUCCESS).getCode());
		return result;
	}

	/**
	 * Every case must exist. The loop runs backwards so that c ends as the first case's row, whose
	 * attributes apply to the whole group.
	 */
	private void book(List<Integer> caseIds) throws Exception {
		String[] c = null;
		for (int i = caseIds.size() - 1; i >= 0; i--)
			c = caseRow(caseIds.get(i));
		// Searches after today for one day, with weight 1 and one slot per case, and with no
		// hearing nature or profile filter.
		List<FirstFreeDateResultDTO> found = lookupFirstFreeDate(new Date(System.currentTimeMillis()).toString(), c[0], c[1], null, "1", "1", c[2],
				String.valueOf(caseIds.size()), null, null, c[3], c[4], c[5]).getFirstFreeDateResults();
		if (found.isEmpty())
			throw new Exception("No free sitting for caseId " + caseIds.get(0));
		// The first result has the earliest first sitting, and its first date is the one booked.
		DateDiaryListCharcsDTO sitting = found.get(0).getDateDiaryListCharcss().get(0);
		for (Integer caseId : caseIds)
			update("INSERT INTO hearing VALUES (?, ?, ?)", caseId, sitting.getListId(), sitting.getSchdDate());
		// Occupancy rises by the group size, matching the need the lookup checked.
		update("UPDATE date_diary_list SET quota_occupied = quota_occupied + ? WHERE list_id = ? AND schd_date = ?", caseIds.size(), sitting.getListId(), sitting.getSchdDate());
	}

	/**
	 * Binds params to placeholders 1..n in order; the caller closes the statement, which also
	 * closes its result set.
	 */
	private PreparedStatement prepare(String sql, Object... params) throws Exception {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < params.length; i++)
			ps.setObject(i + 1, params[i]);
		return ps;
	}

	private void update(String sql, Object... params) throws Exception {
		try (PreparedStatement ps = prepare(sql, params)) {
			ps.executeUpdate();
		}
	}

	private String[] caseRow(Integer caseId) throws Exception {
		// Returns the six columns as strings in select order; ids are parsed again by
		// lookupFirstFreeDate, and null columns count as absent filters.
		try (PreparedStatement ps = prepare("SELECT comps_court_id, list_type_id, juvenile_flag, case_type_id, pd_id, fp_app_nat_type_id FROM court_case WHERE case_id = ?", caseId)) {
			ResultSet rs = ps.executeQuery();
			if (!rs.next())
				throw new Exception("Unknown caseId: " + caseId);
			String[] row = new String[6];
			for (int i = 0; i < row.length; i++)
				row[i] = rs.getString(i + 1);
			return row;
		}
	}

	private static String str(String value) {
		// Null and empty both mean absent.
		return value == null || value.isEmpty() ? null : value;
	}

	/**
	 * Any runtime failure of the conversion, including a null value, becomes a checked exception
	 * naming the field, e.g. Invalid lastHearingDate: 2099-13-01.
	 */
	private static Object parse(String name, String value, boolean date) throws Exception {
		try {
			return date ? Date.valueOf(value) : Integer.valueOf(value);
		} catch (RuntimeException e) {
			throw new Exception("Invalid " + name + ": " + value);
		}
	}

	private static Integer num(String name, String value) throws Exception {
		return str(value) == null ? null : req(name, value);
	}

	private static int req(String name, String value) throws Exception {
		return (Integer) parse(name, value, false);
	}
}
