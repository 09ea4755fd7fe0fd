/*
 * Result of a batch automatic first hearing request, extending CommonWsDTO with separate lists of
 * the per-item results that succeeded and those that failed.
 */
package hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc;

import java.util.List;

public class BatchAutoFirstHearingResultDTO extends CommonWsDTO  {
	private static final long serialVersionUID = 1L;
	/**
	 * Both lists stay null until their setters are called, so readers should check for null before
	 * iterating.
	 */
	private List<BatchWsResultDTO>successWsResultDTOs;
	private List<BatchWsResultDTO>failureWsResultDTOs;
	
	public List<BatchWsResultDTO> getSuccessWsResultDTOs() {
		return successWsResultDTOs;
	}
	public void setSuccessWsResultDTOs(List<BatchWsResultDTO> successWsResultDTOs) {
		this.successWsResultDTOs = successWsResultDTOs;
	}
	public List<BatchWsResultDTO> getFailureWsResultDTOs() {
		return failureWsResultDTOs;
	}
	public void setFailureWsResultDTOs(List<BatchWsResultDTO> failureWsResultDTOs) {
		this.failureWsResultDTOs = failureWsResultDTOs;
	}
}
