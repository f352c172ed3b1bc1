/*
 * Builds one Volley request per remote command for the profile selected when the request is built.
 * It adds Basic authorization only when that profile uses login, decodes the reply body as text in
 * the charset the reply names, and hands that text to the response listener on delivery. Failures
 * go to the error listener passed to the superclass.
 */
package app.dreambox.remote;

import android.util.Base64;

import app.dreambox.remote.model.Profile;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pritario.dreamboxremotecontrol.MainActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One remote control command to the selected box; its reply is read as text. A profile with login
 * sends HTTP Basic authorization from its username and password.
 */
public class CommandRequest extends Request<String>
{
    private final Profile profile;
    private final CommandResponseListener listener;

    /**
     * The profile is read once here, so selecting another profile later does not change a request
     * already built.
     */
    public CommandRequest(MainActivity activity, int method, String url, CommandResponseListener listener,
                          CommandErrorListener errorListener)
    {
        super(method, url, errorListener);
        this.profile = activity.selectedProfile;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        Map<String, String> headers = new HashMap<>();
        if (profile.useLogin)
        {
            // Example: username root and password secret encode "root:secret". NO_WRAP keeps the
            // Base64 value on one line, since a line break inside a header value would split the
            // header.
            byte[] credentials = (profile.username + ":" + profile.password).getBytes(StandardCharsets.UTF_8);
            headers.put("Authorization", "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP));
        }
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response)
    {
        // Falls back to UTF-8 when the reply's Content-Type header names no charset.
        String charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
        return Response.success(new String(response.data, Charset.forName(charset)),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response)
    {
        listener.onResponse(response);
    }
}
