/*
 * Starts one ColSchdrServer on a free port for the whole class and points schdr.url at it, so
 * every AccShdrProxy call below goes to that server. Each test registers its own scopes or
 * collector and then reads the outcome back, either through the proxy or through getReport, which
 * returns the body the server stored under the exact request path. All tests share one server
 * whose ids come from a single counter, so no test relies on a fixed colID or taskID.
 */
package com.ralledor.col.framework.accschdr.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralledor.col.framework.accschdr.entity.ColInvRange;
import com.ralledor.col.framework.accschdr.entity.ColProgress;
import com.ralledor.col.framework.accschdr.entity.ColResult;
import com.ralledor.col.framework.accschdr.entity.ColScope;
import com.ralledor.col.framework.accschdr.entity.ColTask;
import com.ralledor.col.framework.accschdr.entity.CollectorScope;
import com.ralledor.col.framework.accschdr.entity.ReportObj;
import com.ralledor.col.framework.accschdr.entity.Resource;
import com.ralledor.col.framework.accschdr.entity.SubTaskObj;
import com.ralledor.col.framework.accschdr.impl.AccSchdrException;
import com.utraffic.cbb.common.util.JsonUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.ColSchdrServer;

/**
 * Each job of AccShdrProxy against the scheduler stand-in, started in-process on a free port.
 */
class AccShdrProxyTest {

    /**
     * Report keys are full request paths, so this prefix must match the one the proxy sends. It
     * has no trailing slash because each use adds its own.
     */
    private static final String V2 = "/rest/svc/invcolschd/v2";

    private static ColSchdrServer schdr;

    @BeforeAll
    static void startScheduler() throws Exception {
        schdr = ColSchdrServer.start(0);
        // The stub REST client reads schdr.url on every call, so setting the property once before
        // any test is enough.
        System.setProperty("schdr.url", "http://127.0.0.1:" + schdr.getPort());
    }

    @AfterAll
    static void stopScheduler() {
        schdr.stop();
        // Cleared so that code running after this class does not reach a stopped server.
        System.clearProperty("schdr.url");
    }

    private static List<ColScope> scopes(String... labels) {
        ColScope[] scopes = new ColScope[labels.length];
        for (int i = 0; i < labels.length; i++) {
            Resource resource = new Resource();
            resource.setLabel(labels[i]);
            scopes[i] = new ColScope();
            scopes[i].setResources(Collections.singletonList(resource));
            scopes[i].setModels(Arrays.asList("board", "port"));
        }
        return Arrays.asList(scopes);
    }

    /**
     * Two products give two south objects, in list order, each carrying vendor-a as its south
     * manager.
     */
    private static String registerCollector(String collectorId) throws Exception {
        CollectorScope scope = new CollectorScope();
        scope.setVendor("vendor-a");
        scope.setProductList(Arrays.asList("router", "switch"));
        return AccShdrProxy.regCollector2ColSchdr(collectorId, scope);
    }

    @Test
    void registersNeAndControllerScopes() throws Exception {
        String neColID = AccShdrProxy.registNeCol(scopes("ne-1", "ne-2"));
        String cntlrColID = AccShdrProxy.registCntlrCol(scopes("cntlr-1"));

        // The server makes one task per scope, so two scopes give two NE tasks and one scope gives
        // one controller task.
        assertEquals(2, AccShdrProxy.getNEInvColTasks(neColID).getNeTasks().size());
        assertEquals(1, AccShdrProxy.getCntlrInvColTasks(cntlrColID).getCntlrTasks().size());
        // Both ids are drawn from the server's single counter, so they cannot be equal.
        assertNotEquals(neColID, cntlrColID);
    }

    @Test
    void fetchesTheTasksOfARegistration() throws Exception {
        // get(0) is safe here because a single scope yields exactly one task.
        ColTask neTask = AccShdrProxy.getNEInvColTasks(AccShdrProxy.registNeCol(scopes("ne-1"))).getNeTasks().get(0);
        ColTask cntlrTask = AccShdrProxy.getCntlrInvColTasks(AccShdrProxy.registCntlrCol(scopes("cntlr-1")))
                .getCntlrTasks().get(0);

        assertEquals(Collections.singletonList("ne-1"), neTask.getInvObjects());
        assertEquals(Collections.singletonList("cntlr-1"), cntlrTask.getInvObjects());
        // Index 1 is the second model, port. Every range carries the resources of its own scope,
        // so its first label is cntlr-1.
        ColInvRange range = cntlrTask.getColModels().get(1);
        assertEquals("port", range.getModel());
        assertEquals("cntlr-1", range.getResources().get(0).getLabel());
    }

    @Test
    void reportsTaskProgress() throws Exception {
        String neColID = AccShdrProxy.registNeCol(scopes("ne-1"));
        String neTaskID = AccShdrProxy.getNEInvColTasks(neColID).getNeTasks().get(0).getTaskId();
        String cntlrColID = AccShdrProxy.registCntlrCol(scopes("cntlr-1"));
        String cntlrTaskID = AccShdrProxy.getCntlrInvColTasks(cntlrColID).getCntlrTasks().get(0).getTaskId();

        AccShdrProxy.reportNEColTaskProgress(neTaskID, neColID, new ColProgress(40, null));
        AccShdrProxy.reportCntlrColTaskProgress(cntlrTaskID, cntlrColID, new ColProgress(70, null));

        // The server stores a body only when the taskID exists under that colID, so a missing key
        // would mean a wrong path or wrong IDs.
        String neProgress = schdr.getReport(V2 + "/netasks/" + neTaskID + "/" + neColID + "/progress");
        String cntlrProgress = schdr.getReport(V2 + "/cntlrtasks/" + cntlrTaskID + "/" + cntlrColID + "/progress");
        // Parsing the stored body back as ColProgress shows that the proxy sent the progress as
        // JSON in the request body.
        assertEquals(40, JsonUtil.fromJson(neProgress, ColProgress.class).getProgress());
        assertEquals(70, JsonUtil.fromJson(cntlrProgress, ColProgress.class).getProgress());
    }

