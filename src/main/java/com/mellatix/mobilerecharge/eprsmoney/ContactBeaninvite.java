package com.mellatix.mobilerecharge.eprsmoney;

/**
 * One row of the invite lists: a contact's name, its number or email address, and whether it is
 * ticked.
 */
public class ContactBeaninvite {

	private String Name;
	private String PhoneNo;
	private boolean Check;

	/**
	 * @return the name
	 */
	public String getName() {
		return Name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		Name = name;
	}
	/**
	 * @return the phoneNo
	 */
	public String getPhoneNo() {
		return PhoneNo;
	}
	/**
	 * @param phoneNo the phoneNo to set
	 */
	public void setPhoneNo(String phoneNo) {
		PhoneNo = phoneNo;
	}
	/**
	 * @return whether the row is ticked
	 */
	public boolean isCheck() {
		return Check;
	}
	/**
	 * @param check whether the row is ticked
	 */
	public void setCheck(boolean check) {
		Check = check;
	}
}
