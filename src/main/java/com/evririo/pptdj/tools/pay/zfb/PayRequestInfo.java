/*
 * Plain holder for one payment request: an int pay type, its argument string, the success and
 * failure sync URLs and a result show type, each read and written through its own getter and
 * setter.
 */
package com.evririo.pptdj.tools.pay.zfb;

public class PayRequestInfo {
	private int PayType;
	private String PayArgs;
	/**
	 * These two URLs and the show type match the values WxModel keeps through its own setters.
	 */
	private String PaySucessSyncUrl;
	private int PayResultShowType;
	private String PayFailSyncUrl;
	
	public String getPayFailSyncUrl() {
		return PayFailSyncUrl;
	}
	public void setPayFailSyncUrl(String payFailSyncUrl) {
		PayFailSyncUrl = payFailSyncUrl;
	}
	public int getPayType() {
		return PayType;
	}
	public void setPayType(int payType) {
		PayType = payType;
	}
	public String getPaySucessSyncUrl() {
		return PaySucessSyncUrl;
	}
	public void setPaySucessSyncUrl(String paySucessSyncUrl) {
		PaySucessSyncUrl = paySucessSyncUrl;
	}
	public String getPayArgs() {
		return PayArgs;
	}
	public void setPayArgs(String payArgs) {
		PayArgs = payArgs;
	}
	public int getPayResultShowType() {
		return PayResultShowType;
	}
	public void setPayResultShowType(int payResultShowType) {
		PayResultShowType = payResultShowType;
	}
	
}