    @Test
    void reportsTaskResult() throws Exception {
        String neColID = AccShdrProxy.registNeCol(scopes("ne-1"));
        String neTaskID = AccShdrProxy.getNEInvColTasks(neColID).getNeTasks().get(0).getTaskId();
        String cntlrColID = AccShdrProxy.registCntlrCol(scopes("cntlr-1"));
        String cntlrTaskID = AccShdrProxy.getCntlrInvColTasks(cntlrColID).getCntlrTasks().get(0).getTaskId();

        AccShdrProxy.reportNEColTaskResult(neTaskID, neColID, new ColResult("0", null));
        AccShdrProxy.reportCntlrColTaskResult(cntlrTaskID, cntlrColID, new ColResult("1", null));

        String neResult = schdr.getReport(V2 + "/netasks/" + neTaskID + "/" + neColID + "/finishresult");
        String cntlrResult = schdr.getReport(V2 + "/cntlrtasks/" + cntlrTaskID + "/" + cntlrColID + "/finishresult");
        // The result codes come back as the same strings that were sent, "0" for NE and "1" for
        // the controller.
        assertEquals("0", JsonUtil.fromJson(neResult, ColResult.class).getResultCode());
        assertEquals("1", JsonUtil.fromJson(cntlrResult, ColResult.class).getResultCode());
    }

    @Test
    void registersACollector() throws Exception {
        // Against this server, registration returns the collector id it was given.
        assertEquals("collector-reg", registerCollector("collector-reg"));
    }

    @Test
    void fetchesTheSubtasksOfACollector() throws Exception {
        // Each test uses its own collector id because the server adds one more subtask per
        // registration under an id. A reused id would break the size-one check below.
        registerCollector("collector-get");

        List<SubTaskObj> subTasks = AccShdrProxy.getTasksFromColSchdr("collector-get");

        assertEquals(1, subTasks.size());
        assertEquals(2, subTasks.get(0).getSouthObjects().size());
        assertEquals("switch", subTasks.get(0).getSouthObjects().get(1).getObjectid());
        assertEquals("vendor-a", subTasks.get(0).getSouthObjects().get(1).getSouthManager());
    }

    @Test
    void reportsSubtaskProgress() throws Exception {
        registerCollector("collector-rep");
        SubTaskObj subTask = AccShdrProxy.getTasksFromColSchdr("collector-rep").get(0);
        ReportObj report = new ReportObj();
        report.setProgress(60);

        AccShdrProxy.reportTaskProgress("collector-rep", subTask.getTaskId(), subTask.getSubtaskId(), report);

        // The stored key includes ?collectorid=collector-rep, so this lookup also proves that the
        // proxy sends the collector id as a query parameter.
        String stored = schdr.getReport("/rest/invcolschdr/v3/tasks/" + subTask.getTaskId() + "/subtasks/"
                + subTask.getSubtaskId() + "?collectorid=collector-rep");
        assertEquals(60, JsonUtil.fromJson(stored, ReportObj.class).getProgress());
    }

    @Test
    void replyOtherThan200BecomesAccSchdrException() {
        // col-none was never registered, so the server replies 404 with a text body; the proxy
        // turns this into an AccSchdrException carrying both the status and the body.
        AccSchdrException e = assertThrows(AccSchdrException.class, () -> AccShdrProxy.getNEInvColTasks("col-none"));

        assertEquals(404, e.getHttpCode());
        assertEquals("not found: GET " + V2 + "/necols/col-none/netasks", e.getResponseContent());
    }

    @Test
    void failedSubtaskFetchGivesNull() throws Exception {
        // Unlike the NE task fetch above, an unknown collector gives null here instead of an
        // exception.
        assertNull(AccShdrProxy.getTasksFromColSchdr("collector-unknown"));
    }

    @Test
    void emptyIdsAndNullPayloadsAreRefusedBeforeAnyRequest() {
        int requests = schdr.getRequestCount();
        ColProgress progress = new ColProgress();
        ColResult result = new ColResult();

        // Each call has exactly one bad argument, an empty string or a null, and every other
        // argument is valid, so each refusal comes from checking that one argument.
        assertThrows(IllegalArgumentException.class, () -> AccShdrProxy.reportNEColTaskProgress("", "c1", progress));
        assertThrows(IllegalArgumentException.class, () -> AccShdrProxy.reportCntlrColTaskProgress("t1", "c1", null));
        assertThrows(IllegalArgumentException.class, () -> AccShdrProxy.reportNEColTaskResult("t1", null, result));
        assertThrows(IllegalArgumentException.class, () -> AccShdrProxy.reportCntlrColTaskResult("t1", "c1", null));
        assertThrows(IllegalArgumentException.class, () -> AccShdrProxy.regCollector2ColSchdr("c9", null));
        assertThrows(IllegalArgumentException.class, () -> AccShdrProxy.getTasksFromColSchdr(""));
        assertThrows(IllegalArgumentException.class,
                () -> AccShdrProxy.reportTaskProgress("c9", "t1", "", new ReportObj()));
        assertEquals(requests, schdr.getRequestCount());
    }
}
