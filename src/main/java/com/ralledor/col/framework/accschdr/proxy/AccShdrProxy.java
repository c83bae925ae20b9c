package com.ralledor.col.framework.accschdr.proxy;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.ralledor.col.framework.accschdr.entity.CntlrInvColTasks;
import com.ralledor.col.framework.accschdr.entity.ColProgress;
import com.ralledor.col.framework.accschdr.entity.ColResult;
import com.ralledor.col.framework.accschdr.entity.ColScope;
import com.ralledor.col.framework.accschdr.entity.CollectorScope;
import com.ralledor.col.framework.accschdr.entity.NEInvColTasks;
import com.ralledor.col.framework.accschdr.entity.ReportObj;
import com.ralledor.col.framework.accschdr.entity.SubTaskObj;
import com.ralledor.col.framework.accschdr.impl.HttpMethod;
import com.ralledor.col.framework.accschdr.impl.URICaller;
import com.ralledor.col.framework.accschdr.uri.SchdrURI;
import com.ralledor.framework.base.resthelper.RESTClientKit;
import com.ralledor.framework.base.resthelper.RESTResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**   
 * <p>调用采集调度中心相关接口</p> 
 */

public class AccShdrProxy
{
    
    /**
     * REST timeout that only registNeCol passes to URICaller; registCntlrCol uses the shorter
     * call, so the two registrations are not sent alike.
     */
    private static final int REG_TIMEOUT = 300000;
    
	/**
	 * Holds only static calls and is never instantiated.
	 */
	private AccShdrProxy()
	{

	}


	/**
	 * 注册地实例采集项到采集调度管理器<br/>
	 * <p>
	 * REST接口：/rest/svc/invcolschd/v2/necols
	 * 方法：POST
	 * </p>
	 * @param scopes 采集范围列表
	 * @return
	 * @throws ServiceException
	 */
	public static String registNeCol(List<ColScope> scopes) throws ServiceException
	{
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("colScopes", scopes);
		// The scope list is not checked here, so a null or empty list is sent as given.
		return (String) URICaller.sendHttpMthd(SchdrURI.getNEColsURI(), HttpMethod.POST, params, null, REG_TIMEOUT);
	}

	/**
	 * 注册采集项到采集调度管理器<br/>
	 * <p>
	 * REST接口：/rest/svc/invcolschd/v2/cntlrcols
	 * 方法：POST
	 * </p>
	 * @param scopes 采集范围列表
	 * @return
	 * @throws ServiceException
	 */
	public static String registCntlrCol(List<ColScope> scopes) throws ServiceException
	{
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("colScopes", scopes);
		return (String) URICaller.sendHttpMthd(SchdrURI.getCntlrColsURI(), HttpMethod.POST, params, null);
	}

	/**
	 * 获取地实例采集任务<br/>
	 * <p>
	 * REST接口：/rest/svc/invcolschd/v2/necols/{colID}/netasks
	 * 方法：GET
	 * </p>
	 * @param colID 采集项ID
	 * @return
	 * @throws ServiceException
	 */
	public static NEInvColTasks getNEInvColTasks(String colID) throws ServiceException
	{
		// colID is not checked here; SchdrURI joins it into the path as is, so a null becomes the
		// text "null", as in "/rest/svc/invcolschd/v2/necols/null/netasks".
		return (NEInvColTasks) URICaller.sendHttpMthd(SchdrURI.getNEInvColTasksURI(colID), HttpMethod.GET, null,
				NEInvColTasks.class);
	}

	/**
	 * 获取采集任务<br/>
	 * <p>
	 * REST接口：/rest/svc/invcolschd/v2/cntlrcols/{colID}/cntlrtasks
	 * 方法：GET
	 * </p>
	 * @param colID 采集项ID
	 * @return
	 * @throws ServiceException
	 */
	public static CntlrInvColTasks getCntlrInvColTasks(String colID) throws ServiceException
	{
		return (CntlrInvColTasks) URICaller.sendHttpMthd(SchdrURI.getCntlrInvColTasksURI(colID), HttpMethod.GET, null,
				CntlrInvColTasks.class);
	}

