/*
 * Result of an automatic first hearing request; adds nothing to CommonWsDTO.
 */
package hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc;

public class AutoFirstHearingResultDTO extends CommonWsDTO{
	private static final long serialVersionUID = 1L;
}
