/*
 * Builds the relative REST paths of the collection scheduler: fixed base paths for the v2 NE and
 * controller collection items and tasks and for the v3 tasks and collectors, plus methods that
 * join caller IDs and fixed segments onto those bases. IDs are concatenated exactly as given, so a
 * null ID becomes the text null in the path.
 */
package com.ralledor.col.framework.accschdr.uri;

public class SchdrURI
{

	private static final String SCHDR_URI_NECOLS = "/rest/svc/invcolschd/v2/necols";

	private static final String SCHDR_URI_CNTLCOLS = "/rest/svc/invcolschd/v2/cntlrcols";

	private static final String SCHDR_URI_NETASKS = "/rest/svc/invcolschd/v2/netasks";

	private static final String SCHDR_URI_CNTLRTASKS = "/rest/svc/invcolschd/v2/cntlrtasks";
	
	//采集调度中心的获取采集任务和上报采集结果的URI
	private static final String SCHDR_URI_TASKS = "/rest/invcolschdr/v3/tasks";
	
	private static final String SCHDR_URI_COLLECTORS = "/rest/invcolschdr/v3/collectors";

	
	private SchdrURI()
	{
		
	}
	
	public static String getNEColsURI()
	{
		return SCHDR_URI_NECOLS;
	}

	public static String getCntlrColsURI()
	{
		return SCHDR_URI_CNTLCOLS;
	}

	public static String  getNeTasksURI()
	{
		return  SCHDR_URI_NETASKS;
	}
	
	public static String  getCntrlTasks()
	{
		return SCHDR_URI_CNTLRTASKS;
	}
	
	public static String  getTasksURI()
	{
		return SCHDR_URI_TASKS;
	}
	
	public static String  getCollectorURI()
	{
		return SCHDR_URI_COLLECTORS;
	}
	
	public static String getNEInvColTasksURI(String colID)
	{
		// For colID "c1" this yields /rest/svc/invcolschd/v2/necols/c1/netasks.
		return getNEColsURI() + "/" + colID + "/netasks";
	}
	
	public static String getCntlrInvColTasksURI(String colID)
	{
		return getCntlrColsURI() + "/" + colID + "/cntlrtasks";
	}
	
	/**
	 * 地市侧上报采集进度
	 * @param taskID
	 * @param colID
	 * @return
	 */
	public static String getNEInvColProgressURI(String taskID, String colID)
	{
		// The task ID comes before the collection ID, so swapping the arguments addresses a
		// different resource without any error here.
		return SCHDR_URI_NETASKS + "/" + taskID + "/" + colID + "/progress";
	}
	
	/**
	 * 省侧上报任务采集进度
	 * @param taskID
	 * @param colID
	 * @return
	 */
	public static String getCntrlInvColProgressURI(String taskID, String colID)
	{
		return SCHDR_URI_CNTLRTASKS + "/" + taskID + "/" + colID + "/progress";
	}
	
	/**
	 * 地市侧上报采集结果
	 * @param taskID
	 * @param colID
	 * @return
	 */
	public static String getNEInvColResultURI(String taskID, String colID)
	{
		return SCHDR_URI_NETASKS + "/" + taskID + "/" + colID + "/finishresult";
	}
	
	/**
	 * 省侧上报任务采集结果
	 * @param taskID
	 * @param colID
	 * @return
	 */
	public static String getCntrlInvColResultURI(String taskID, String colID)
	{
		return SCHDR_URI_CNTLRTASKS + "/" + taskID + "/" + colID + "/finishresult";
	}
	
	/**
	 * 从采集任务调度中心获取采集子任务的URI
	 * @param collectorId
	 * @return
	 */
	public static String getColTaskURI(String collectorId)
	{
		// The collector is passed as a query parameter, not a path segment.
		return SCHDR_URI_TASKS + "?collectorid=" + collectorId;
	}
	
	/**
	 * 注册采集代理URI
	 * @param collectorId
	 * @return
	 */
	public static String getRegCollectorURI(String collectorId)
	{
		// For collectorId "a1" this yields /rest/invcolschdr/v3/collectors/a1/capabilities.
		return SCHDR_URI_COLLECTORS + "/" + collectorId + "/capabilities";
	}
	
	public static String getReportTaskProgressURI(String taskId, String subTaskId, String collectorId)
	{
		// Argument order differs from the path order: taskId "t", subTaskId "s", collectorId "a"
		// give /rest/invcolschdr/v3/tasks/t/subtasks/s?collectorid=a.
		return SCHDR_URI_TASKS + "/" + taskId + "/subtasks/" + subTaskId + "?collectorid=" + collectorId;
	}

}
