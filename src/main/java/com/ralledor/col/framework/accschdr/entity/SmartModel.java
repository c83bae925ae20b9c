/*
 * Holds a name and a list of attribute Strings; ColParamter refers to one through its smartModel
 * field.
 */
package com.ralledor.col.framework.accschdr.entity;

import java.util.List;

public class SmartModel {
	private String name;
	private List<String> attribute;
	public String getName() {
		return name;
	}
	public List<String> getAttribute() {
		return attribute;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setAttribute(List<String> attribute) {
		this.attribute = attribute;
	}
	
	
	
}
