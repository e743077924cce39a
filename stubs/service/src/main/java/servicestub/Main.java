/*
 * Stand-in for the app's HTTP web service, used for runs and tries on this machine; it is not the real service.
 * Serves GET /DraraTecService/Service.asmx/<Method>?... on 127.0.0.1 with JSON arrays keyed as the app's Gson
 * models expect. Each answer comes from parameterised queries over an in-memory H2 database loaded from a SQL
 * script (schema + seed). connstr is accepted and ignored.
 * Usage: Main <port> [script.sql]   (default script: -Dstub.data, else stubs/service/data.sql, else data.sql)
 */
package servicestub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.h2.tools.RunScript;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.file.*;
import java.sql.*;
import java.time.LocalDate;
import java.time.format.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Main {
    static final String PREFIX = "/DraraTecService/Service.asmx/";
    // the app sends yyyy/M/d, GRN dates as yyyy/MM/dd: this reads both
    static final DateTimeFormatter IN_DATE = DateTimeFormatter.ofPattern("uuuu/M/d").withResolverStyle(ResolverStyle.STRICT);
    static final DateTimeFormatter OUT_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter OUT_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A refused request, answered as [{"msg": reason, "msgtyp": "E"}] with this HTTP status (GAN writes: 200). */
    static class Refused extends Exception {
        final int status;
        Refused(int status, String msg) { super(msg); this.status = status; }
    }

    interface Method { JsonArray run(Map<String, String> q) throws Exception; }

    final Connection db;
    final Map<String, Method> methods = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Main(Connection db) {
        this.db = db;
        methods.put("AndoPAYMODE", this::payMode);
        methods.put("AndoSalesProfit", this::salesProfit);
        methods.put("AndoPRODUCTRPT", this::productReport);
        methods.put("AndoBillInfo", this::billInfo);
        methods.put("AndoCounter", this::counter);
        methods.put("AndoBillDetails", this::billDetails);
        methods.put("AndoProductNameSearchQtyInfo", this::productInfo);
        methods.put("AndoProductNameSearchQty", this::productBatches);
        methods.put("AndoProfileInfo", this::profileInfo);
        methods.put("AndoProfile", this::profile);
        methods.put("GRNBILLS", this::grnBills);
        methods.put("TransportSP", this::transports);
        methods.put("GANInsert", q -> inTransaction(this::ganInsert, q));
        methods.put("AndoGANInsertdetail", q -> inTransaction(this::ganInsertDetail, q));
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1 || !args[0].matches("\\d{1,5}")) {
            System.err.println("usage: Main <port> [script.sql]");
            System.exit(2);
        }
        Path script = scriptPath(args.length > 1 ? args[1] : null);
        Connection db = DriverManager.getConnection("jdbc:h2:mem:servicestub;DB_CLOSE_DELAY=-1");
        try (Reader r = Files.newBufferedReader(script, UTF_8)) { RunScript.execute(db, r); }
        Main service = new Main(db);
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", service::handle); // default executor: one request at a time on one connection
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
        System.out.println("Stand-in service on http://127.0.0.1:" + port + PREFIX + "  (data: " + script + ")");
        Thread.currentThread().join();
    }

    static Path scriptPath(String arg) {
        List<String> tries = arg != null ? List.of(arg) : new ArrayList<>(List.of("stubs/service/data.sql", "data.sql"));
        if (arg == null && System.getProperty("stub.data") != null) tries.add(0, System.getProperty("stub.data"));
        for (String t : tries) if (Files.isRegularFile(Path.of(t))) return Path.of(t);
        throw new IllegalArgumentException("SQL script not found: " + tries);
    }

    // ---- HTTP and parameters

    void handle(HttpExchange ex) {
        int status = 200;
        JsonArray body;
        String path = ex.getRequestURI().getPath();
        try {
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) throw new Refused(405, "Only GET is served");
            Method m = path.startsWith(PREFIX) ? methods.get(path.substring(PREFIX.length())) : null;
            if (m == null) throw new Refused(404, "Unknown method: " + path);
            body = m.run(query(ex.getRequestURI().getRawQuery()));
        } catch (Refused r) {
            status = r.status;
            body = msg(r.getMessage(), "E");
        } catch (Exception e) {
            status = 500;
            body = msg(e.toString(), "E");
        }
        System.out.println(status + " " + ex.getRequestMethod() + " " + path);
        byte[] bytes = GSON.toJson(body).getBytes(UTF_8);
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (IOException e) {
            System.out.println("reply failed: " + e);
        }
    }

    /** Query string to a case-insensitive map; URL-decoded as UTF-8 ('+' is a space); the first value wins. */
    static Map<String, String> query(String raw) {
        Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            q.putIfAbsent(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return q;
    }

    static JsonArray msg(String msg, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        o.addProperty("msgtyp", type);
        return one(o);
    }

    static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static String str(Map<String, String> q, String key) throws Refused {
        if (q.get(key) == null) throw new Refused(400, "Missing parameter " + key);
        return q.get(key).trim();
    }

    static String opt(Map<String, String> q, String key) { return q.getOrDefault(key, "").trim(); }

    static int num(Map<String, String> q, String key) throws Refused {
        try { return Integer.parseInt(str(q, key)); }
        catch (NumberFormatException e) { throw new Refused(400, key + " must be a whole number"); }
    }

    static LocalDate date(String value, String key) throws Refused {
        try { return LocalDate.parse(value.trim(), IN_DATE); }
        catch (DateTimeParseException e) { throw new Refused(400, key + " must be a date as yyyy/M/d"); }
    }

    static LocalDate date(Map<String, String> q, String key) throws Refused { return date(str(q, key), key); }

    static BigDecimal amount(Map<String, String> q, String key) throws Refused { return amount(q.get(key), key); }

    /** An amount of a GAN request; empty means 0. */
    static BigDecimal amount(String value, String key) throws Refused {
        if (value == null || value.isBlank()) return BigDecimal.ZERO;
        try { return new BigDecimal(value.trim()); }
        catch (NumberFormatException e) { throw new Refused(400, key + " is not a number: " + value); }
    }

    // ---- SQL -> JSON

    /** Runs one parameterised statement: a query gives its rows, an update gives []. */
    JsonArray rows(String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
            if (!ps.execute()) return new JsonArray();
            try (ResultSet rs = ps.getResultSet()) { return json(rs); }
        }
    }

    /** Each row as an object keyed by column label; a null becomes 0 or "" so every key is present. */
    static JsonArray json(ResultSet rs) throws SQLException {
        JsonArray out = new JsonArray();
        ResultSetMetaData md = rs.getMetaData();
        while (rs.next()) {
            JsonObject o = new JsonObject();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                String k = md.getColumnLabel(i);
                switch (md.getColumnType(i)) {
                    case Types.TINYINT, Types.SMALLINT, Types.INTEGER, Types.BIGINT -> o.addProperty(k, rs.getLong(i));
                    case Types.DECIMAL, Types.NUMERIC, Types.DOUBLE, Types.FLOAT, Types.REAL -> {
                        BigDecimal v = rs.getBigDecimal(i);
                        o.addProperty(k, v == null ? BigDecimal.ZERO : new BigDecimal(v.stripTrailingZeros().toPlainString()));
                    }
                    case Types.BOOLEAN -> o.addProperty(k, rs.getBoolean(i));
                    case Types.DATE -> o.addProperty(k, rs.getDate(i) == null ? "" : rs.getDate(i).toLocalDate().format(OUT_DATE));
                    case Types.TIMESTAMP -> o.addProperty(k, rs.getTimestamp(i) == null ? ""
                            : rs.getTimestamp(i).toLocalDateTime().format(OUT_TIME));
                    default -> o.addProperty(k, rs.getString(i) == null ? "" : rs.getString(i));
                }
            }
            out.add(o);
        }
        return out;
    }

    // ---- reports

    JsonArray payMode(Map<String, String> q) throws Exception {
        int st = num(q, "DATESTATUS");
        LocalDate from = date(q, "frmdate"), to = date(q, "todate");
        if (st == 0) return rows("""
        SELECT PM_NAME "PayModeType", SUM(NET_AMT) "AMT" FROM bill_totals
        WHERE NOT CANCELLED AND BILL_DATE BETWEEN ? AND ? GROUP BY PM_ID, PM_NAME ORDER BY PM_ID""", from, to);
        if (st != 1) return new JsonArray();
        // the range's summary with its first bill and that bill's counter session; no bills -> no row
        return rows("""
        SELECT s.N "BillCount", s.TOT "TotalAmt", s.PR "PROFIT", f.BILL_NO "BILLNO", f.NET_AMT "NETAMOUNT",
          f.BILL_AT "BillDate", c.NAME "BILLCOUNTER", c.NAME "BILLOPENCOUNTER",
          cs.OPENED_AT "BILLCOUNTEROPENDATE", st.NAME "OPSTAFF"
        FROM (SELECT COUNT(*) N, SUM(NET_AMT) TOT, SUM(PROFIT) PR, MIN(BILL_AT) FIRST_AT FROM bill_totals
              WHERE NOT CANCELLED AND BILL_DATE BETWEEN ? AND ?) s
        JOIN bill_totals f ON f.BILL_AT = s.FIRST_AT AND NOT f.CANCELLED
        LEFT JOIN counter_sessions cs ON cs.CS_ID = f.CS_ID LEFT JOIN counters c ON c.C_ID = cs.C_ID
        LEFT JOIN staff st ON st.ST_ID = cs.OPEN_ST ORDER BY f.SAL_ID FETCH FIRST 1 ROW ONLY""", from, to);
    }

    JsonArray salesProfit(Map<String, String> q) throws Exception {
        if (num(q, "VIEWType") != 0) return new JsonArray();
        return rows("""
        SELECT BILL_DATE "DATEVIEW", SUM(NET_AMT) "TotalSales", SUM(PROFIT) "Profit",
          CASE WHEN SUM(NET_AMT) = MAX(SUM(NET_AMT)) OVER () THEN 1 ELSE 0 END "STARSTATUS"
        FROM bill_totals WHERE NOT CANCELLED AND BILL_DATE BETWEEN ? AND ?
        GROUP BY BILL_DATE ORDER BY BILL_DATE""", date(q, "frmdate"), date(q, "todate"));
    }

    JsonArray productReport(Map<String, String> q) throws Exception {
        if (num(q, "PROSTATUS") != 0) return new JsonArray();
        return rows("""
        SELECT p.NAME "PRODUCT", COALESCE(SUM(b.QTY), 0) "STOCK QTY" FROM products p
        LEFT JOIN batches b ON b.P_ID = p.P_ID GROUP BY p.P_ID, p.NAME ORDER BY p.NAME""");
    }

    static final String BILLS = """
            SELECT v.BILL_NO "Sal_BillNo", v.QTY "Sal_Qty", v.TOT_AMT "Sal_TotAmt", v.DIS_AMT "Sal_DisAmt",
              v.NET_AMT "Sal_NetAmt", v.PM_NAME "Sal_Type", c.NAME "CU_CustomerName", c.MOBILE "CU_MobileNo",
              v.BILL_AT "BillDate", v.PM_ID "Paymode", v.CREDIT_AMT "CreditAmount"
            FROM bill_totals v JOIN customers c ON c.CU_ID = v.CU_ID
            WHERE v.BILL_DATE BETWEEN ? AND ? AND v.CANCELLED = ? AND (v.IS_CREDIT OR NOT ?) ORDER BY v.BILL_AT""";

    JsonArray billInfo(Map<String, String> q) throws Exception {
        int st = num(q, "ST");
        LocalDate from = date(q, "frmdate"), to = date(q, "todate");
        JsonArray out = switch (st) {
            case 0 -> rows(BILLS, from, to, false, false);  // sales bills
            case 1 -> rows(BILLS, from, to, true, false);   // cancelled bills
            case 3 -> rows(BILLS, from, to, false, true);   // credit bills
            case 2 -> rows("""
            SELECT c.CODE "CU_Code", c.NAME "CU_CustomerName", c.MOBILE "CU_MobileNo", SUM(v.NET_AMT) "TOTALAMOUNT"
            FROM bill_totals v JOIN customers c ON c.CU_ID = v.CU_ID
            WHERE v.BILL_DATE BETWEEN ? AND ? AND NOT v.CANCELLED
            GROUP BY c.CU_ID, c.CODE, c.NAME, c.MOBILE ORDER BY 4 DESC, c.CODE""", from, to);
            default -> new JsonArray();
        };
        if (st == 0 || st == 1) out.forEach(r -> { r.getAsJsonObject().remove("Paymode"); r.getAsJsonObject().remove("CreditAmount"); });
        return out;
    }

    JsonArray billDetails(Map<String, String> q) throws Exception {
        String billNo = str(q, "BillNo");
        JsonArray head = rows("SELECT SAL_ID \"SAL_ID\", BILL_NO \"SAL_BILLNO\" FROM bills WHERE BILL_NO = ?", billNo);
        if (head.isEmpty()) return head;
        JsonObject o = new JsonObject();
        o.add("Table", head);
        // one Table1 row per bill line: SAL_ID is the line's product id (the app shows it as the material), SAL_QTY its qty
        o.add("Table1", rows("""
        SELECT t.P_ID "SAL_ID", l.QTY "SAL_QTY" FROM bill_lines l JOIN bills b ON b.SAL_ID = l.SAL_ID
        JOIN batches t ON t.B_ID = l.B_ID WHERE b.BILL_NO = ? ORDER BY l.SL_ID""", billNo));
        return one(o);
    }

    JsonArray counter(Map<String, String> q) throws Exception {
        if (num(q, "ST") != 0) return new JsonArray();
        // ShortageAmt = OpeningAmt + TotBillAmt - ClosingAmt once closed; 0 while the session is open
        return rows("""
        SELECT c.NAME "CounterName", s.OPENED_AT "OpeningDate", s.CLOSED_AT "ClosingDate", s.OPEN_AMT "OpeningAmt",
          s.CLOSE_AMT "ClosingAmt", COALESCE(t.AMT, 0) "TotBillAmt",
          CASE WHEN s.CLOSED_AT IS NULL THEN 0 ELSE s.OPEN_AMT + COALESCE(t.AMT, 0) - s.CLOSE_AMT END "ShortageAmt",
          o.NAME "OPSTAFF", k.NAME "CLSTAFF"
        FROM counter_sessions s JOIN counters c ON c.C_ID = s.C_ID
        LEFT JOIN (SELECT CS_ID, SUM(NET_AMT) AMT FROM bill_totals WHERE NOT CANCELLED GROUP BY CS_ID) t
          ON t.CS_ID = s.CS_ID
        LEFT JOIN staff o ON o.ST_ID = s.OPEN_ST LEFT JOIN staff k ON k.ST_ID = s.CLOSE_ST
        WHERE CAST(s.OPENED_AT AS DATE) BETWEEN ? AND ? ORDER BY s.OPENED_AT, s.CS_ID""",
                date(q, "frmdate"), date(q, "todate"));
    }

    /** Products picked by productname: a barcode when Barcodestatus is 1, a product name (any case) when 0. */
    static final String PICK = " WHERE (? = 1 AND p.P_ID IN (SELECT P_ID FROM batches WHERE BARCODE = ?))"
            + " OR (? = 0 AND UPPER(p.NAME) = UPPER(?))";

    JsonArray productInfo(Map<String, String> q) throws Exception {
        String name = str(q, "productname");
        int bs = num(q, "Barcodestatus");
        // purchase = the product's latest GRN (its supplier, else the product's own); PO = its latest purchase order
        return rows("""
        SELECT p.NAME "PRODUCT", (SELECT COALESCE(SUM(QTY), 0) FROM batches WHERE P_ID = p.P_ID) "STOCK QTY",
          s.COMPANY "SUPPLIER", s.MOBILE "MOBILE", s.PHONE "PHONE", g.PURCHASE_DATE "PURCHASE DATE",
          (SELECT COALESCE(SUM(l.QTY + l.FREE_QTY), 0) FROM grn_lines l JOIN batches b ON b.B_ID = l.B_ID
           WHERE l.GAN_ID = g.GAN_ID AND b.P_ID = p.P_ID) "PURCHASE QTY",
          o.PO_DATE "PO DATE", o.QTY "PO QTY", CAST(p.P_ID AS VARCHAR) "M_TRID", '' "msg", 'S' "msgtyp"
        FROM products p
        LEFT JOIN grns g ON g.GAN_ID = (SELECT MAX(l.GAN_ID) FROM grn_lines l JOIN batches b ON b.B_ID = l.B_ID
                                        WHERE b.P_ID = p.P_ID)
        LEFT JOIN suppliers s ON s.S_ID = COALESCE(g.S_ID, p.S_ID)
        LEFT JOIN purchase_orders o ON o.PO_ID = (SELECT MAX(PO_ID) FROM purchase_orders WHERE P_ID = p.P_ID)
        """ + PICK + " ORDER BY p.P_ID", bs, name, bs, name);
    }

    JsonArray productBatches(Map<String, String> q) throws Exception {
        String name = str(q, "productname");
        int bs = num(q, "Barcodestatus");
        return rows("""
        SELECT b.BARCODE "MBarcode", b.BATCHCODE "BatchCode", b.MRP "MRPRate", b.PRATE "PurchaseRate",
          b.SRATE "SalesRate", b.DISC_PER "Discountno", b.DISC_AMT "SaleDiscountamt", b.FIXED_PRICE "FixedPrice",
          b.TAX "Tax", b.QTY "S_Quantity", CAST(p.P_ID AS VARCHAR) "M_TRID"
        FROM batches b JOIN products p ON p.P_ID = b.P_ID""" + PICK + " ORDER BY b.B_ID", bs, name, bs, name);
    }

    JsonArray profile(Map<String, String> q) throws Exception {
        return switch (num(q, "VIEWType")) {
            case 0 -> rows("""
            SELECT CODE "CU_Code", NAME "CU_CustomerName", MOBILE "CU_MobileNo", POINTS "POINTS", WALLET "WALLET"
            FROM customers ORDER BY CODE""");
            case 1 -> rows("""
            SELECT CODE "S_Code", COMPANY "C_CompanyName", NAME "S_SupplierName", PHONE "S_phone", MOBILE "S_MobileNo"
            FROM suppliers ORDER BY CODE""");
            default -> new JsonArray();
        };
    }

    JsonArray profileInfo(Map<String, String> q) throws Exception {
        String code = opt(q, "code");
        return switch (num(q, "VIEWType")) {
            // the customer; BillNo/BillDate/DayCount from the last bill; CLOSINGBALANCE = credit still owed
            case 2 -> rows("""
            SELECT c.CU_ID "CU_ID", c.CODE "CU_Code", c.NAME "CU_CustomerName", c.FATHER "asCU_FatherName",
              c.PHONE "CU_phone", c.MOBILE "CU_MobileNo", c.ADDRESS "CU_address", c.GENDER "CU_Gender",
              c.STATUS "CU_Status", c.BIRTHDAY "CU_Birthday", c.ANNIVERSARY "CU_Anniversary", c.EMAIL "CU_email",
              c.TINNO "TINNO", c.CST "CST", c.COUNTRY "C_Countryname", c.STATE "St_Statename", c.GRP "GName",
              c.POINTS "BalAmt", c.WALLET "WALLET", b.BILL_NO "BillNo", b.BILL_AT "BillDate",
              DATEDIFF('DAY', b.BILL_AT, CURRENT_DATE) "DayCount",
              (SELECT COALESCE(SUM(CREDIT_AMT), 0) FROM bill_totals WHERE CU_ID = c.CU_ID AND NOT CANCELLED) "CLOSINGBALANCE"
            FROM customers c LEFT JOIN bills b ON b.SAL_ID = (SELECT SAL_ID FROM bills WHERE CU_ID = c.CU_ID
              AND NOT CANCELLED ORDER BY BILL_AT DESC FETCH FIRST 1 ROW ONLY)
            WHERE c.CODE = ?""", code);
            // the supplier, one row per GRN, newest first; CLOSINGBALANCE = total of its GRNs still open
            case 3 -> rows("""
            SELECT s.CODE "S_Code", s.CREDIT_LIMIT "CreditLimite", s.CREDIT_DAYS "CreditLimitDays",
              s.COMPANY "C_CompanyName", s.NAME "S_SupplierName", s.COUNTRY "C_Countryname", s.STATE "St_Statename",
              s.PHONE "S_phone", s.MOBILE "S_MobileNo", s.ADDRESS "S_address", s.TINNO "TINNo", s.EMAIL "S_email",
              (SELECT COALESCE(SUM(GIVEN_TOTAL), 0) FROM grns WHERE S_ID = s.S_ID AND NOT CLOSED) "CLOSINGBALANCE",
              g.PURCHASE_DATE "PURDATE", g.BILL_NO "BillNo", CAST(g.GAN_ID AS VARCHAR) "GRNNO", g.GIVEN_TOTAL "BILLAMT"
            FROM suppliers s LEFT JOIN grns g ON g.S_ID = s.S_ID WHERE s.CODE = ?
            ORDER BY g.GRN_DATE DESC, g.GAN_ID DESC""", code);
            case 4 -> rows("""
            SELECT CODE "S_Code", CAST(S_ID AS VARCHAR) "S_ID", COMPANY "C_CompanyName", NAME "S_SupplierName",
              PHONE "S_phone", MOBILE "S_MobileNo" FROM suppliers ORDER BY COMPANY""");
            case 5 -> rows("""
            SELECT CODE "St_Code", NAME "St_StaffName", MOBILE "St_MobileNo", CAST(ST_ID AS VARCHAR) "St_ID"
            FROM staff ORDER BY NAME""");
            default -> new JsonArray();
        };
    }

    JsonArray grnBills(Map<String, String> q) throws Exception {
        if (num(q, "VIEWType") != 0) return new JsonArray();
        return rows("""
        SELECT CAST(g.GAN_ID AS VARCHAR) "GRNNo", g.BILL_NO "BillNo", g.PURCHASE_DATE "PurchaseDate",
          g.GRN_DATE "GRNDate", s.COMPANY "C_CompanyName", s.MOBILE "S_MobileNo", cb.NAME "Createdby",
          g.GIVEN_TOTAL "GivenTotal", rb.NAME "Receivedby",
          CASE WHEN g.CLOSED THEN 'CLOSED' ELSE 'OPEN' END "ClosingStatus"
        FROM grns g JOIN suppliers s ON s.S_ID = g.S_ID LEFT JOIN staff cb ON cb.ST_ID = g.CREATED_BY
        LEFT JOIN staff rb ON rb.ST_ID = g.RECEIVED_BY
        WHERE g.GRN_DATE BETWEEN ? AND ? ORDER BY g.GRN_DATE, g.GAN_ID""", date(q, "frmdate"), date(q, "todate"));
    }

    JsonArray transports(Map<String, String> q) throws Exception {
        if (num(q, "TStatus") != 6) return new JsonArray();
        return rows("SELECT TID \"TID\", NAME \"TransportName\", MOBILE \"MobileNo\" FROM transports ORDER BY TID");
    }

    // ---- GAN (goods arrival) writes

    record Line(int batch, String mtrid, BigDecimal qty, BigDecimal free, BigDecimal mrp) { }

    /** Runs a write in one transaction; a refusal rolls back and is answered with msgtyp "E". */
    JsonArray inTransaction(Method work, Map<String, String> q) throws Exception {
        db.setAutoCommit(false);
        boolean done = false;
        try {
            JsonArray out = work.run(q);
            db.commit();
            done = true;
            return out;
        } catch (Refused r) {
            return msg(r.getMessage(), "E");
        } finally {
            if (!done) db.rollback();
            db.setAutoCommit(true);
        }
    }

    Integer idOf(String sql, Object... params) throws SQLException {
        JsonArray r = rows(sql, params);
        return r.isEmpty() ? null : r.get(0).getAsJsonObject().get("ID").getAsInt();
    }

    /** Reads <GAN><ITEM><BARCODE/><MTRID/><QTY/><FREEQTY/><MRP/></ITEM>...</GAN> (no DTDs); each barcode must exist. */
    List<Line> ganLines(String xml) throws Exception {
        NodeList items;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            f.setExpandEntityReferences(false);
            items = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getElementsByTagName("ITEM");
        } catch (Exception e) {
            throw new Refused(400, "GANXML is not a valid GAN document");
        }
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < items.getLength(); i++) {
            Element it = (Element) items.item(i);
            String barcode = text(it, "BARCODE");
            BigDecimal qty = amount(text(it, "QTY"), "QTY"), free = amount(text(it, "FREEQTY"), "FREEQTY");
            Integer batch = idOf("SELECT B_ID ID FROM batches WHERE BARCODE = ?", barcode);
            if (batch == null) throw new Refused(400, "Unknown barcode: " + barcode);
            if (qty.signum() < 0 || free.signum() < 0 || qty.add(free).signum() <= 0)
                throw new Refused(400, "Item " + (i + 1) + ": quantity must be more than 0");
            lines.add(new Line(batch, text(it, "MTRID"), qty, free, amount(text(it, "MRP"), "MRP")));
        }
        if (lines.isEmpty()) throw new Refused(400, "GANXML holds no ITEM");
        return lines;
    }

    static String text(Element parent, String tag) {
        NodeList n = parent.getElementsByTagName(tag);
        return n.getLength() == 0 ? "" : n.item(0).getTextContent().trim();
    }

    /** Stores the lines under ganId and adds qty + free qty to the stock of each line's batch (barcode). */
    JsonArray storeLines(int ganId, List<Line> lines) throws SQLException {
        for (Line l : lines) {
            rows("INSERT INTO grn_lines (GAN_ID, B_ID, MTRID, QTY, FREE_QTY, MRP) VALUES (?, ?, ?, ?, ?, ?)",
                    ganId, l.batch(), l.mtrid(), l.qty(), l.free(), l.mrp());
            rows("UPDATE batches SET QTY = QTY + ? WHERE B_ID = ?", l.qty().add(l.free()), l.batch());
        }
        return msg(String.valueOf(ganId), "S");
    }

    JsonArray ganInsert(Map<String, String> q) throws Exception {
        String billNo = opt(q, "ABillNo");
        if (billNo.isEmpty()) throw new Refused(400, "Bill No required");
        Integer supplier = idOf("SELECT S_ID ID FROM suppliers WHERE CAST(S_ID AS VARCHAR) = ?", opt(q, "ASID"));
        if (supplier == null) throw new Refused(400, "Supplier not found: " + opt(q, "ASID"));
        if (!rows("SELECT 1 FROM grns WHERE S_ID = ? AND UPPER(BILL_NO) = UPPER(?)", supplier, billNo).isEmpty())
            throw new Refused(400, "Bill No " + billNo + " is already entered for this supplier");
        LocalDate ganDate = date(opt(q, "AGANDate"), "AGANDate");
        LocalDate purDate = date(opt(q, "APurchaseDate"), "APurchaseDate");
        List<Line> lines = ganLines(q.getOrDefault("GANXML", ""));
        // a transport or staff id that is not known is stored as empty
        Integer tid = idOf("SELECT TID ID FROM transports WHERE CAST(TID AS VARCHAR) = ?", opt(q, "TID"));
        Integer user = idOf("SELECT ST_ID ID FROM staff WHERE CAST(ST_ID AS VARCHAR) = ?", opt(q, "USERID"));
        int ganId = idOf("""
        SELECT GAN_ID "ID" FROM FINAL TABLE (INSERT INTO grns (BILL_NO, GRN_DATE, PURCHASE_DATE, S_ID, BASIC_AMT, DISC_PER,
          DISC_AMT, TAX_TYPE, TAX_PER, TAX_AMT, GIVEN_TOTAL, TID, T_CHARGE, DC_NO, TOT_QTY, REMARKS, CREATED_BY, RECEIVED_BY)
          VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?))""", billNo, ganDate, purDate, supplier,
                amount(q, "ABasicamt"), amount(q, "ADisper"), amount(q, "ADisamt"), opt(q, "TaxType"), amount(q, "ATaxper"),
                amount(q, "ATaxamt"), amount(q, "AGivenTotal"), tid, amount(q, "TCharge"), opt(q, "DCNo"), amount(q, "TotQty"),
                opt(q, "Remarks"), user, user);
        return storeLines(ganId, lines);
    }

    JsonArray ganInsertDetail(Map<String, String> q) throws Exception {
        Integer ganId = idOf("SELECT GAN_ID ID FROM grns WHERE CAST(GAN_ID AS VARCHAR) = ?", opt(q, "GANID"));
        if (ganId == null) throw new Refused(400, "GAN not found: " + opt(q, "GANID"));
        return storeLines(ganId, ganLines(q.getOrDefault("GANXML", "")));
    }
}
