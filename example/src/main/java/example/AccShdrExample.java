/*
 * Registers two NE scopes and one controller scope with the scheduler, walks the tasks fetched for
 * each registration, and reports progress 50 and then result code "0" for every task. It then
 * registers collector-1 with a vendor and two products, fetches that collector's subtasks and
 * reports progress 100 on each. The colID returned by each registration is the key for every later
 * fetch and report on its tasks. The literal collector-1 ties the subtask calls to the collector
 * registration in the same way. Exceptions are not caught, so the first failed call ends the run.
 */
package example;

import com.ralledor.col.framework.accschdr.entity.ColProgress;
import com.ralledor.col.framework.accschdr.entity.ColResult;
import com.ralledor.col.framework.accschdr.entity.ColScope;
import com.ralledor.col.framework.accschdr.entity.ColTask;
import com.ralledor.col.framework.accschdr.entity.CollectorScope;
import com.ralledor.col.framework.accschdr.entity.ReportObj;
import com.ralledor.col.framework.accschdr.entity.Resource;
import com.ralledor.col.framework.accschdr.entity.SubTaskObj;
import com.ralledor.col.framework.accschdr.proxy.AccShdrProxy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Runs every call of AccShdrProxy once against the scheduler at schdr.url (the stand-in in stubs/
 * by default) and prints what comes back.
 */
public class AccShdrExample {

    public static void main(String[] args) throws Exception {
        // Each list element is one scope built by the helper at the bottom. The returned colID is
        // kept so that this registration's tasks can be fetched and reported against.
        String neColID = AccShdrProxy.registNeCol(Arrays.asList(scope("ne-1", "board"), scope("ne-2", "port")));
        String cntlrColID = AccShdrProxy.registCntlrCol(Collections.singletonList(scope("cntlr-1", "link")));
        System.out.println("registered NE scopes as " + neColID + ", controller scope as " + cntlrColID);

        for (ColTask task : AccShdrProxy.getNEInvColTasks(neColID).getNeTasks()) {
            System.out.println("NE task " + task.getTaskId() + " objects " + task.getInvObjects());
            // Progress and result both use the taskID and colID pair the task was fetched under.
            // The second constructor argument is left null.
            AccShdrProxy.reportNEColTaskProgress(task.getTaskId(), neColID, new ColProgress(50, null));
            AccShdrProxy.reportNEColTaskResult(task.getTaskId(), neColID, new ColResult("0", null));
            System.out.println("reported progress 50 and result 0 for " + task.getTaskId());
        }
        // Mirrors the NE loop, but uses the cntlr calls and the controller colID.
        for (ColTask task : AccShdrProxy.getCntlrInvColTasks(cntlrColID).getCntlrTasks()) {
            System.out.println("controller task " + task.getTaskId() + " objects " + task.getInvObjects());
            AccShdrProxy.reportCntlrColTaskProgress(task.getTaskId(), cntlrColID, new ColProgress(50, null));
            AccShdrProxy.reportCntlrColTaskResult(task.getTaskId(), cntlrColID, new ColResult("0", null));
            System.out.println("reported progress 50 and result 0 for " + task.getTaskId());
        }

        CollectorScope collectorScope = new CollectorScope();
        collectorScope.setVendor("vendor-a");
        collectorScope.setProductList(Arrays.asList("router", "switch"));
        // The collector is named by the caller-chosen id collector-1, and the printed value is
        // whatever the registration call returns.
        System.out.println("registered collector " + AccShdrProxy.regCollector2ColSchdr("collector-1", collectorScope));
        List<SubTaskObj> subTasks = AccShdrProxy.getTasksFromColSchdr("collector-1");
        for (SubTaskObj subTask : subTasks) {
            System.out.println("subtask " + subTask.getTaskId() + "/" + subTask.getSubtaskId() + " with "
                    + subTask.getSouthObjects().size() + " south objects");
            // Only the progress field is set, so every other field of the report keeps its
            // default.
            ReportObj report = new ReportObj();
            report.setProgress(100);
            // The task and subtask ids come from the fetched subtask, while the collector id
            // repeats the one used at registration.
            AccShdrProxy.reportTaskProgress("collector-1", subTask.getTaskId(), subTask.getSubtaskId(), report);
            System.out.println("reported progress 100 for " + subTask.getSubtaskId());
        }
    }

    /**
     * Builds a scope with one resource, labelled as given with type NE, and one model; both lists
     * are immutable singletons.
     */
    private static ColScope scope(String label, String model) {
        Resource resource = new Resource();
        resource.setLabel(label);
        resource.setRestype("NE");
        ColScope scope = new ColScope();
        scope.setResources(Collections.singletonList(resource));
        scope.setModels(Collections.singletonList(model));
        return scope;
    }
}
