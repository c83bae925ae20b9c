package com.ralledor.col.framework.accschdr.entity;

import java.util.List;

/**
 * One model that a ColTask collects and the resources it covers. Both fields start null.
 */
public class ColInvRange {
	private String model;
	private List<Resource> resources;
	
	public String getModel() {
		return model;
	}
	
	public List<Resource> getResources() {
		return resources;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setResources(List<Resource> resources) {
		this.resources = resources;
	}
	
}
