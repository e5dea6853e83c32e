package com.mellatix.mobilerecharge.eprsmoney;

/**
 * One row of the topup history: the date, user, payment and credit type, amount, who was credited
 * and debited, and the balance before and after.
 */
public class topupListBean {

	private String Date;
	private String UName;
	private String PaymentType;
	private String CreditType;
	private String Amount;
	private String CrName;
	private String DrName;
	private String BeforeBalance;
	private String AfterBalance;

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
	 * @return the uName
	 */
	public String getUName() {
		return UName;
	}
	/**
	 * @param uName the uName to set
	 */
	public void setUName(String uName) {
		UName = uName;
	}
	/**
	 * @return the paymentType
	 */
	public String getPaymentType() {
		return PaymentType;
	}
	/**
	 * @param paymentType the paymentType to set
	 */
	public void setPaymentType(String paymentType) {
		PaymentType = paymentType;
	}
	/**
	 * @return the creditType
	 */
	public String getCreditType() {
		return CreditType;
	}
	/**
	 * @param creditType the creditType to set
	 */
	public void setCreditType(String creditType) {
		CreditType = creditType;
	}
	/**
	 * @return the amount
	 */
	public String getAmount() {
		return Amount;
	}
	/**
	 * @param amount the amount to set
	 */
	public void setAmount(String amount) {
		Amount = amount;
	}
	/**
	 * @return the crName
	 */
	public String getCrName() {
		return CrName;
	}
	/**
	 * @param crName the crName to set
	 */
	public void setCrName(String crName) {
		CrName = crName;
	}
	/**
	 * @return the drName
	 */
	public String getDrName() {
		return DrName;
	}
	/**
	 * @param drName the drName to set
	 */
	public void setDrName(String drName) {
		DrName = drName;
	}
	/**
	 * @return the beforeBalance
	 */
	public String getBeforeBalance() {
		return BeforeBalance;
	}
	/**
	 * @param beforeBalance the beforeBalance to set
	 */
	public void setBeforeBalance(String beforeBalance) {
		BeforeBalance = beforeBalance;
	}
	/**
	 * @return the afterBalance
	 */
	public String getAfterBalance() {
		return AfterBalance;
	}
	/**
	 * @param afterBalance the afterBalance to set
	 */
	public void setAfterBalance(String afterBalance) {
		AfterBalance = afterBalance;
	}
}
