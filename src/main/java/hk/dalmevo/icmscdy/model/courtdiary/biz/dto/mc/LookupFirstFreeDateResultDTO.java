/*
 * Response of both first free date lookup operations, adding to CommonWsDTO a list of
 * FirstFreeDateResultDTO entries, each describing one diary list and its dated quotas.
 */
package hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc;

import java.util.List;

public class LookupFirstFreeDateResultDTO extends CommonWsDTO {
	private static final long serialVersionUID = 1L;
	private List<FirstFreeDateResultDTO> firstFreeDateResults;

	public List<FirstFreeDateResultDTO> getFirstFreeDateResults() {
		return firstFreeDateResults;
	}

	public void setFirstFreeDateResults(
			List<FirstFreeDateResultDTO> firstFreeDateResults) {
		this.firstFreeDateResults = firstFreeDateResults;
	}
	
}
