/*
 * Groups one diary list's id, name, court and jjoInfo text with its per-date quota entries,
 * forming one item of a first free date lookup result.
 */
package hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc;

import java.io.Serializable;
import java.util.List;

public class FirstFreeDateResultDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer listId;
	private String listName;
	private String courtInfo;
	private String jjoInfo;
	/**
	 * One DateDiaryListCharcsDTO per date and session; it is null until set, and the setter stores
	 * the given list reference rather than a copy.
	 */
	private List<DateDiaryListCharcsDTO> dateDiaryListCharcss;
	/**
	 * Starts at -1 rather than null, so getListTypeId returns -1 until setListTypeId is called.
	 */
	private Integer listTypeId = -1;
	
	public Integer getListId() {
		return listId;
	}
	public void setListId(Integer listId) {
		this.listId = listId;
	}
	public String getListName() {
		return listName;
	}
	public void setListName(String listName) {
		this.listName = listName;
	}
	public String getCourtInfo() {
		return courtInfo;
	}
	public void setCourtInfo(String courtInfo) {
		this.courtInfo = courtInfo;
	}
	public String getJjoInfo() {
		return jjoInfo;
	}
	public void setJjoInfo(String jjoInfo) {
		this.jjoInfo = jjoInfo;
	}
	public List<DateDiaryListCharcsDTO> getDateDiaryListCharcss() {
		return dateDiaryListCharcss;
	}
	public void setDateDiaryListCharcss(
			List<DateDiaryListCharcsDTO> dateDiaryListCharcss) {
		this.dateDiaryListCharcss = dateDiaryListCharcss;
	}
	public Integer getListTypeId() {
		return listTypeId;
	}
	public void setListTypeId(Integer listTypeId) {
		this.listTypeId = listTypeId;
	}
	
}
