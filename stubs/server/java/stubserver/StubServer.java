// Stand-in of the app's server: answers every path the app calls, from data held in memory and
// loaded at start from stubs/server/data.txt (override: -Dstubserver.data=FILE). JDK only.
// Start from the repo root: java stubs/server/java/stubserver/StubServer.java [port]  (default 8080)
// The app reaches it through -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT (hosts app-server.example,
// cdn.app-server.example, news-host.example); requests are routed by path. Parameters come from the
// query, a form body or a multipart body. Replies are exact strings, no trailing newline; lists are
// JSON arrays of records ("[]" when empty), paged by Page (10 rows a page).
//
// Reply forms the app's code does not show (its missing callbacks are to be written to match):
//  God_gate/do_the_order_new_vm.php  Token -> [{"Status":S,"chat_more":BASE,"chat_more2":MERCHANT,"Link":L}]
//      S = "ok" (store chat_more/chat_more2, then Splash.requestLogin) | "force_for_update" (open it
//      with extra link=L) | "fail_to_open" (open it). Set by config gate/gate_link in data.txt.
//  A path listed in config off (comma separated) answers "off": the server has switched that list off.
//  control_user.php / login.php   -> [user] when Username+Password match, else "null"
//  registerfa.php      -> "ok" added | "old" name taken | "no" empty name or password
//  forgot.php          -> "ok" password set to Forgot | "no" Forgot empty | "null" no such user
//  like.php, FavList.php, Follow.php -> "ok" state changed | "no" (no user/item, or already so)
//  add_view, CategoryView, CountAdsClick, countShare, DailyVisit, Change_request -> "ok"
//  request_music2.php  User, Text -> "ok" stored | "no" no requests left | "null" no such user
//  upgrade_user_ac2.php -> "ok" user is VIP | "no";  Chat MakeUserVIP.php -> "up" | "no"
//  Price.php rows ID,Title,Content,Cost,OffPercent; the amount to pay is OffPercent (the price shown)
//  getListOfCategory.php rows also carry Intent (the get.php Cate of the list) and Title
//  getTV.php rows ID,Title,ImgURL,VideoURL,Caption,View,InstagramID,Model
//  getLiveTv.php rows ID,TvName,TvLogo,URL_Tv (URL_Tv = the WebViewForTv extra)
//  news.php -> {"Title":..,"Text":..};  update_app2.php -> [{Title,ContentDialog,bt1_web,bt2_googleplay,LinkDl}] or "[]"
//  Chat: checkUser -> "old" has chat profile | "new" user without one | "null" no such user
//        LoginUser.php (new; Username, Password; feeds ChatCallback) -> [profile] | "null"
//        gauf, getCrashInfo, getCrash -> [profile] | "null" (getCrash: one random of City+Gender)
//        RegisterUser -> "ok" | "old" | "no" (user/password wrong); EditProfile, InsertMessage -> "ok" | "no"
//        getTweets Cat = "all" | "new" (newest first) | "popular" (most liked first) | a Category; getTweets, getFriends, geMassage: newest first
//        InsertTweet -> "ok" (published at once) | "no";  AddLikeForTweet -> "ok" | "old" liked | "no"
//        ReportUsers -> "ok";  BlockUser.php (new; User, BlockedUser) -> "ok" blocked, chat removed | "no" already | "fail"
//        remove_notify -> "ok" | "Access Denied !" (blocked);  chat_blocker -> "blocked" | "ok"
//        UserCoini -> getCoin/FromTweets cost 12: "ok" | "no" too few | ChargeWallet +100 "ok"; "null" no profile; "nothing" other
//  InviteCode.php (new; Username, InviteCode) -> "ok" | "no" no such code | "old" already used one
//  Upload (cdn host) send_id7483463423kki.php multipart Token, Rname, uploaded_file -> "ok" | "no";
//      served back at /ChatUserProfile/<Rname>. /media/* and ChatUserProfile/empty.jpg are generated
//      placeholders: image names get a small PNG, any other name a 1 s silent WAV.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.*;
import java.nio.file.*;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.*;
import static java.nio.charset.StandardCharsets.*;

