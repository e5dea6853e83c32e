package com.mellatix.mobilerecharge.eprsmoney;

/**
 * One row of the detail statement: the date, debit, credit and balance, the type, the party it
 * was against, and the recharge it belongs to.
 */
public class DetailListBean {

	private String Date;
	private String Debit;
	private String Credit;
	private String Balance;
	private String Type;
	private String Against;
	private String RechargeId;
	private String RechargeDetail;

	/**
	 * @return the date
	 */
	public String getDate() {
		return Date;
	}
	/**
	 * @param date the date to set
	 */
	public void setDate(String date) {
		Date = date;
	}
	/**
	 * @return the debit
	 */
	public String getDebit() {
		return Debit;
	}
	/**
	 * @param debit the debit to set
	 */
	public void setDebit(String debit) {
		Debit = debit;
	}
	/**
	 * @return the credit
	 */
	public String getCredit() {
		return Credit;
	}
	/**
	 * @param credit the credit to set
	 */
	public void setCredit(String credit) {
		Credit = credit;
	}
	/**
	 * @return the balance
	 */
	public String getBalance() {
		return Balance;
	}
	/**
	 * @param balance the balance to set
	 */
	public void setBalance(String balance) {
		Balance = balance;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return Type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		Type = type;
	}
	/**
	 * @return the against
	 */
	public String getAgainst() {
		return Against;
	}
	/**
	 * @param against the against to set
	 */
	public void setAgainst(String against) {
		Against = against;
	}
	/**
	 * @return the rechargeId
	 */
	public String getRechargeId() {
		return RechargeId;
	}
	/**
	 * @param rechargeId the rechargeId to set
	 */
	public void setRechargeId(String rechargeId) {
		RechargeId = rechargeId;
	}
	/**
	 * @return the rechargeDetail
	 */
	public String getRechargeDetail() {
		return RechargeDetail;
	}
	/**
	 * @param rechargeDetail the rechargeDetail to set
	 */
	public void setRechargeDetail(String rechargeDetail) {
		RechargeDetail = rechargeDetail;
	}
}
