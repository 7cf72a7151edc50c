/*
 * An id and a name, both read-only, with no setters.
 */
package com.ek.mobileapp.model;

/**
 * 满意度条目
 */
public class SatisfyDict {
	private Long id;
	private String name;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
