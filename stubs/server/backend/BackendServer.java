/*
 * Stand-in for the app's backend (the real server can't be had here): a small HTTP server on
 * 127.0.0.1 that answers every path the app posts to, in the envelope
 * {"ServerNo":200,"ServerTime":<seconds>,"ResultData":...} and the shapes the app's beans read.
 * State lives in memory, seeded from stubs/server/seed.json. The user is the teacher whose guid the
 * form's "guid" field names; "param" carries the JSON body (or the literal text "js").
 * Run alone: see README.md. The SMS code of a sign-in is printed on the console.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class BackendServer {
    private static final String SEED = "stubs/server/seed.json";
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<JsonObject, JsonElement>> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private JsonObject db;
    private JsonObject teacher;
    private JsonObject param;
    private int serverNo;
    private HttpServer http;
    private int nextId = 100;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        BackendServer server = new BackendServer().start(port);
        System.out.println("backend on http://127.0.0.1:" + server.port());
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public BackendServer start(int port) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The body of the last request, for a test to look at what the app sent. */
    public JsonObject lastParam() {
        return param;
    }

    /** The state, for a test to look at what a request changed. */
    public JsonObject db() {
        return db;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().startsWith("/api/")) {
            image(exchange);
            return;
        }
        Map<String, String> form = parseForm(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        teacher = find(db.getAsJsonArray("teachers"), "guid", form.getOrDefault("guid", ""));
        String rawParam = form.getOrDefault("param", "");
        JsonElement parsed = rawParam.startsWith("{") ? JsonParser.parseString(rawParam) : new JsonObject();
        param = parsed.getAsJsonObject();
        serverNo = 200;
        Function<JsonObject, JsonElement> route = routes.get(path);
        JsonElement result;
        if (route == null) {
            serverNo = 404;
            result = new JsonObject();
        } else if (teacher == null && !path.contains("crestedIbis")) {
            serverNo = 401;
            result = new JsonObject();
        } else {
            result = route.apply(param);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ServerNo", serverNo);
        answer.addProperty("ServerTime", System.currentTimeMillis() / 1000);
        answer.add("ResultData", result);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(route == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Images under mainImageUrl ("book/…", "avatar/…"): one placeholder picture for each kind. */
    private static void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith("/book/") ? "book.png" : path.startsWith("/avatar/") ? "avatar.png" : null;
        byte[] body = name == null ? new byte[0] : Files.readAllBytes(Paths.get("stubs/server/images", name));
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(name == null ? 404 : 200, name == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private void register() {
        routes.put("/api/crestedIbisLoginCode", p -> {
            String code = String.valueOf(1000 + random.nextInt(9000));
            smsCodes.put(str(p, "mobile"), code);
            System.out.println("SMS code for +" + str(p, "area_code") + " " + str(p, "mobile") + ": " + code);
            return JsonNull.INSTANCE;
        });
        routes.put("/api/crestedIbisLogin", this::login);
        routes.put("/api/homePage", p -> homePage());
        routes.put("/api/userAllBookList", p -> allBooks());
        routes.put("/api/userChangeBook", p -> {
            JsonObject book = book(str(p, "book_guid"));
            teacher.addProperty("book_guid", str(book, "book_guid"));
            teacher.addProperty("detail_guid", str(book.getAsJsonArray("units").get(0).getAsJsonObject()
                    .getAsJsonArray("lessons").get(0).getAsJsonObject(), "detail_guid"));
            return ok();
        });
        routes.put("/api/getBookDetailData", p -> bookDetail(book(str(p, "book_guid"))));
        routes.put("/api/userChangeBookLearnSchedule", p -> {
            teacher.addProperty("book_guid", str(p, "book_guid"));
            teacher.addProperty("detail_guid", str(p, "detail_guid"));
            return ok();
        });
        routes.put("/api/teaHomeworkListByGuid", p -> questionList(p, "homework"));
        routes.put("/api/teaClassTestListByGuid", p -> questionList(p, "test"));
        routes.put("/api/getQestionDataByGuid", p -> questionMap(p.getAsJsonArray("questionData")));
        routes.put("/api/createHomework", this::createHomework);
        routes.put("/api/classList", p -> data(classes(), "class_guid", "class_name", "invitation_code", "year"));
        routes.put("/api/studentsClass/classMemberList", p -> data(classes(), "class_guid", "class_name"));
        routes.put("/api/createClass", this::createClass);
        routes.put("/api/delClass", p -> {
            db.getAsJsonArray("classes").remove(myClass(p));
            return ok();
        });
        routes.put("/api/updateClass", p -> {
            JsonObject c = myClass(p);
            for (String flag : new String[]{"join_check_flag", "can_quit_flag"})
                if (p.has(flag)) c.addProperty(flag, str(p, flag));
            return ok();
        });
        routes.put("/api/classFirst", this::classDetail);
        routes.put("/api/classApplyList", p -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("applications")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "class_guid").equals(str(p, "class_guid")) && str(a, "status").equals(str(p, "status"))) {
                    JsonObject row = copy(a, "apply_id", "class_user_name", "createtime");
                    row.addProperty("class_name", str(myClass(a), "class_name"));
                    rows.add(row);
                }
            }
            return wrap(rows);
        });
        routes.put("/api/passORrefusedClassApply", p -> {
            JsonObject a = find(db.getAsJsonArray("applications"), "apply_id", str(p, "id"));
            a.addProperty("status", str(p, "status"));
            if ("2".equals(str(p, "status"))) addMember(myClass(a), str(a, "class_user_name"), str(a, "phone"));
            return ok();
        });
        routes.put("/api/classMemberList", p -> wrap(myClass(p).getAsJsonArray("members")));
        routes.put("/api/delClassMember", p -> {
            JsonArray members = myClass(p).getAsJsonArray("members");
            members.remove(find(members, "uid", str(p, "uid")));
            return ok();
        });
        routes.put("/api/teaAddStu", p -> {
            addMember(myClass(p), str(p, "class_user_name"), str(p, "mobile"));
            return ok();
        });
        routes.put("/api/homeworkTeaList", p -> works(p, "2"));
        routes.put("/api/classTestTeaList", p -> works(p, "4"));
        routes.put("/api/getHomeworkQestionData", p -> questionMap(work(p).getAsJsonArray("questionData")));
        routes.put("/api/teaHomeworkReport", this::report);
        routes.put("/api/getHomeworKnowledge", this::knowledge);
        routes.put("/api/getStuHomeworkDetailList", this::studentRows);
        routes.put("/api/getStuUserInfo", p -> userInfo());
        routes.put("/api/getGradeListData", p -> db.getAsJsonArray("grades"));
        routes.put("/api/getSchoolListData", p -> db.getAsJsonArray("provinces"));
        routes.put("/api/updateUserBaseData", p -> {
            for (String key : new String[]{"signature", "grade_guid", "class_guid", "school_guid"})
                if (p.has(key)) teacher.addProperty(key, str(p, key));
            return ok();
        });
    }

    // ---- sign-in ----

    private JsonElement login(JsonObject p) {
        JsonObject t = find(db.getAsJsonArray("teachers"), "mobile", str(p, "mobile"));
        String code = str(p, "code");
        if (code.isEmpty() || !code.equals(smsCodes.get(str(p, "mobile"))) && !code.equals(str(t, "review_code"))) {
            serverNo = 403;
            return db.getAsJsonObject("wrong_code");
        }
        if (t == null) {
            serverNo = 403;
            return db.getAsJsonObject("refusal");
        }
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) token.append(Integer.toHexString(random.nextInt(16)));
        JsonObject r = new JsonObject();
        r.addProperty("guid", str(t, "guid"));
        r.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        r.addProperty("crested_ibis_token", token.toString());
        r.addProperty("last_login_time", System.currentTimeMillis() / 1000);
        return r;
    }

    /** The SMS code last sent to a mobile, as a console reader would see it. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    // ---- books and questions ----

    private JsonObject book(String guid) {
        return find(db.getAsJsonArray("books"), "book_guid", guid);
    }

    private JsonElement homePage() {
        JsonObject book = book(str(teacher, "book_guid"));
        JsonObject user = new JsonObject();
        user.addProperty("school_name", schoolName(str(teacher, "school_guid")));
        JsonObject b = new JsonObject();
        b.addProperty("book_guid", str(book, "book_guid"));
        b.addProperty("detail_guid", str(teacher, "detail_guid"));
        b.addProperty("book_name", str(book, "name"));
        b.addProperty("user_check_content", detailName(book, str(teacher, "detail_guid")));
        b.addProperty("book_image", str(book, "image"));
        b.add("source_count", book.get("source_count"));
        b.add("word_count", book.get("word_count"));
        JsonObject r = new JsonObject();
        r.add("user_data", user);
        r.add("book_data", b);
        return r;
    }

    private JsonElement allBooks() {
        JsonArray publicBooks = new JsonArray(), schoolBooks = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject row = copy(b, "book_guid", "name", "image");
            if (str(b, "school_guid").isEmpty()) publicBooks.add(row);
            else if (str(b, "school_guid").equals(str(teacher, "school_guid"))) schoolBooks.add(row);
        }
        JsonObject r = new JsonObject();
        r.add("public_book", publicBooks);
        r.add("school_book", schoolBooks);
        return r;
    }

    private String detailName(JsonObject book, String guid) {
        for (JsonElement u : book.getAsJsonArray("units")) {
            if (str(u.getAsJsonObject(), "detail_guid").equals(guid)) return str(u.getAsJsonObject(), "detail_name");
            for (JsonElement l : u.getAsJsonObject().getAsJsonArray("lessons"))
                if (str(l.getAsJsonObject(), "detail_guid").equals(guid)) return str(l.getAsJsonObject(), "detail_name");
        }
        return "";
    }

    private JsonObject bookContent(JsonObject book) {
        JsonObject c = copy(book, "book_guid", "name", "image", "source_count", "word_count");
        int units = 0, lessons = 0, points = 0, questions = 0;
        for (JsonElement u : book.getAsJsonArray("units")) {
            units++;
            for (JsonElement l : u.getAsJsonObject().getAsJsonArray("lessons")) {
                lessons++;
                for (JsonElement k : l.getAsJsonObject().getAsJsonArray("points")) {
                    points++;
                    questions += k.getAsJsonObject().getAsJsonArray("homework").size() + k.getAsJsonObject().getAsJsonArray("test").size();
                }
            }
        }
        c.addProperty("unitCount", units);
        c.addProperty("lessonCount", lessons);
        c.addProperty("knowledgeCount", points);
        c.addProperty("question_count", questions);
        return c;
    }

    private JsonObject detail(JsonObject node, String bookGuid, String parent) {
        JsonObject d = copy(node, "detail_guid", "detail_name");
        d.addProperty("book_guid", bookGuid);
        d.addProperty("parent_guid", parent);
        return d;
    }

    private JsonElement bookDetail(JsonObject book) {
        JsonArray units = new JsonArray(), lessons = new JsonArray();
        String guid = str(book, "book_guid");
        for (JsonElement u : book.getAsJsonArray("units")) {
            units.add(detail(u.getAsJsonObject(), guid, guid));
            for (JsonElement l : u.getAsJsonObject().getAsJsonArray("lessons"))
                lessons.add(detail(l.getAsJsonObject(), guid, str(u.getAsJsonObject(), "detail_guid")));
        }
        return bookAnswer(book, units, lessons);
    }

    /** A book's answer: its guid and content with the units and lessons given. */
    private JsonElement bookAnswer(JsonObject book, JsonArray units, JsonArray lessons) {
        JsonObject r = new JsonObject();
        r.addProperty("book_guid", str(book, "book_guid"));
        r.add("bookContent", bookContent(book));
        r.add("unit", units);
        r.add("lesson", lessons);
        return r;
    }

    /** Lessons with their knowledge points; the points of the chosen lesson come ticked ("-1"), a point without questions has no questionData. */
    private JsonElement questionList(JsonObject p, String kind) {
        JsonObject book = book(str(p, "book_guid"));
        String chosen = str(p, "detail_guid"), guid = str(book, "book_guid");
        JsonArray unit = new JsonArray(), lessons = new JsonArray();
        for (JsonElement ue : book.getAsJsonArray("units")) {
            JsonObject u = ue.getAsJsonObject();
            for (JsonElement le : u.getAsJsonArray("lessons")) {
                JsonObject l = le.getAsJsonObject();
                boolean current = str(l, "detail_guid").equals(chosen) || str(u, "detail_guid").equals(chosen);
                if (current && unit.size() == 0) unit.add(detail(u, guid, guid));
                JsonObject lesson = detail(l, guid, str(u, "detail_guid"));
                JsonArray list = new JsonArray();
                for (JsonElement ke : l.getAsJsonArray("points")) {
                    JsonObject k = ke.getAsJsonObject();
                    JsonObject point = copy(k, "detail_guid", "detail_name");
                    point.addProperty("parent_guid", current ? "-1" : "-2");
                    JsonArray questions = new JsonArray();
                    for (JsonElement q : k.getAsJsonArray(kind)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("book_detail_guid", str(k, "detail_guid"));
                        row.addProperty("question_guid", q.getAsString());
                        row.addProperty("score", str(question(q.getAsString()), "score"));
                        questions.add(row);
                    }
                    point.addProperty("recommend_count", questions.size());
                    point.addProperty("total_count", k.getAsJsonArray("homework").size() + k.getAsJsonArray("test").size());
                    if (questions.size() > 0) point.add("questionData", questions);
                    list.add(point);
                }
                lesson.add("list_data", list);
                lessons.add(lesson);
            }
        }
        return bookAnswer(book, unit, lessons);
    }

    private JsonObject question(String guid) {
        return find(db.getAsJsonArray("questions"), "question_guid", guid);
    }

    /** Full questions for a list of {question_guid, score}, with the scores given there. */
    private JsonElement questionMap(JsonArray wanted) {
        JsonArray map = new JsonArray();
        for (JsonElement e : wanted) {
            JsonObject q = question(str(e.getAsJsonObject(), "question_guid"));
            JsonObject row = copy(q, "question_guid", "title", "category_name", "answer_detail");
            row.addProperty("score", str(e.getAsJsonObject(), "score"));
            row.addProperty("category_id", 1);
            JsonArray options = new JsonArray(), right = new JsonArray();
            for (JsonElement o : q.getAsJsonArray("options")) {
                JsonObject option = new JsonObject();
                option.addProperty("question_guid", str(q, "question_guid"));
                option.addProperty("option_guid", o.getAsJsonArray().get(0).getAsString());
                option.addProperty("content", o.getAsJsonArray().get(1).getAsString());
                boolean isRight = q.getAsJsonArray("right").contains(o.getAsJsonArray().get(0));
                option.addProperty("is_right", isRight ? "Y" : "N");
                options.add(option);
                if (isRight) right.add(option);
            }
            row.add("option_data", options);
            row.add("right_option_data", right);
            map.add(row);
        }
        JsonObject r = new JsonObject();
        r.add("question_map", map);
        return r;
    }

    // ---- classes ----

    private JsonArray classes() {
        JsonArray mine = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("classes"))
            if (str(e.getAsJsonObject(), "teacher").equals(str(teacher, "guid"))) mine.add(e);
        return mine;
    }

    private JsonObject myClass(JsonObject p) {
        return find(classes(), "class_guid", str(p, "class_guid"));
    }

    private JsonElement createClass(JsonObject p) {
        JsonObject c = copy(p, "class_name", "year", "introduction", "join_check_flag", "can_quit_flag");
        c.addProperty("class_guid", "c" + nextId++);
        c.addProperty("teacher", str(teacher, "guid"));
        c.addProperty("invitation_code", String.format("JP%04d", random.nextInt(10000)));
        c.add("members", new JsonArray());
        db.getAsJsonArray("classes").add(c);
        return ok();
    }

    private JsonElement classDetail(JsonObject p) {
        JsonObject c = myClass(p);
        JsonObject r = copy(c, "class_guid", "class_name", "introduction", "year", "invitation_code", "can_quit_flag", "join_check_flag");
        r.addProperty("class_avatar", "");
        r.addProperty("formal_flag", "Y");
        r.addProperty("sys_type", 1);
        r.addProperty("real_name", str(teacher, "nickname"));
        return r;
    }

    private void addMember(JsonObject c, String name, String phone) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", "st" + nextId++);
        m.addProperty("class_user_name", name);
        m.addProperty("phone", phone);
        c.getAsJsonArray("members").add(m);
    }

    // ---- homework ----

    private JsonElement createHomework(JsonObject p) {
        JsonObject w = copy(p, "work_name", "work_category_id", "describe", "start_time", "end_time", "class_guids", "questionData");
        w.addProperty("work_guid", "w" + nextId++);
        w.addProperty("teacher", str(teacher, "guid"));
        w.add("answers", new JsonArray());
        db.getAsJsonArray("works").add(w);
        JsonObject r = new JsonObject();
        r.addProperty("work_guid", str(w, "work_guid"));
        return r;
    }

    private JsonObject work(JsonObject p) {
        return find(db.getAsJsonArray("works"), "work_guid", str(p, "work_guid"));
    }

    private JsonElement works(JsonObject p, String category) {
        String classGuid = str(p.getAsJsonObject("where"), "class_guid");
        JsonArray rows = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("works")) {
            JsonObject w = e.getAsJsonObject();
            if (!str(w, "work_category_id").equals(category) || !str(w, "teacher").equals(str(teacher, "guid"))
                    || !w.getAsJsonArray("class_guids").contains(new JsonPrimitive(classGuid))) continue;
            JsonObject row = copy(w, "work_guid", "work_name", "start_time", "end_time");
            row.addProperty("complete_count", answers(w, classGuid).size());
            row.addProperty("user_count", myClass(jsonOf("class_guid", classGuid)).getAsJsonArray("members").size());
            JsonArray classData = new JsonArray();
            for (JsonElement g : w.getAsJsonArray("class_guids")) {
                JsonObject c = find(db.getAsJsonArray("classes"), "class_guid", g.getAsString());
                if (c != null) classData.add(copy(c, "class_guid", "class_name"));
            }
            row.add("class_data", classData);
            rows.add(row);
        }
        return wrap(rows);
    }

    private JsonArray answers(JsonObject work, String classGuid) {
        JsonArray rows = new JsonArray();
        for (JsonElement a : work.getAsJsonArray("answers"))
            if (str(a.getAsJsonObject(), "class_guid").equals(classGuid)) rows.add(a);
        return rows;
    }

    private boolean isRight(JsonObject answer, String questionGuid) {
        JsonArray chosen = answer.getAsJsonObject("options").getAsJsonArray(questionGuid);
        Set<JsonElement> given = new HashSet<>(), right = new HashSet<>();
        if (chosen != null) chosen.forEach(given::add);
        question(questionGuid).getAsJsonArray("right").forEach(right::add);
        return chosen != null && given.equals(right);
    }

    private int total(JsonObject work) {
        int total = 0;
        for (JsonElement q : work.getAsJsonArray("questionData")) total += Integer.parseInt(str(q.getAsJsonObject(), "score"));
        return total;
    }

    private int score(JsonObject work, JsonObject answer) {
        int score = 0;
        for (JsonElement q : work.getAsJsonArray("questionData"))
            if (isRight(answer, str(q.getAsJsonObject(), "question_guid"))) score += Integer.parseInt(str(q.getAsJsonObject(), "score"));
        return score;
    }

    private JsonElement report(JsonObject p) {
        JsonObject w = work(p);
        JsonArray answers = answers(w, str(p, "class_guid"));
        int total = total(w), max = Integer.MIN_VALUE, min = Integer.MAX_VALUE, sum = 0, time = 0;
        int[] bands = new int[4];
        for (JsonElement e : answers) {
            int s = score(w, e.getAsJsonObject());
            max = Math.max(max, s);
            min = Math.min(min, s);
            sum += s;
            time += e.getAsJsonObject().get("use_time").getAsInt();
            double rate = total == 0 ? 0 : s * 100.0 / total;
            bands[rate < 60 ? 0 : rate < 80 ? 1 : rate < 90 ? 2 : 3]++;
        }
        int n = answers.size();
        JsonObject area = new JsonObject();
        area.addProperty("area_0_60", bands[0]);
        area.addProperty("area_60_80", bands[1]);
        area.addProperty("area_80_90", bands[2]);
        area.addProperty("area_90_100", bands[3]);
        JsonObject stat = new JsonObject();
        stat.addProperty("avg_score", n == 0 ? 0 : sum / n);
        stat.addProperty("max_score", n == 0 ? "0" : String.valueOf(max));
        stat.addProperty("min_score", n == 0 ? "0" : String.valueOf(min));
        stat.addProperty("avg_use_time", n == 0 ? "0" : String.valueOf((double) time / n));
        JsonObject r = new JsonObject();
        r.addProperty("total_score", total);
        r.add("score_area", area);
        r.add("statistical_data", stat);
        r.addProperty("class_guid", str(p, "class_guid"));
        JsonArray classData = new JsonArray();
        classData.add(copy(myClass(p), "class_guid", "class_name"));
        r.add("class_data", classData);
        return r;
    }

    /** Per knowledge point of the work's questions: its total score and how often it was answered right. */
    private JsonElement knowledge(JsonObject p) {
        JsonObject w = work(p);
        JsonArray answers = answers(w, str(p, "class_guid"));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement qe : w.getAsJsonArray("questionData")) {
            String guid = str(qe.getAsJsonObject(), "question_guid");
            JsonObject point = pointOf(guid);
            JsonObject row = rows.computeIfAbsent(str(point, "detail_guid"), k -> {
                JsonObject o = copy(point, "detail_guid", "detail_name");
                o.addProperty("total_score", 0);
                o.addProperty("right_count", 0);
                o.addProperty("total_count", 0);
                return o;
            });
            row.addProperty("total_score", row.get("total_score").getAsInt() + Integer.parseInt(str(qe.getAsJsonObject(), "score")));
            for (JsonElement a : answers) {
                row.addProperty("total_count", row.get("total_count").getAsInt() + 1);
                if (isRight(a.getAsJsonObject(), guid)) row.addProperty("right_count", row.get("right_count").getAsInt() + 1);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.values()) {
            int count = row.get("total_count").getAsInt();
            row.addProperty("score_rate", count == 0 ? 0 : Math.round(row.get("right_count").getAsInt() * 1000.0 / count) / 10.0);
            list.add(row);
        }
        return list;
    }

    private JsonObject pointOf(String questionGuid) {
        JsonPrimitive q = new JsonPrimitive(questionGuid);
        for (JsonElement b : db.getAsJsonArray("books"))
            for (JsonElement u : b.getAsJsonObject().getAsJsonArray("units"))
                for (JsonElement l : u.getAsJsonObject().getAsJsonArray("lessons"))
                    for (JsonElement k : l.getAsJsonObject().getAsJsonArray("points"))
                        if (k.getAsJsonObject().getAsJsonArray("homework").contains(q) || k.getAsJsonObject().getAsJsonArray("test").contains(q))
                            return k.getAsJsonObject();
        return jsonOf("detail_guid", "");
    }

    private JsonElement studentRows(JsonObject p) {
        JsonObject w = work(p);
        JsonObject c = myClass(p);
        int total = total(w);
        JsonArray rows = new JsonArray();
        for (JsonElement e : answers(w, str(p, "class_guid"))) {
            JsonObject a = e.getAsJsonObject();
            JsonObject member = find(c.getAsJsonArray("members"), "uid", str(a, "uid"));
            JsonObject row = new JsonObject();
            row.addProperty("class_user_name", member == null ? str(a, "uid") : str(member, "class_user_name"));
            row.addProperty("score_rate", String.valueOf(total == 0 ? 0 : Math.round(score(w, a) * 100.0 / total)));
            row.addProperty("use_time", str(a, "use_time"));
            row.addProperty("createtime", str(a, "createtime"));
            rows.add(row);
        }
        return wrap(rows);
    }

    // ---- profile ----

    private String schoolName(String guid) {
        for (JsonElement pe : db.getAsJsonArray("provinces"))
            for (JsonElement ce : pe.getAsJsonObject().getAsJsonArray("city_data")) {
                JsonObject s = find(ce.getAsJsonObject().getAsJsonArray("school_data"), "school_guid", guid);
                if (s != null) return str(s, "school_name");
            }
        return "";
    }

    private JsonElement userInfo() {
        JsonObject r = copy(teacher, "nickname", "avatar", "signature", "school_guid", "grade_guid", "class_guid");
        r.addProperty("school_name", schoolName(str(teacher, "school_guid")));
        String grade = "";
        for (JsonElement t : db.getAsJsonArray("grades")) {
            JsonObject g = find(t.getAsJsonObject().getAsJsonArray("grade_data"), "grade_guid", str(teacher, "grade_guid"));
            if (g != null) grade = str(g, "grade_name");
        }
        r.addProperty("grade_name", grade);
        JsonObject c = find(db.getAsJsonArray("classes"), "class_guid", str(teacher, "class_guid"));
        r.addProperty("class_name", c == null ? "" : str(c, "class_name"));
        return r;
    }

    // ---- helpers ----

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array)
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k).deepCopy());
        return to;
    }

    private static JsonObject jsonOf(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject data(JsonArray rows, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) out.add(copy(e.getAsJsonObject(), keys));
        return wrap(out);
    }

    private static JsonObject wrap(JsonArray rows) {
        JsonObject r = new JsonObject();
        r.add("data", rows);
        r.addProperty("count", rows.size());
        return r;
    }

    private static JsonElement ok() {
        return new JsonObject();
    }
}
