// Stand-in for the AEPS SDK's API (onboarding of an agent): document OCR, pincode lookup, bank
// list, selfie and the onboarding submit, for sessions that Aeps_credentials issued. Reading a
// card is beyond any served package, so the OCR answers what its data file holds for the card
// whose colour the image shows, and an error for an image it doesn't know.
package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

final class PortalAeps {

    private PortalAeps() {
    }

    static PortalApi.Answer answer(PortalApi api, String path, Map<String, String> q, String body) throws Exception {
        synchronized (api) {
            String agent = api.aepsSessions.get(q.getOrDefault("header:sessionKey", ""));
            if (agent == null) {
                return PortalApi.failure("Invalid session");
            }
            JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            switch (path.substring("/aepsapi/".length())) {
                case "ocr/pan":
                    return ocr(api, "pan", request.optString("pan_image"));
                case "ocr/aadhaar_front":
                    return ocr(api, "aadhaar_front", request.optString("aadhar_image"));
                case "ocr/aadhaar_back":
                    return ocr(api, "aadhaar_back", request.optString("aadhar_back_image"));
                case "pincode":
                    return pincode(api, q.getOrDefault("pincode", ""));
                case "banks":
                    return PortalApi.rows(api.data().getJSONArray("banks"));
                case "selfie":
                    return image(request.optString("selfie_image")) == null ? PortalApi.failure("The photo could not be read")
                            : PortalApi.Answer.json(new JSONObject().put("status", "0").put("message", "Photo received")
                            .put("selfie_id", "SELFIE" + PortalApi.token(4)));
                case "onboard":
                    return onboard(api, agent, request);
                default:
                    return PortalApi.failure("Unknown request");
            }
        }
    }

    private static BufferedImage image(String b64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(b64)));
        } catch (Exception e) {
            return null;
        }
    }

    /** The document of this type whose colour the image's upper-right area shows. */
    private static PortalApi.Answer ocr(PortalApi api, String type, String b64) throws JSONException {
        BufferedImage image = image(b64);
        if (image == null) {
            return PortalApi.failure("The image could not be read");
        }
        // No text is read, as a real OCR would: the average colour of a patch a tenth of the image
        // each way, from 70% across and 20% down, picks the document of this type within 40 per
        // channel. For a 1000x600 image the patch spans x 700 to 799 and y 120 to 179.
        int x0 = image.getWidth() * 7 / 10, y0 = image.getHeight() / 5;
        int w = Math.max(1, image.getWidth() / 10), h = Math.max(1, image.getHeight() / 10);
        long r = 0, g = 0, b = 0;
        for (int x = x0; x < x0 + w; x++) {
            for (int y = y0; y < y0 + h; y++) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
            }
        }
        int n = w * h;
        JSONArray documents = api.data().getJSONArray("documents");
        for (int i = 0; i < documents.length(); i++) {
            JSONObject doc = documents.getJSONObject(i);
            int color = Integer.parseInt(doc.getString("color"), 16);
            if (doc.getString("type").equals(type) && Math.abs(((color >> 16) & 0xff) - r / n) < 40
                    && Math.abs(((color >> 8) & 0xff) - g / n) < 40 && Math.abs((color & 0xff) - b / n) < 40) {
                JSONObject data = new JSONObject(doc.toString());
                data.remove("color");
                return PortalApi.Answer.json(new JSONObject().put("status", "0").put("message", "Document read").put("data", data));
            }
        }
        return PortalApi.failure("Document not recognised");
    }

    private static PortalApi.Answer pincode(PortalApi api, String pincode) throws JSONException {
        JSONArray pincodes = api.data().getJSONArray("pincodes");
        for (int i = 0; i < pincodes.length(); i++) {
            if (pincodes.getJSONObject(i).getString("pincode").equals(pincode)) {
                return PortalApi.Answer.json(new JSONObject().put("status", "0").put("data", pincodes.getJSONObject(i)));
            }
        }
        return PortalApi.failure("Pincode not found");
    }

    private static PortalApi.Answer onboard(PortalApi api, String agent, JSONObject request) throws JSONException {
        for (String key : new String[] {"pan", "aadhaar_name", "shop_name", "shop_address", "selfie_id", "bank_id"}) {
            if (request.optString(key).isEmpty()) {
                return PortalApi.failure("Missing " + key);
            }
        }
        api.onboardings.add(request.put("agent", agent).put("date", PortalApi.now()));
        return PortalApi.ok("Onboarding submitted: your AEPS account will be activated after verification.");
    }
}
