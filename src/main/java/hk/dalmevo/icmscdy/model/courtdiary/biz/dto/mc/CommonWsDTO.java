/*
 * Serializable base for web-service results, holding a return code and a free-text message; batch
 * failures set only the message and leave the code null.
 */
package hk.dalmevo.icmscdy.model.courtdiary.biz.dto.mc;

import java.io.Serializable;

public class CommonWsDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private String returnCode;
	private String returnMessage;
	
	public String getReturnCode() {
		return returnCode;
	}
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}
	public String getReturnMessage() {
		return returnMessage;
	}
	public void setReturnMessage(String returnMessage) {
		this.returnMessage = returnMessage;
	}
}
