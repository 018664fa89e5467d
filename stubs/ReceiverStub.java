// Stand-in for a network AV receiver (a device we can't have here). It answers only the
// requests below, on 127.0.0.1, building every answer from the state it keeps in memory.
// It does not reproduce the real device's behaviour beyond these requests.
//   POST /YamahaRemoteControl/ctrl  (GET Basic_Status, GET Config, PUT Input/Input_Sel)
//   GET  /YamahaExtendedControl/v1/system/getDeviceInfo
// Run: java stubs/ReceiverStub.java PORT

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

public class ReceiverStub {
    private static final String CTRL = "/YamahaRemoteControl/ctrl";
    private static final String DEVICE_INFO = "/YamahaExtendedControl/v1/system/getDeviceInfo";
    private static final String XML = "text/xml; charset=UTF-8";

    // State kept in memory. Only the input changes (by a PUT of Input_Sel).
    private static final String power = "On";
    private static final String sleep = "Off";
    /**
     * Volume, like power, mute and sound program, is fixed here, and a PUT of it is answered with
     * RC=4. A real receiver changes these values when they are set.
     */
    private static final int volumeVal = -300;
    private static final int volumeExp = 1;
    private static final String volumeUnit = "dB";
    private static final String mute = "Off";
    private static String input = "HDMI1";
    private static final String soundProgram = "Standard";
    private static final String straight = "Off";
    private static final String zoneName = "Main";
    private static final List<String> scenes = List.of("BD/DVD", "TV", "NET", "RADIO");
    private static final String modelName = "RX-STUB";
    private static final String deviceId = "00A0DE000001";
    private static final String systemId = "0B000001";
    private static final String serialNumber = "STUB00001";

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: java stubs/ReceiverStub.java PORT");
            System.exit(2);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", ReceiverStub::handle);
        server.start();
        System.out.println("ReceiverStub listening on http://127.0.0.1:" + args[0]);
    }

    private static synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try (ex) {
            if (path.equals(CTRL) && method.equals("POST")) {
                ctrl(ex);
            } else if (path.equals(DEVICE_INFO) && method.equals("GET")) {
                log(ex, "model_name=" + modelName);
                send(ex, 200, "application/json", deviceInfo());
            } else {
                log(ex, "-> 404");
                ex.sendResponseHeaders(404, -1);
            }
        }
    }

    private static void ctrl(HttpExchange ex) throws IOException {
        Element root;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = f.newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler()); // throw on fatal errors, print nothing
            root = builder.parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes())).getDocumentElement();
        } catch (Exception e) {
            log(ex, "malformed XML -> HTTP 400, RC=4");
            send(ex, 400, XML, error("GET"));
            return;
        }
        String cmd = root.getAttribute("cmd");
        String rsp = cmd.equals("PUT") ? "PUT" : "GET"; // any cmd other than PUT is answered as GET
        Element zone = root.getTagName().equals("YAMAHA_AV") ? child(root, "Main_Zone") : null;
        Element item = zone == null ? null : child(zone, null);
        String what = item == null ? "(no Main_Zone item)" : item.getTagName();
        String answer = null;
        if (cmd.equals("GET") && item != null && item.getTextContent().trim().equals("GetParam")) {
            if (what.equals("Basic_Status")) {
                answer = basicStatus();
            } else if (what.equals("Config")) {
                answer = config();
            }
        } else if (cmd.equals("PUT") && what.equals("Input")) {
            Element sel = child(item, "Input_Sel");
            String value = sel == null ? "" : sel.getTextContent().trim();
            if (!value.isEmpty()) {
                what = "Input_Sel " + input + " -> " + value;
                input = value;
                answer = "<Input><Input_Sel></Input_Sel></Input>";
            }
        }
        log(ex, "cmd=" + cmd + " " + what + (answer == null ? " -> RC=4" : " -> RC=0"));
        send(ex, 200, XML, answer == null ? error(rsp)
                : "<YAMAHA_AV rsp=\"" + rsp + "\" RC=\"0\"><Main_Zone>" + answer + "</Main_Zone></YAMAHA_AV>");
    }

    private static String basicStatus() {
        return "<Basic_Status>"
                + "<Power_Control>" + tag("Power", power) + tag("Sleep", sleep) + "</Power_Control>"
                + "<Volume><Lvl>" + tag("Val", String.valueOf(volumeVal)) + tag("Exp", String.valueOf(volumeExp))
                + tag("Unit", volumeUnit) + "</Lvl>" + tag("Mute", mute) + "</Volume>"
                + "<Input>" + tag("Input_Sel", input) + "<Input_Sel_Item_Info>" + tag("Param", input)
                + tag("RW", "RW") + tag("Title", input) + "</Input_Sel_Item_Info></Input>"
                + "<Surround><Program_Sel><Current>" + tag("Straight", straight)
                + tag("Sound_Program", soundProgram) + "</Current></Program_Sel></Surround>"
                + "</Basic_Status>";
    }

    private static String config() {
        StringBuilder scene = new StringBuilder();
        for (int i = 0; i < scenes.size(); i++) {
            scene.append(tag("Scene_" + (i + 1), scenes.get(i)));
        }
        return "<Config>" + tag("Feature_Availability", "Ready")
                + "<Name>" + tag("Zone", zoneName) + "<Scene>" + scene + "</Scene></Name>"
                + tag("Volume_Existence", "Exist") + "</Config>";
    }

    /**
     * The device info is fixed text with RX-STUB and constant identifiers and firmware fields,
     * where a real receiver reports its own.
     */
    private static String deviceInfo() {
        return "{\"response_code\":0,\"model_name\":" + json(modelName) + ",\"destination\":\"BG\","
                + "\"device_id\":" + json(deviceId) + ",\"system_id\":" + json(systemId) + ","
                + "\"system_version\":2.8,\"api_version\":2.0,\"netmodule_generation\":1,"
                + "\"netmodule_version\":\"1000\",\"netmodule_checksum\":\"0A1B2C3D\",\"operation_mode\":\"normal\","
                + "\"update_error_code\":\"00000000\",\"serial_number\":" + json(serialNumber) + ","
                + "\"category_code\":1,\"net_module_num\":1}";
    }

    private static String error(String rsp) {
        return "<YAMAHA_AV rsp=\"" + rsp + "\" RC=\"4\"></YAMAHA_AV>";
    }

    /** First element child with the given name, or the first element child at all if name is null. */
    private static Element child(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element e && (name == null || e.getTagName().equals(name))) {
                return e;
            }
        }
        return null;
    }

    private static String tag(String name, String text) {
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
        return "<" + name + ">" + escaped + "</" + name + ">";
    }

    private static String json(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void log(HttpExchange ex, String detail) {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + detail);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
