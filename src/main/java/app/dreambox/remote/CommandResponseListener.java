/*
 * Scans the reply with a pull parser for e2result and e2resulttext elements and keeps the trimmed
 * text of the last one of each. It then shows an error dialog when the result is False in any
 * letter case, or when the XML cannot be parsed. Any other result shows nothing, including a reply
 * with no e2result.
 */
package app.dreambox.remote;

import android.util.Xml;

import com.android.volley.Response;
import com.pritario.dreamboxremotecontrol.MainActivity;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Reads the box's XML reply. When its e2result is False, its e2resulttext is shown as an error.
 */
public class CommandResponseListener implements Response.Listener<String>
{
    private final MainActivity activity;

    public CommandResponseListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        String result = null;
        String resultText = null;
        try
        {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(response));
            // nextText leaves the parser on the element's end tag, so next() carries on after that
            // element.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
            {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("e2result"))
                {
                    result = parser.nextText().trim();
                }
                else if (event == XmlPullParser.START_TAG && parser.getName().equals("e2resulttext"))
                {
                    resultText = parser.nextText().trim();
                }
            }
        }
        catch (XmlPullParserException | IOException e)
        {
            // A malformed reply ends here, before the result check, with the parser's message.
            activity.showErrorDialog(e.getMessage());
            return;
        }
        // Comparing from the literal also covers a reply without e2result: result stays null and
        // no dialog appears.
        if ("False".equalsIgnoreCase(result))
        {
            activity.showErrorDialog(resultText);
        }
    }
}
