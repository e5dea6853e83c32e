package com.mellatix.mobilerecharge.eprsmoney;

/**
 * One retailer of the distributor's Retailer List: the name and mobile number.
 */
public class ChildNameBean {

	private String Name1;
	private String PhoneNo1;

	/**
	 * @return the name1
	 */
	public String getName1() {
		return Name1;
	}
	/**
	 * @param name1 the name1 to set
	 */
	public void setName1(String name1) {
		Name1 = name1;
	}
	/**
	 * @return the phoneNo1
	 */
	public String getPhoneNo1() {
		return PhoneNo1;
	}
	/**
	 * @param phoneNo1 the phoneNo1 to set
	 */
	public void setPhoneNo1(String phoneNo1) {
		PhoneNo1 = phoneNo1;
	}
}
