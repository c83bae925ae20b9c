/*
 * Holds the ids, the type, a list of SouthObject entries and an untyped colParamter for one
 * subtask. Its annotation makes Jackson skip JSON properties that have no matching field or setter
 * instead of failing.
 */
package com.ralledor.col.framework.accschdr.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubTaskObj {

	private String taskId;
	private String subtaskId;
	private List<SouthObject> southObjects;
	private String taskType;
	/**
	 * The field is typed as Object, so Jackson binds a JSON object here as a Map rather than a
	 * ColParamter; a caller that needs a ColParamter has to convert it.
	 */
	private Object colParamter;

	public String getTaskId() {
		return taskId;
	}

	public String getSubtaskId() {
		return subtaskId;
	}

	public List<SouthObject> getSouthObjects() {
		return southObjects;
	}

	public String getTaskType() {
		return taskType;
	}

	public Object getColParamter() {
		return colParamter;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setSubtaskId(String subtaskId) {
		this.subtaskId = subtaskId;
	}

	public void setSouthObjects(List<SouthObject> southObjects) {
		this.southObjects = southObjects;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public void setColParamter(Object colParamter) {
		this.colParamter = colParamter;
	}
	
	

}
