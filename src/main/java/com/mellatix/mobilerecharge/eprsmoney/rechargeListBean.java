package com.mellatix.mobilerecharge.eprsmoney;

/**
 * One row of the recharge report: its number, mobile, operator, service type, amount, status,
 * transaction id, user and time.
 */
public class rechargeListBean {

	private String Autono;
	private String Mob;
	private String Ser;
	private String Sertyp;
	private String Amt;
	private String Sts;
	private String Txid;
	private String Usr;
	private String Curtimr;

	/**
	 * @return the autono
	 */
	public String getAutono() {
		return Autono;
	}
	/**
	 * @param autono the autono to set
	 */
	public void setAutono(String autono) {
		Autono = autono;
	}
	/**
	 * @return the mob
	 */
	public String getMob() {
		return Mob;
	}
	/**
	 * @param mob the mob to set
	 */
	public void setMob(String mob) {
		Mob = mob;
	}
	/**
	 * @return the ser
	 */
	public String getSer() {
		return Ser;
	}
	/**
	 * @param ser the ser to set
	 */
	public void setSer(String ser) {
		Ser = ser;
	}
	/**
	 * @return the sertyp
	 */
	public String getSertyp() {
		return Sertyp;
	}
	/**
	 * @param sertyp the sertyp to set
	 */
	public void setSertyp(String sertyp) {
		Sertyp = sertyp;
	}
	/**
	 * @return the amt
	 */
	public String getAmt() {
		return Amt;
	}
	/**
	 * @param amt the amt to set
	 */
	public void setAmt(String amt) {
		Amt = amt;
	}
	/**
	 * @return the sts
	 */
	public String getSts() {
		return Sts;
	}
	/**
	 * @param sts the sts to set
	 */
	public void setSts(String sts) {
		Sts = sts;
	}
	/**
	 * @return the txid
	 */
	public String getTxid() {
		return Txid;
	}
	/**
	 * @param txid the txid to set
	 */
	public void setTxid(String txid) {
		Txid = txid;
	}
	/**
	 * @return the usr
	 */
	public String getUsr() {
		return Usr;
	}
	/**
	 * @param usr the usr to set
	 */
	public void setUsr(String usr) {
		Usr = usr;
	}
	/**
	 * @return the curtimr
	 */
	public String getCurtimr() {
		return Curtimr;
	}
	/**
	 * @param curtimr the curtimr to set
	 */
	public void setCurtimr(String curtimr) {
		Curtimr = curtimr;
	}
}
