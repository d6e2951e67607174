package rcr.liturgia.horarum;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the app's name and what it is, from the layout acercade.
 */
public class AcercaDe extends Activity  {

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acercade);
	}

}