	/**
	 * 上报任务执行进度给采集调度器
	 * <p>
	 * REST接口：/rest/svc/invcolschd/v2/netasks/{taskID}/{colID}/progress
	 * 方法：POST
	 * </p>
	 * @param taskID
	 * @param colID
	 * @param progress
	 * @throws ServiceException
	 */
	public static void reportNEColTaskProgress(String taskID, String colID, ColProgress progress)
			throws ServiceException
	{
		// Empty IDs and a null progress are rejected with an unchecked exception before any
		// request. So no URI with an empty segment, such as "netasks//c1/progress", is built.
		if(StringUtils.isEmpty(taskID)||StringUtils.isEmpty(colID)
				||null==progress)
		{
			throw new IllegalArgumentException("Invalid args input.");
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("progress", progress);
		URICaller.sendHttpMthd(SchdrURI.getNEInvColProgressURI(taskID, colID), HttpMethod.POST, params, null);
	}

	/**
	 * 上报任务执行进度给采集调度器
	 * 
	 * <p>
	 * REST接口：/rest/svc/invcolschd/v2/cntlrtasks/{taskID}/{colID}/progress
	 * 方法：POST
	 * </p>
	 * @param taskID
	 * @param colID
	 * @param progress
	 * @throws ServiceException
	 */
	public static void reportCntlrColTaskProgress(String taskID, String colID, ColProgress progress)
			throws ServiceException
	{
		if(StringUtils.isEmpty(taskID)||StringUtils.isEmpty(colID)
				||null==progress)
		{
			throw new IllegalArgumentException("Invalid args input.");
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("progress", progress);
		URICaller.sendHttpMthd(SchdrURI.getCntrlInvColProgressURI(taskID, colID), HttpMethod.POST, params, null);
	}

	/**
	 * 上报任务最终结果给采集调度器
	 * 
	 * <p>REST接口：/rest/svc/invcolschd/v2/netasks/{taskID}/{colID}/finishresult
	 * 方法：POST</p>
	 * @param taskID
	 * @param colID
	 * @param result
	 * @throws ServiceException
	 */
	public static void reportNEColTaskResult(String taskID, String colID, ColResult result) throws ServiceException
	{
		// Same guard as the progress reports, but the payload goes under the key "result" rather
		// than "progress".
		if(StringUtils.isEmpty(taskID)||StringUtils.isEmpty(colID)
				||null==result)
		{
			throw new IllegalArgumentException("Invalid args input.");
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("result", result);
		URICaller.sendHttpMthd(SchdrURI.getNEInvColResultURI(taskID, colID), HttpMethod.POST, params, null);
	}

	/**
	 * 上报任务最终结果给采集调度器
	 * 
	 * <p>REST接口：/rest/svc/invcolschd/v2/cntlrtasks/{taskID}/{colID}/finishresult
	 * 方法：POST</p>
	 * @param taskID
	 * @param colID
	 * @param result
	 * @throws ServiceException
	 */
	public static void reportCntlrColTaskResult(String taskID, String colID, ColResult result) throws ServiceException
	{
		if(StringUtils.isEmpty(taskID)||StringUtils.isEmpty(colID)
				||null==result)
		{
			throw new IllegalArgumentException("Invalid args input.");
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("result", result);
		URICaller.sendHttpMthd(SchdrURI.getCntrlInvColResultURI(taskID, colID), HttpMethod.POST, params, null);
	}

	/**
	 * 根据代理ID获取采集调度中心分发的任务列表
	 * @param collectorId
	 * @return
	 * @throws ServiceException
	 */
	public static List<SubTaskObj> getTasksFromColSchdr(String collectorId) throws ServiceException
	{
		if(StringUtils.isEmpty(collectorId))
		{
			throw new IllegalArgumentException("Invalid args input.");
		}
		// The anonymous TypeReference subclass keeps the List<SubTaskObj> element type at runtime,
		// which a plain class literal would lose to erasure.
		TypeReference<List<SubTaskObj>> type = new TypeReference<List<SubTaskObj>>(){};
		RESTResponse<List<SubTaskObj>> rsp = RESTClientKit.getFrom(SchdrURI.getColTaskURI(collectorId), null, type, false);
		// A failed call returns null instead of throwing, so callers must tell null apart from an
		// empty task list.
		if(rsp.isHasException())
		{
			return null;
		}
		return rsp.getRspObject();
	}
	
	/**
	 * 向采集任务调度中心注册采集代理
	 * @param collectorId
	 * @param collectorScope
	 * @return
	 * @throws ServiceException
	 */
	public static String regCollector2ColSchdr(String collectorId, CollectorScope collectorScope) throws ServiceException
	{
		if(StringUtils.isEmpty(collectorId)||null==collectorScope)
		{
			throw new IllegalArgumentException("Invalid args input.");
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("collectorScope", collectorScope);
		// Sends a PUT, as reportTaskProgress does, while the v2 progress and result reports
		// send a POST.
		return (String) URICaller.sendHttpMthd(SchdrURI.getRegCollectorURI(collectorId), HttpMethod.PUT, params, null);
	}
	
	/**
	 * 上报采集任务执行结果给采集任务调度
	 * @param collectorId
	 * @param taskId
	 * @param subTaskId
	 * @param reportData
	 * @throws ServiceException
	 */
	public static void reportTaskProgress(String collectorId, 
			String taskId, 
			String subTaskId, 
			ReportObj reportData) throws ServiceException
	{
		if(StringUtils.isEmpty(collectorId)||StringUtils.isEmpty(taskId)
				||StringUtils.isEmpty(subTaskId)||null==reportData)
		{
			throw new IllegalArgumentException("Invalid args input.");
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("reportData", reportData);
		// The URI helper takes taskId, subTaskId, collectorId in that order, which differs from
		// this method's parameter order.
		URICaller.sendHttpMthd(SchdrURI.getReportTaskProgressURI(taskId, subTaskId, collectorId), HttpMethod.PUT, params, null);
	}	
}
