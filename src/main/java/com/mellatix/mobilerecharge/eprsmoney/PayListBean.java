package com.mellatix.mobilerecharge.eprsmoney;

/**
 * One row of a balance statement: the date, opening and closing balances, and plus and minus
 * amounts for payment, revert and refund, with recharge tracked as a minus only.
 */
public class PayListBean {

	
	/**
	 * Every field is kept as the raw string it was set with and is null until set. Callers must
	 * parse or format the values themselves.
	 */
	private String Date;
	private String OpenBalance;
	private String CloseBalance;
	private String RechargeMinus;
	
	private String PaymentPlus;
	private String PaymentMinus;
	
	private String RevertPlus;
	private String RevertMinus;
	
	private String RefundPlus;
	private String RefundMinus;
	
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
	 * @return the openBalance
	 */
	public String getOpenBalance() {
		return OpenBalance;
	}
	/**
	 * @param openBalance the openBalance to set
	 */
	public void setOpenBalance(String openBalance) {
		OpenBalance = openBalance;
	}
	/**
	 * @return the closeBalance
	 */
	public String getCloseBalance() {
		return CloseBalance;
	}
	/**
	 * @param closeBalance the closeBalance to set
	 */
	public void setCloseBalance(String closeBalance) {
		CloseBalance = closeBalance;
	}
	/**
	 * @return the rechargeMinus
	 */
	public String getRechargeMinus() {
		return RechargeMinus;
	}
	/**
	 * @param rechargeMinus the rechargeMinus to set
	 */
	public void setRechargeMinus(String rechargeMinus) {
		RechargeMinus = rechargeMinus;
	}
	/**
	 * @return the paymentPlus
	 */
	public String getPaymentPlus() {
		return PaymentPlus;
	}
	/**
	 * @param paymentPlus the paymentPlus to set
	 */
	public void setPaymentPlus(String paymentPlus) {
		PaymentPlus = paymentPlus;
	}
	/**
	 * @return the paymentMinus
	 */
	public String getPaymentMinus() {
		return PaymentMinus;
	}
	/**
	 * @param paymentMinus the paymentMinus to set
	 */
	public void setPaymentMinus(String paymentMinus) {
		PaymentMinus = paymentMinus;
	}
	/**
	 * @return the revertPlus
	 */
	public String getRevertPlus() {
		return RevertPlus;
	}
	/**
	 * @param revertPlus the revertPlus to set
	 */
	public void setRevertPlus(String revertPlus) {
		RevertPlus = revertPlus;
	}
	/**
	 * @return the revertMinus
	 */
	public String getRevertMinus() {
		return RevertMinus;
	}
	/**
	 * @param revertMinus the revertMinus to set
	 */
	public void setRevertMinus(String revertMinus) {
		RevertMinus = revertMinus;
	}
	/**
	 * @return the refundPlus
	 */
	public String getRefundPlus() {
		return RefundPlus;
	}
	/**
	 * @param refundPlus the refundPlus to set
	 */
	public void setRefundPlus(String refundPlus) {
		RefundPlus = refundPlus;
	}
	/**
	 * @return the refundMinus
	 */
	public String getRefundMinus() {
		return RefundMinus;
	}
	/**
	 * @param refundMinus the refundMinus to set
	 */
	public void setRefundMinus(String refundMinus) {
		RefundMinus = refundMinus;
	}
	
	
}
