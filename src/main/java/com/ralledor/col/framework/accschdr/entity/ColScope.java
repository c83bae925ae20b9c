/*
 * Holds a list of Resource entries and a list of model names; both stay null until their setters
 * are called.
 */
package com.ralledor.col.framework.accschdr.entity;

import java.util.List;

public class ColScope {
	private List<Resource> resources;
	private List<String> models;
	
	public List<Resource> getResources() {
		return resources;
	}
	
	
	public List<String> getModels() {
		return models;
	}


	public void setResources(List<Resource> resources) {
		this.resources = resources;
	}


	public void setModels(List<String> models) {
		this.models = models;
	}
	
	
}
