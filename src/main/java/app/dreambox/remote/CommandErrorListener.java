package app.dreambox.remote;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pritario.dreamboxremotecontrol.MainActivity;

/**
 * A request that failed (no answer, refused, timed out or an HTTP error such as 401) is shown as an
 * error with its message.
 */
public class CommandErrorListener implements Response.ErrorListener
{
    private final MainActivity activity;

    public CommandErrorListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        String message = error.getMessage();
        if (message == null)
        {
            message = (error.networkResponse != null) ? "HTTP error " + error.networkResponse.statusCode
                    : error.getClass().getSimpleName();
        }
        activity.showErrorDialog(message);
    }
}
