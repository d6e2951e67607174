package rcr.liturgia.horarum;

import android.app.Activity;
import android.os.Bundle;

/**
 * Sets no layout, so the screen opens as an empty window.
 */
public class AcercaDe extends Activity  {

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