public class StubServer {
    final HttpServer http;
    final Map<String, List<Map<String, String>>> db = new HashMap<>();
    final Map<String, String> cfg = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Random rnd = new Random();
    final byte[] png = png(), wav = wav();

    public static void main(String[] a) throws IOException {
        System.out.println("StubServer listening on 127.0.0.1:" + start(a.length > 0 ? Integer.parseInt(a[0]) : 8080).port());
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }
    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); }

    StubServer(int port) throws IOException {
        String kind = null; String[] cols = {};
        for (String line : Files.readAllLines(Path.of(System.getProperty("stubserver.data", "stubs/server/data.txt")), UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            if (line.startsWith("@")) { String[] h = line.substring(1).split(" ", 2); kind = h[0]; cols = h[1].split("\\|"); all(kind); continue; }
            String[] v = line.split("\\|", -1); Map<String, String> r = new LinkedHashMap<>();
            for (int i = 0; i < cols.length; i++) r.put(cols[i], i < v.length ? v[i] : "");
            all(kind).add(r);
        }
        for (var r : all("config")) cfg.put(r.get("Key"), r.get("Value"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    void handle(HttpExchange x) throws IOException {
        int code = 200; byte[] out; String path = x.getRequestURI().getPath();
        try {
            Map<String, String> p = new HashMap<>(); Map<String, byte[]> files = new HashMap<>();
            form(x.getRequestURI().getRawQuery(), p);
            byte[] body = x.getRequestBody().readAllBytes(); String ct = x.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, p, files); else form(new String(body, UTF_8), p);
            Object r; synchronized (this) { r = route(path, p, files); }
            if (r == null) { code = 404; out = new byte[0]; } else out = r instanceof byte[] b ? b : r.toString().getBytes(UTF_8);
        } catch (Exception e) { e.printStackTrace(); code = 500; out = String.valueOf(e).getBytes(UTF_8); }
        String ext = path.replaceAll(".*\\.", "");
        x.getResponseHeaders().set("Content-Type", switch (ext) { case "png" -> "image/png"; case "jpg", "jpeg" -> "image/jpeg";
            case "mp3", "wav" -> "audio/wav"; case "mp4" -> "video/mp4"; case "php" -> "text/html; charset=UTF-8"; default -> "application/octet-stream"; });
        x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream o = x.getResponseBody()) { o.write(out); }
    }

    Object route(String path, Map<String, String> p, Map<String, byte[]> files) {
        if (Arrays.asList(cfg.getOrDefault("off", "").split(",")).contains(path)) return "off";
        if (path.startsWith("/media/")) return path.matches(".*\\.(png|jpe?g|gif)") ? png : wav;
        if (path.startsWith("/ChatUserProfile/")) { String n = path.substring(17); return uploads.containsKey(n) ? uploads.get(n) : n.equals("empty.jpg") ? png : null; }
        String name = p.getOrDefault("Username", ""), cate = p.getOrDefault("Cate", ""), text = p.getOrDefault("Text", "").toLowerCase();
        var u = find("user", "Username", name); var prof = find("profile", "Username", name);
        int page = num(p.get("Page"));
        return switch (path) {
            case "/God_gate/do_the_order_new_vm.php" -> json(List.of(rec("Status", cfg.get("gate"), "chat_more", cfg.get("base"), "chat_more2", cfg.get("merchant"), "Link", cfg.get("gate_link"))));
            case "/music/control_user.php", "/music/login.php" -> u != null && u.get("Password").equals(p.get("Password")) ? json(List.of(u)) : "null";
            case "/music/DailyVisit.php" -> count("visits");
            case "/music/countShare.php" -> count("shares");
            case "/music/registerfa.php" -> {
                if (name.isEmpty() || p.getOrDefault("Password", "").isEmpty()) yield "no";
                if (u != null) yield "old";
                all("user").add(rec("ID", nextId("user"), "Username", name, "Password", p.get("Password"), "VIP", "0", "Ads", "1", "InviteCode",
                        p.getOrDefault("InviteCode", ""), "Request", cfg.get("requests"), "_Forgot", p.getOrDefault("Forgot", "")));
                yield "ok";
            }
            case "/music/forgot.php" -> u == null ? "null" : p.getOrDefault("Forgot", "").isEmpty() ? "no" : put(u, "Password", p.get("Forgot"));
            case "/music/InviteCode.php" -> {
                var owner = find("user", "InviteCode", p.get("InviteCode"));
                if (u == null || owner == null || owner == u) yield "no";
                yield u.getOrDefault("_Invited", "").isEmpty() ? put(u, "_Invited", p.get("InviteCode")) : "old";
            }
            case "/music/get.php" -> switch (cate) {
                case "slider_select" -> page(rows("slide", "Cate", cate), page, this::slide);
                case "album_select" -> tracks(t -> t.get("Model").equals("2"), null, page, u);
                case "collocations_select" -> tracks(t -> t.get("Model").equals("4"), null, page, u);
                case "mvideo_select" -> tracks(t -> t.get("Model").equals("1"), null, page, u);
                case "track_select" -> tracks(StubServer::single, null, page, u);
                case "trend_select", "trend_select2" -> tracks(t -> true, "View", page, u);
                case "chart_select" -> tracks(StubServer::single, "Likes", page, u);
                case "Popular_artist_select_zero" -> tracks(t -> t.get("Artist").equalsIgnoreCase(text), "View", page, u);
                case "Popular_artist_select_one" -> tracks(t -> t.get("Artist").toLowerCase().contains(text), "View", page, u);
                case "new_artist_select_zero" -> tracks(t -> t.get("Artist").equalsIgnoreCase(text), "ID", page, u);
                case "new_artist_select_one" -> tracks(t -> t.get("Artist").toLowerCase().contains(text), "ID", page, u);
                default -> tracks(t -> t.get("Category").equals(cate), null, page, u);
            };
            case "/music/Tools_slider.php" -> page(rows("slide", "Cate", cate), page, this::slide);
            case "/music/update_app2.php" -> json(all("update"));
            case "/music/VimooAds.php" -> json(all("ad"));
            case "/music/CountAdsClick.php" -> inc(find("ad", "ID", p.get("ID")), "_Clicks", 1);
            case "/music/getCategory.php", "/music/getListOfCategory.php" -> page(rows("category", "Cate", cate), page, c -> with(c,
                    "TitleLt", c.get("Title"), "CoverUrl", c.get("Cover"), "LockedList", c.get("Locked")));
            case "/music/CategoryView.php" -> inc(find("category", "ID", p.get("ID")), "View", 1);
            case "/music/search2.php" -> text.isEmpty() ? "[]" : tracks(t -> (t.get("Name") + "," + t.get("Artist") + "," + t.get("NamesAlbum")).toLowerCase().contains(text), null, page, u);
            case "/music/getArtist.php" -> page(all("artist").stream().filter(a -> switch (cate) {
                case "search_artist" -> !text.isEmpty() && a.get("ArtistUser").toLowerCase().contains(text);
                case "get_dj" -> a.get("_Lists").contains("dj");
                case "get_slider" -> a.get("_Lists").contains("slider");
                default -> true; }).toList(), page, a -> artist(a, u));
            case "/music/Follow.php" -> {
                var a = find("artist", "ID", p.get("ArtistPageId"));
                yield a != null && u != null && set(u, "_Following", a.get("ID"), "l".equals(p.get("StatusFollow"))) ? inc(a, "Follow", "l".equals(p.get("StatusFollow")) ? 1 : -1) : "no";
            }
            case "/music/Related_music.php" -> tracks(t -> t.get("Artist").equalsIgnoreCase(text), null, page, u);
            case "/music/add_view.php" -> { var t = find("track", "ID", p.get("ID")); yield t == null ? "no" : inc(t, "View", 1); }
            case "/music/like.php" -> mark(u, find("track", "ID", p.get("Music")), "_Liked", "Likes", "l".equals(p.get("Status")));
            case "/music/FavList.php" -> mark(find("user", "Username", p.get("UsernameFv")), find("track", "ID", p.get("MusicFv")), "_Faved", "Faves", "l".equals(p.get("StatusFv")));
            case "/music/getTrackShuffle.php" -> {
                var pool = all("track").stream().filter(t -> single(t) && (!cate.equals("user_shuffle") || u != null && has(u, "_Faved", t.get("ID")))).toList();
                yield pool.isEmpty() ? "[]" : json(List.of(track(pool.get(rnd.nextInt(pool.size())), u)));
            }
            case "/music/getUserArtistFv.php" -> u == null ? "[]" : page(limit(all("artist").stream().filter(a -> has(u, "_Following", a.get("ID"))), cate), page, a -> artist(a, u));
            case "/music/getUserPlayLists.php" -> u == null ? "[]" : page(limit(all("track").stream().filter(t -> has(u, "_Faved", t.get("ID"))), cate), page, t -> track(t, u));
            case "/music/request_music2.php" -> {
                var r = find("user", "Username", p.get("User"));
                if (r == null) yield "null";
                if (num(r.get("Request")) <= 0) yield "no";
                all("request").add(rec("User", p.get("User"), "Text", p.getOrDefault("Text", "")));
                yield "ok";
            }
            case "/music/Change_request.php" -> u == null ? "no" : inc(u, "Request", -1);
            case "/music/Price.php" -> page(all("price"), page, r -> r);
            case "/music/upgrade_user_ac2.php" -> u != null && u.get("VIP").equals("1") ? "ok" : "no";
            case "/music/getTV.php" -> page(all("tv"), page, r -> r);
            case "/music/getLiveTv.php" -> page(all("livetv"), page, r -> r);
            case "/feed/news.php" -> json(all("news").get(0));
            case "/send_id7483463423kki.php" -> {
                if (!files.containsKey("uploaded_file") || p.getOrDefault("Rname", "").isEmpty()) yield "no";
                uploads.put(p.get("Rname"), files.get("uploaded_file"));
                yield "ok";
            }
            // ---- chat ----
            case "/Chat/include/MakeUserVIP.php" -> { if (u == null) yield "no"; u.put("VIP", "1"); if (prof != null) prof.put("VIP", "1"); yield "up"; }
            case "/Chat/include/checkUser.php" -> u == null ? "null" : prof != null ? "old" : "new";
            case "/Chat/include/LoginUser.php" -> prof != null && prof.get("Password").equals(p.get("Password")) ? seen(prof) : "null";
            case "/Chat/include/RegisterUser.php" -> {
                if (u == null || !u.get("Password").equals(p.get("Password"))) yield "no";
                if (prof != null) yield "old";
                var r = rec("Username", name, "Password", p.get("Password"), "Coin", cfg.get("coin"), "More", "0", "Bl", "0", "VIP", u.get("VIP"));
                for (String k : List.of("Age", "City", "Image", "Bio", "Rel", "Gender", "DI")) r.put(k, p.getOrDefault(k, ""));
                all("profile").add(r);
                yield "ok";
            }
            case "/Chat/include/EditProfile.php" -> {
                if (prof == null) yield "no";
                for (String k : List.of("Age", "City", "Image", "Bio", "Rel", "Gender")) if (p.containsKey(k)) prof.put(k, p.get(k));
                yield "ok";
            }
            case "/Chat/include/chat_blocker.php" -> all("profile").stream().anyMatch(r -> r.get("DI").equals(p.get("User_DI")) && r.get("Bl").equals("1")) ? "blocked" : "ok";
            case "/Chat/include/gauf.php" -> prof == null ? "null" : seen(prof);
            case "/Chat/include/getCrashInfo.php" -> prof == null ? "null" : json(List.of(with(prof, "Password", null)));
            case "/Chat/include/getCrash.php" -> {
                var l = all("profile").stream().filter(r -> r.get("City").equals(p.get("City")) && r.get("Gender").equals(p.get("Gender")) && !r.get("Bl").equals("1")).toList();
                yield l.isEmpty() ? "null" : json(List.of(with(l.get(rnd.nextInt(l.size())), "Password", null)));
            }
            case "/Chat/include/getTweets.php" -> {
                String cat = p.getOrDefault("Cat", "all");
                var l = new ArrayList<>(all("tweet").stream().filter(t -> List.of("all", "popular", "new").contains(cat) || t.get("Category").equals(cat)).toList());
                Collections.reverse(l);
                if (cat.equals("popular")) l.sort(Comparator.comparingInt(t -> -num(t.get("T_Like"))));
                yield json(l);
            }
            case "/Chat/include/InsertTweet.php" -> {
                if (prof == null || p.getOrDefault("Content", "").isBlank()) yield "no";
                all("tweet").add(rec("ID", nextId("tweet"), "Username", name, "Content", p.get("Content"), "T_Like", "0", "QUI", p.getOrDefault("QUI", ""),
                        "Image", p.getOrDefault("Image", ""), "Tags", "", "Date", LocalDate.now().toString(), "Category", "music", "More", "0", "_LikedBy", ""));
                yield "ok";
            }
            case "/Chat/include/AddLikeForTweet.php" -> {
                var t = find("tweet", "ID", p.get("ID"));
                yield t == null || name.isEmpty() ? "no" : set(t, "_LikedBy", name, true) ? inc(t, "T_Like", 1) : "old";
            }
            case "/Chat/include/UserCoini.php" -> prof == null ? "null" : switch (p.getOrDefault("what_is_mission", "")) {
                case "getCoin", "FromTweets" -> num(prof.get("Coin")) >= 12 ? inc(prof, "Coin", -12) : "no";
                case "ChargeWallet" -> inc(prof, "Coin", 100);
                default -> "nothing";
            };
            case "/Chat/include/getFriends.php" -> {
                Map<String, Map<String, String>> fr = new LinkedHashMap<>();
                for (var m : all("message")) {
                    String other = m.get("FROMU").equals(name) ? m.get("TOU") : m.get("TOU").equals(name) ? m.get("FROMU") : null;
                    if (other == null || blocked(name, other)) continue;
                    var f = fr.remove(other); var op = find("profile", "Username", other);
                    if (f == null) f = rec("Username", other, "AllMessage", "0", "More", op == null ? "0" : op.get("More"), "Image", op == null ? "" : op.get("Image"));
                    if (m.get("TOU").equals(name) && m.get("_Read").equals("0")) inc(f, "AllMessage", 1);
                    fr.put(other, f);
                }
                var l = new ArrayList<>(fr.values()); Collections.reverse(l);
                yield json(l);
            }
            case "/Chat/include/remove_notify.php" -> {
                if (blocked(p.get("Fromi"), p.get("Toi"))) yield "Access Denied !";
                for (var m : all("message")) if (m.get("FROMU").equals(p.get("Fromi")) && m.get("TOU").equals(p.get("Toi"))) m.put("_Read", "1");
                yield "ok";
            }
            case "/Chat/include/geMassage.php" -> {
                var l = new ArrayList<>(all("message").stream().filter(m -> pair(m, p.get("FROMU"), p.get("TOU"))).toList());
                Collections.reverse(l);
                yield json(l);
            }
            case "/Chat/include/InsertMessage.php" -> {
                String from = p.get("FROMU"), to = p.get("TOU");
                if (find("profile", "Username", from) == null || find("profile", "Username", to) == null || blocked(from, to) || p.getOrDefault("Message", "").isEmpty()) yield "no";
                all("message").add(rec("ID", nextId("message"), "FROMU", from, "TOU", to, "Message", p.get("Message"), "Date", LocalDate.now().toString(), "_Read", "0"));
                yield "ok";
            }
            case "/Chat/include/ReportUsers.php" -> { all("report").add(rec("User", p.get("User"), "ReportedUser", p.get("ReportedUser"))); yield "ok"; }
            case "/Chat/include/BlockUser.php" -> {
                String me = p.get("User"), other = p.get("BlockedUser");
                if (find("profile", "Username", me) == null || find("profile", "Username", other) == null) yield "fail";
                if (all("block").stream().anyMatch(b -> b.get("User").equals(me) && b.get("BlockedUser").equals(other))) yield "no";
                all("block").add(rec("User", me, "BlockedUser", other));
                all("message").removeIf(m -> pair(m, me, other));
                yield "ok";
            }
            default -> null;
        };
    }

    // ---- records ----
    List<Map<String, String>> all(String kind) { return db.computeIfAbsent(kind, k -> new ArrayList<>()); }
    Map<String, String> find(String kind, String key, String val) { return all(kind).stream().filter(r -> r.get(key).equals(val)).findFirst().orElse(null); }
    List<Map<String, String>> rows(String kind, String key, String val) { return all(kind).stream().filter(r -> r.get(key).equals(val)).toList(); }
    String nextId(String kind) { return String.valueOf(all(kind).stream().mapToInt(r -> num(r.get("ID"))).max().orElse(0) + 1); }
    static int num(String s) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return 0; } }
    static Map<String, String> rec(String... kv) { Map<String, String> m = new LinkedHashMap<>(); for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]); return m; }
    static Map<String, String> with(Map<String, String> r, String... kv) { Map<String, String> m = new LinkedHashMap<>(r); rec(kv).forEach((k, v) -> { if (v == null) m.remove(k); else m.put(k, v); }); return m; }
    static String put(Map<String, String> r, String k, String v) { r.put(k, v); return "ok"; }
    static String inc(Map<String, String> r, String k, int d) { if (r == null) return "no"; r.put(k, String.valueOf(Math.max(0, num(r.get(k)) + d))); return "ok"; }
    static String seen(Map<String, String> prof) { prof.put("More", "0"); return json(List.of(prof)); }
    String count(String k) { cfg.merge(k, "1", (a, b) -> String.valueOf(num(a) + 1)); return "ok"; }
    static boolean single(Map<String, String> t) { return List.of("0", "3", "5").contains(t.get("Model")); }
    static boolean has(Map<String, String> r, String k, String id) { return ("," + r.getOrDefault(k, "") + ",").contains("," + id + ","); }
    /** Puts id into (on) or out of the comma list r[k]; false when it already was so. */
    static boolean set(Map<String, String> r, String k, String id, boolean on) {
        if (has(r, k, id) == on) return false;
        var l = new ArrayList<>(Arrays.stream(r.getOrDefault(k, "").split(",")).filter(s -> !s.isEmpty() && !s.equals(id)).toList());
        if (on) l.add(id);
        r.put(k, String.join(",", l));
        return true;
    }
    static String mark(Map<String, String> u, Map<String, String> t, String list, String count, boolean on) {
        return u != null && t != null && set(u, list, t.get("ID"), on) ? inc(t, count, on ? 1 : -1) : "no";
    }
    boolean blocked(String a, String b) { return all("block").stream().anyMatch(x -> pair(x, a, b) || x.get("User").equals(a) && x.get("BlockedUser").equals(b) || x.get("User").equals(b) && x.get("BlockedUser").equals(a)); }
    static boolean pair(Map<String, String> m, String a, String b) { return Objects.equals(m.get("FROMU"), a) && Objects.equals(m.get("TOU"), b) || Objects.equals(m.get("FROMU"), b) && Objects.equals(m.get("TOU"), a); }
    static List<Map<String, String>> limit(Stream<Map<String, String>> s, String cate) { return (cate.endsWith("_7") ? s.limit(7) : s).toList(); }

    // ---- views: a track carries the TRACK keys plus the home lists' keys; Liked/Faved/Following are per user ----
    static final String[] ALIAS = {"Image", "Img", "Album", "Name", "Genre", "Category", "Content", "MusicText", "Year", "Date", "Like", "Likes", "CasVID", "ID",
            "Ccid", "ID", "MCID", "ID", "Caty", "Category", "Dsc", "MusicText", "Url", "Link", "Slikes", "Likes", "Tags", "Category", "Quality", "MusicType", "Publication", "Date"};
    Map<String, String> track(Map<String, String> t, Map<String, String> u) {
        var m = with(t, "Liked", u != null && has(u, "_Liked", t.get("ID")) ? "yes" : "no", "Faved", u != null && has(u, "_Faved", t.get("ID")) ? "yes" : "no");
        for (int i = 0; i < ALIAS.length; i += 2) m.put(ALIAS[i], t.get(ALIAS[i + 1]));
        return m;
    }
    Map<String, String> artist(Map<String, String> a, Map<String, String> u) { return with(a, "Following", u != null && has(u, "_Following", a.get("ID")) ? "yes" : "no"); }
    Map<String, String> slide(Map<String, String> s) { return with(s, "Cover", s.get("Img")); }
    String tracks(Predicate<Map<String, String>> f, String sortDesc, int page, Map<String, String> u) {
        var s = all("track").stream().filter(f);
        if (sortDesc != null) s = s.sorted(Comparator.comparingInt((Map<String, String> t) -> num(t.get(sortDesc))).reversed());
        return page(s.toList(), page, t -> track(t, u));
    }
    static String page(List<Map<String, String>> l, int page, java.util.function.Function<Map<String, String>, Map<String, String>> view) {
        return json(l.stream().skip(page * 10L).limit(10).map(view).toList());
    }

    // ---- JSON: values are strings except AdsType; keys starting with "_" are not sent ----
    static String json(List<Map<String, String>> l) { return l.stream().map(StubServer::json).collect(Collectors.joining(",", "[", "]")); }
    static String json(Map<String, String> r) {
        return r.entrySet().stream().filter(e -> !e.getKey().startsWith("_"))
                .map(e -> str(e.getKey()) + ":" + (e.getKey().equals("AdsType") ? String.valueOf(num(e.getValue())) : str(e.getValue()))).collect(Collectors.joining(",", "{", "}"));
    }
    static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : String.valueOf(s).toCharArray()) b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return b.append('"').toString();
    }

    // ---- parameters ----
    static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) { int i = kv.indexOf('='); if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8)); }
    }
    static void multipart(byte[] body, String ct, Map<String, String> p, Map<String, byte[]> files) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        Pattern name = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n"); if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            Matcher m = name.matcher(head); if (!m.find()) continue;
            if (head.contains("filename=")) files.put(m.group(1), val.getBytes(ISO_8859_1)); else p.put(m.group(1), new String(val.getBytes(ISO_8859_1), UTF_8));
        }
    }

    // ---- placeholder media ----
    static byte[] png() {
        try {
            var img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, 0x3F51B5);
            var o = new ByteArrayOutputStream(); javax.imageio.ImageIO.write(img, "png", o); return o.toByteArray();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    static byte[] wav() {
        int n = 8000; ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes(US_ASCII)).putInt(n);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }
}
