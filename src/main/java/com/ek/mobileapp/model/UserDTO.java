/*
 * Read-only user record; UserInfoLoader uses its id to fetch the user's registrants.
 */
package com.ek.mobileapp.model;

/**
 * 登录用户
 */
public class UserDTO {

	private Long id;
	private String loginName;
	private String name;
	private String phone;

	public Long getId() {
		return id;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getName() {
		return name;
	}
}
