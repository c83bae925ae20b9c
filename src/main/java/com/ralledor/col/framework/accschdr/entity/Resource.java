/*
 * Holds a label and a restype, both Strings that stay null until set.
 */
package com.ralledor.col.framework.accschdr.entity;

public class Resource {
	private String label;
	private String restype;
	public String getLabel() {
		return label;
	}
	public String getRestype() {
		return restype;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setRestype(String restype) {
		this.restype = restype;
	}
	
	
	
}
