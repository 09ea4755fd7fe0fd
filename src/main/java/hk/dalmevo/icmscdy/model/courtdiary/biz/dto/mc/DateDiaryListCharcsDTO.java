/*
 * Holds one diary list's quota and occupied count for a date and session time, and reports whether
 * that slot is full.
 */
package hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc;

import java.io.Serializable;
import java.util.Date;

public class DateDiaryListCharcsDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer listId;
	private Date schdDate;
	private String sessionTime;
	/**
	 * Both default to 0 so isFull can unbox them on a new object; setting either to null would
	 * make isFull throw.
	 */
	private Integer quota=0;
	private Integer quotaOccupied=0;
	
	public Integer getListId() {
		return listId;
	}
	public void setListId(Integer listId) {
		this.listId = listId;
	}
	
	public Date getSchdDate() {
		return schdDate;
	}
	public void setSchdDate(Date schdDate) {
		this.schdDate = schdDate;
	}
	public String getSessionTime() {
		return sessionTime;
	}
	public void setSessionTime(String sessionTime) {
		this.sessionTime = sessionTime;
	}
	public Integer getQuota() {
		return quota;
	}
	public void setQuota(Integer quota) {
		this.quota = quota;
	}
	public Integer getQuotaOccupied() {
		return quotaOccupied;
	}
	public void setQuotaOccupied(Integer quotaOccupied) {
		this.quotaOccupied = quotaOccupied;
	}
	/**
	 * A quota of 0 or less never counts as full; quota 5 with 5 occupied does.
	 */
	public Boolean isFull(){
		return quota > 0  && quotaOccupied>=quota;
		
	}
}
