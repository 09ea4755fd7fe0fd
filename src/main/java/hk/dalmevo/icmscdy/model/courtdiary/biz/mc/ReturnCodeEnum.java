/*
 * Maps the web service success and partial success outcomes to their string codes.
 */
package hk.dalmevo.icmscdy.model.courtdiary.biz.mc;

public enum ReturnCodeEnum {
	WS_SUCCESS("SRV0700"),WS_PARTIAL_SUCCESS("SRV0790");
	private String code;
	ReturnCodeEnum(String code){this.code=code;}
	public String getCode(){return code;}
}
