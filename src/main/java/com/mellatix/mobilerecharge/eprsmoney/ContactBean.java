package com.mellatix.mobilerecharge.eprsmoney;

/**
 * One phone row of the contact picker: the contact's display name and number.
 */
public class ContactBean {

	private String Name;
	private String PhoneNo;

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		Name = name;
	}
	/**
	 * @param phoneNo the phoneNo to set
	 */
	public void setPhoneNo(String phoneNo) {
		PhoneNo = phoneNo;
	}
}
