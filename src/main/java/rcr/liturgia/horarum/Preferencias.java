package rcr.liturgia.horarum;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Lists the settings that the pages read; each choice is stored as a string in the package's
 * default preferences file, rcr.liturgia.horarum_preferences.
 */
public class Preferencias extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferencias);
	}

}
