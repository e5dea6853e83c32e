package com.mellatix.mobilerecharge.eprsmoney;

/**
 * One row of the refund report: payment and credit type, amount, balance after it, the recharge
 * refunded, the date and the remark.
 */
public class refundListBean {

	private String PaymentType;
	private String CreditType;
	private String Amount;
	private String CurrentBalance;
	private String RechargeId;
	private String CreatedDate;
	private String Remark;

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
	 * @return the currentBalance
	 */
	public String getCurrentBalance() {
		return CurrentBalance;
	}
	/**
	 * @param currentBalance the currentBalance to set
	 */
	public void setCurrentBalance(String currentBalance) {
		CurrentBalance = currentBalance;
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
	 * @return the createdDate
	 */
	public String getCreatedDate() {
		return CreatedDate;
	}
	/**
	 * @param createdDate the createdDate to set
	 */
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	/**
	 * @return the remark
	 */
	public String getRemark() {
		return Remark;
	}
	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		Remark = remark;
	}
}
