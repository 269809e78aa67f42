// Stand-in for the MobileCore SDK's user properties: it keeps what it is given, to show in the log.
package com.ironsource.mobilcore;

public class UserProperties {
	public enum Gender { MALE, FEMALE, BOTH }

	private String age = "", ageRange = "", gender = "";

	public void setAge(int age) {
		this.age = " age=" + age;
	}

	public void setAgeRange(int start, int end) {
		ageRange = " ageRange=" + start + "-" + end;
	}

	public void setGender(Gender gender) {
		this.gender = " gender=" + gender;
	}

	@Override
	public String toString() {
		return "UserProperties" + age + ageRange + gender;
	}
}
