package dk.jaltator.activity;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

/**
 * Reads the signing certificates of an installed package.
 */
class PackageSignature
{
	private static final String TAG = "dk.jaltator.activity.PackageSignature";

	/**
	 * Returns each signature of the package as hex text, comma separated, or "" when there is none.
	 */
	static String getSignatures(PackageManager packageManager, String packageName)
	{
		StringBuilder result = new StringBuilder();
		try {
			Signature[] signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
			if (signatures != null) {
				for (Signature signature : signatures) {
					if (result.length() > 0) {
						result.append(',');
					}
					result.append(signature.toCharsString());
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "could not find application package " + packageName);
		}
		return result.toString();
	}
}
