package stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralledor.col.framework.accschdr.entity.ColInvRange;
import com.ralledor.col.framework.accschdr.entity.ColScope;
import com.ralledor.col.framework.accschdr.entity.ColTask;
import com.ralledor.col.framework.accschdr.entity.CollectorScope;
import com.ralledor.col.framework.accschdr.entity.Resource;
import com.ralledor.col.framework.accschdr.entity.SouthObject;
import com.ralledor.col.framework.accschdr.entity.SubTaskObj;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the collection scheduler centre, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the REST paths of SchdrURI from memory. It hands out colIDs and tasks for
 * registered scopes, subtasks for registered collectors, and keeps the latest body reported on
 * each progress, result or subtask path. Run: {@code stubs.ColSchdrServer [port]} (8080 when none).
 */
public class ColSchdrServer {

    private static final String V2 = "/rest/svc/invcolschd/v2/";

    private static final String V3 = "/rest/invcolschdr/v3/";

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final HttpServer server;

    private final AtomicInteger nextId = new AtomicInteger();

    private final AtomicInteger requestCount = new AtomicInteger();

    /** Tasks by "netasks/colID" or "cntlrtasks/colID". */
    private final Map<String, List<ColTask>> colTasks = new ConcurrentHashMap<String, List<ColTask>>();

    private final Map<String, List<SubTaskObj>> subTasks = new ConcurrentHashMap<String, List<SubTaskObj>>();

    /** Latest body reported, by request path and query. */
    private final Map<String, String> reports = new ConcurrentHashMap<String, String>();

    private ColSchdrServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ColSchdrServer schdr = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("scheduler stand-in listening on http://127.0.0.1:" + schdr.getPort());
    }

    /**
     * Starts the stand-in; port 0 takes a free one.
     */
    public static ColSchdrServer start(int port) throws IOException {
        return new ColSchdrServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public int getRequestCount() {
        return requestCount.get();
    }

    /**
     * The latest body reported on the given path with query, or null.
     */
    public String getReport(String uri) {
        return reports.get(uri);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requestCount.incrementAndGet();
        String method = exchange.getRequestMethod();
        String uri = exchange.getRequestURI().toString();
        String body = read(exchange.getRequestBody());
        System.out.println(method + " " + uri + " " + body);
        int status = 200;
        String reply;
        try {
            reply = answer(method, exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(), body);
            if (reply == null) {
                status = 404;
                reply = "not found: " + method + " " + uri;
            }
        } catch (IOException | RuntimeException e) {
            status = 400;
            reply = "bad request: " + e.getMessage();
        }
        byte[] bytes = reply.getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The reply body for a request, or null for an unknown path or ID (404).
     */
    private String answer(String method, String path, String query, String body) throws IOException {
        String[] seg = path.split("/");
        if (path.startsWith(V2)) {
            return answerV2(method, seg, body);
        }
        if (!path.startsWith(V3)) {
            return null;
        }
        String collectorId = query != null && query.startsWith("collectorid=") ? query.substring(12) : null;
        if (method.equals("PUT") && seg.length == 7 && seg[4].equals("collectors") && seg[6].equals("capabilities")) {
            return registerCollector(seg[5], MAPPER.readValue(body, CollectorScope.class));
        }
        if (collectorId == null || !subTasks.containsKey(collectorId) || !seg[4].equals("tasks")) {
            return null;
        }
        if (method.equals("GET") && seg.length == 5) {
            return MAPPER.writeValueAsString(subTasks.get(collectorId));
        }
        if (method.equals("PUT") && seg.length == 8 && seg[6].equals("subtasks")) {
            for (SubTaskObj subTask : subTasks.get(collectorId)) {
                if (subTask.getTaskId().equals(seg[5]) && subTask.getSubtaskId().equals(seg[7])) {
                    reports.put(path + "?" + query, body);
                    return "";
                }
            }
        }
        return null;
    }

    /**
     * POST necols or cntlrcols registers; GET necols/{colID}/netasks or cntlrcols/{colID}/cntlrtasks
     * lists the tasks; POST netasks or cntlrtasks/{taskID}/{colID}/progress or finishresult reports.
     */
    private String answerV2(String method, String[] seg, String body) throws IOException {
        String tasksKind = seg.length > 5 ? (seg[5].equals("necols") ? "netasks"
                : seg[5].equals("cntlrcols") ? "cntlrtasks" : null) : null;
        if (method.equals("POST") && seg.length == 6 && tasksKind != null) {
            return registerScopes(tasksKind, MAPPER.readValue(body, new TypeReference<List<ColScope>>() {
            }));
        }
        if (method.equals("GET") && seg.length == 8 && tasksKind != null && tasksKind.equals(seg[7])) {
            List<ColTask> tasks = colTasks.get(tasksKind + "/" + seg[6]);
            return tasks == null ? null : MAPPER.writeValueAsString(
                    Collections.singletonMap(tasksKind.equals("netasks") ? "neTasks" : "cntlrTasks", tasks));
        }
        if (method.equals("POST") && seg.length == 9 && (seg[8].equals("progress") || seg[8].equals("finishresult"))) {
            List<ColTask> tasks = colTasks.get(seg[5] + "/" + seg[7]);
            for (ColTask task : tasks == null ? Collections.<ColTask>emptyList() : tasks) {
                if (task.getTaskId().equals(seg[6])) {
                    reports.put(String.join("/", seg), body);
                    return "";
                }
            }
        }
        return null;
    }

    /**
     * A new colID for the registration, and one task per scope: its resources' labels as the
     * objects, and one range per model over those resources.
     */
    private String registerScopes(String tasksKind, List<ColScope> scopes) {
        String colID = "col-" + nextId.incrementAndGet();
        List<ColTask> tasks = new ArrayList<ColTask>();
        for (ColScope scope : scopes) {
            ColTask task = new ColTask();
            task.setTaskId("task-" + nextId.incrementAndGet());
            List<Resource> resources = scope.getResources() == null ? new ArrayList<Resource>() : scope.getResources();
            for (Resource resource : resources) {
                task.getInvObjects().add(resource.getLabel());
            }
            for (String model : scope.getModels() == null ? new ArrayList<String>() : scope.getModels()) {
                ColInvRange range = new ColInvRange();
                range.setModel(model);
                range.setResources(resources);
                task.getColModels().add(range);
            }
            tasks.add(task);
        }
        colTasks.put(tasksKind + "/" + colID, tasks);
        return colID;
    }

    /**
     * Makes one subtask for the collector, with a south object per product.
     */
    private String registerCollector(String collectorId, CollectorScope scope) {
        SubTaskObj subTask = new SubTaskObj();
        subTask.setTaskId("task-" + nextId.incrementAndGet());
        subTask.setSubtaskId("subtask-" + nextId.incrementAndGet());
        List<SouthObject> southObjects = new ArrayList<SouthObject>();
        for (String product : scope.getProductList() == null ? new ArrayList<String>() : scope.getProductList()) {
            SouthObject southObject = new SouthObject();
            southObject.setObjectid(product);
            southObject.setSouthManager(scope.getVendor());
            southObjects.add(southObject);
        }
        subTask.setSouthObjects(southObjects);
        subTasks.computeIfAbsent(collectorId, id -> new CopyOnWriteArrayList<SubTaskObj>()).add(subTask);
        return collectorId;
    }

    private static String read(InputStream in) throws IOException {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }
}
