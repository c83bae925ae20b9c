/*
 * Holds a list of model names, an increment flag, a model version and a SmartModel; each stays
 * null or false until it is set.
 */
package com.ralledor.col.framework.accschdr.entity;

import java.util.List;

public class ColParamter {
	private List<String> models;
	private boolean isIncrement;
	private String modelVersion;
	private SmartModel smartModel;
	
	/**
	 * The flag is exposed as the JavaBeans property increment, through isIncrement and
	 * setIncrement.
	 */
	public boolean isIncrement() {
		return isIncrement;
	}
	public void setIncrement(boolean isIncrement) {
		this.isIncrement = isIncrement;
	}
	public List<String> getModels() {
		return models;
	}
	public void setModels(List<String> models) {
		this.models = models;
	}
	public String getModelVersion() {
		return modelVersion;
	}
	public void setModelVersion(String modelVersion) {
		this.modelVersion = modelVersion;
	}
	public SmartModel getSmartModel() {
		return smartModel;
	}
	public void setSmartModel(SmartModel smartModel) {
		this.smartModel = smartModel;
	}
	
	
	
}
