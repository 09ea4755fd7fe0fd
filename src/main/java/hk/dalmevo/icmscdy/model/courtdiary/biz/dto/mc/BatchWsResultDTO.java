/*
 * Pairs one case id with the inherited return code and message to report a single case's outcome
 * in a batch call.
 */
package hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc;

public class BatchWsResultDTO extends CommonWsDTO{
	private static final long serialVersionUID = 1L;
	private Integer caseId;
	
	public Integer getCaseId() {
		return caseId;
	}
	public void setCaseId(Integer caseId) {
		this.caseId = caseId;
	}
}
