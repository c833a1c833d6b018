// Stand-in for a fingerprint device's Aadhaar registered-device service (no device here): answers
// a capture request (the PID options XML) with PID data built from that request, as the device
// app would return it in the capture intent's result.
package rdservice;

import android.content.Intent;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FingerprintDevice {

    /** The result intent of a capture: PID_DATA built from the request's PID_OPTIONS. */
    public static Intent capture(Intent request) throws Exception {
        return new Intent().putExtra("PID_DATA", pidData(request.getStringExtra("PID_OPTIONS"), request.getPackage()));
    }

    static String pidData(String options, String device) throws Exception {
        String fCount = attribute(options, "fCount", "1"), env = attribute(options, "env", "P");
        String ts = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((options + ts).getBytes(StandardCharsets.UTF_8));
        String data = Base64.encodeToString(digest, Base64.NO_WRAP);
        return "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + fCount + "\" fType=\""
                + attribute(options, "fType", "2") + "\" nmPoints=\"32\" qScore=\"78\" /><DeviceInfo dpId=\"" + device
                + "\" rdsId=\"" + device + ".RD\" rdsVer=\"1.0\" dc=\"stand-in\" mi=\"FP\" mc=\"\" /><Skey ci=\"" + env + "\">"
                + Base64.encodeToString(digest, 0, 16, Base64.NO_WRAP) + "</Skey><Hmac>" + data.substring(0, 16)
                + "</Hmac><Data type=\"X\">" + data + "</Data></PidData>";
    }

    private static String attribute(String xml, String name, String fallback) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(xml == null ? "" : xml);
        return m.find() ? m.group(1) : fallback;
    }
}
