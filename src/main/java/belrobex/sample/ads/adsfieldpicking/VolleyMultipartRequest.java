/*
 * Builds a multipart/form-data body by hand for Volley. getBody writes one text part for each
 * getParams entry, then one file part for each getByteData entry, then the closing boundary.
 * Subclasses supply the parts by overriding those two methods; the base getByteData returns null,
 * so without an override only text fields are sent. The URL is rewritten once in the constructor
 * through ServerUrl. A successful NetworkResponse is passed unparsed to the listener.
 */
package belrobex.sample.ads.adsfieldpicking;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * A Volley request that posts getParams() and getByteData() as multipart/form-data and hands the
 * raw response on. When OPTIONS 'OverrideUrlServer' is set, the request goes to that server with
 * the given URL's path.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * Fixed for the life of the request, so the Content-Type header and the body use the same
     * boundary.
     */
    private final String boundary = "volley-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        // ServerUrl is static, so it can run inside the super call before any field is set.
        super(method, ServerUrl(url), errorListener);
        this.mListener = listener;
    }

    /** The given URL, or its path on the override server when one is set. */
    static String ServerUrl(String url) {
        // When the configured server equals the default constant, the URL passes through
        // unchanged.
        String strServer = ADSFPRestAPI.GetUrlServer();
        if (strServer.equals(ADSFPRestAPI.DEFAULT_URL_SERVER)) {
            return url;
        }
        Uri server = Uri.parse(strServer);
        return Uri.parse(url).buildUpon().scheme(server.getScheme()).encodedAuthority(server.getEncodedAuthority()).build().toString();
    }

    /** The file parts to send, by part name. */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        // The boundary here must match the delimiters getBody writes.
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Volley's default getParams returns null, so without an override no text parts are
            // written.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Each text part is a delimiter line, a Content-Disposition header, a blank
                    // line, the value and CRLF. Keys and values are written as given, without
                    // escaping.
                    bos.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    // A file part adds filename and Content-Type to its header, then writes the
                    // raw bytes followed by CRLF.
                    bos.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + part.getFileName() + "\"\r\nContent-Type: " + part.getType()
                            + "\r\n\r\n").getBytes("UTF-8"));
                    bos.write(part.getContent());
                    bos.write("\r\n".getBytes("UTF-8"));
                }
            }
            // The final delimiter has a trailing "--", which ends the body.
            bos.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        } catch (IOException e) {
            // getBody may only throw AuthFailureError, so an IOException is wrapped in one.
            throw new AuthFailureError(e.getMessage());
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // Only the cache headers are parsed; the body bytes reach the listener untouched.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // Called by Volley with the successful response; errors go to the error listener passed to
        // the constructor.
        mListener.onResponse(response);
    }

    /** One file part: its file name, its bytes and its MIME type. */
    public static class DataPart {
        /**
         * The part holds the array it was given; later changes to that array show up in the body.
         */
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String mimeType) {
            this.fileName = fileName;
            this.content = content;
            this.type = mimeType;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
