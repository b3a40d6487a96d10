/*
 * Shows one bold, colored HTML message as four long toasts. Start and Start2 only chain down to
 * Start3, which calls the display method, so all three have the same effect.
 */
package QUADETOR.custom;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

public class Message
{
	/**
	 * Toast.makeText must run on a thread with a Looper, normally the main thread, or it throws.
	 */
	public static void QUADETORCustomMessage(final Context context)
	{
		// LONG
	    Toast.makeText(context,
		Html.fromHtml("<b>Hacked by: <font color=#FF8000>NOVA</font></b><br/><br/><font color=#D15FEE><b>ENJOY</u></b></font>"), Toast.LENGTH_LONG).show();
		
		// LONG
		Spanned Sp = Html.fromHtml("<b>Hacked by: <font color=#FF8000>NOVA</font></b><br/><br/><font color=#D15FEE><b>ENJOY</u></b></font>");
		// One parsed Spanned is reused for the last three toasts, which queue and appear one after
		// another.
		Toast.makeText(context,
		Sp, Toast.LENGTH_LONG).show();
		Toast.makeText(context,
		Sp, Toast.LENGTH_LONG).show();
		Toast.makeText(context,
		Sp, Toast.LENGTH_LONG).show();
	}
	
	// Entry point; passes through Start2 and Start3 before showing the message.
	public static void Start(final Context context)
	{
		Start2(context);
	}
	
	public static void Start2(final Context context)
	{
		Start3(context);
	}
	
	public static void Start3(final Context context)
	{
		QUADETORCustomMessage(context);
	}
}
