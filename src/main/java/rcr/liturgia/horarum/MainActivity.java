/*
 * Shows the start screen, with checkboxes for silent ringer, keep screen on and fullscreen, and
 * buttons that open the help, current feria, breviary and settings activities. onCreate restores
 * the two screen checkboxes from MyPrefsFile and applies them to this window straight away.
 * comprobarCheckbox saves each change and updates the window at the same time. Each web activity
 * it launches receives the checkbox states of that moment as pantallaOn and pantallaFull. The
 * silent checkbox reads and sets the system ringer mode through AudioManager instead of a
 * preference.
 */
package rcr.liturgia.horarum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

public class MainActivity extends Activity{

	/**
	 * This file holds only pantCompleta and pantEncendida. It is separate from the default
	 * preferences file that the web activities read.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	private Button  bLanzarBreviario, bEscribeFeria, bAyuda, blanzarPreferencias;
	private CheckBox pantallaEncendida, pantallaCompleta; 
	private Boolean statusSonido;
	private Boolean statusBrillo;
	private Boolean statusPantalla;
	private int currentRingerMode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AudioManager miaudiomanager = (AudioManager)getSystemService(AUDIO_SERVICE);

		// Only RINGER_MODE_SILENT checks the box. Vibrate or normal leaves it in whatever state
		// the layout gives it.
		currentRingerMode = miaudiomanager.getRingerMode();
		if (currentRingerMode == AudioManager.RINGER_MODE_SILENT) {
			CheckBox silencioBox = (CheckBox) findViewById(R.id.silencio);
			silencioBox.setChecked(true);
		}

		// ACTIVAR O DESACTIVAR FLAGS
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Pantalla completa
		boolean pantCompleta = settings.getBoolean("pantCompleta", true);
		// Pantalla encendida
		boolean pantEncendida = settings.getBoolean("pantEncendida", true);
		
		// Both saved values default to true. On a first launch the boxes start checked, the screen
		// stays on and the window is fullscreen.
		CheckBox pantallaCompletaBox = (CheckBox) findViewById(R.id.pantallaCompleta);
		pantallaCompletaBox.setChecked(pantCompleta);

		CheckBox pantallaEncendidaBox = (CheckBox) findViewById(R.id.pantallaEncendida);
		pantallaEncendidaBox.setChecked(pantEncendida);
		
		// The keep-on flag is only added here. When the value is false, no clear call is made.
		if (pantEncendida)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setBrillo(pantEncendida);
		
		if (pantCompleta){
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		setPantalla(pantCompleta);

		// Each button only forwards to its matching lanzar method.
		bAyuda=(Button) findViewById(R.id.ayuda);
		bAyuda.setOnClickListener (new OnClickListener(){
			public void onClick(View view){
				lanzarAyuda();
			}

		});

		bEscribeFeria=(Button) findViewById(R.id.feriaActual);
		bEscribeFeria.setOnClickListener (new OnClickListener(){
			public void onClick(View view){
				lanzarFeria();
			}
		});

		bLanzarBreviario=(Button) findViewById(R.id.breviario);
		bLanzarBreviario.setOnClickListener (new OnClickListener(){
			public void onClick(View view){
				lanzarBreviario();
			}
		});

		blanzarPreferencias=(Button) findViewById(R.id.buttonpreferencias);
		blanzarPreferencias.setOnClickListener (new OnClickListener(){
			public void onClick(View view){
				lanzarPreferencias();
			}
		});
	}

	////////////////////////////////
	////////////////////// MENU ////
	////////////////////////////////

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.activity_main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent i;
		// Returns true for every item id, including ids not listed. The preferencias entry opens
		// the same activity as the preferences button.
		switch (item.getItemId()) {
		case R.id.preferencias:
			i = new Intent(this, Preferencias.class);
			startActivity(i);
			break;
		case R.id.acercaDe:
			lanzarAcercaDe();
			break;
		}
		return true;
	} 


	public void lanzarAcercaDe() {
		Intent i = new Intent(this, AcercaDe.class);
		startActivity(i);
	}

	public void lanzarPreferencias(){
		Intent i = new Intent(this, Preferencias.class);
		startActivity(i);
	}

	public void lanzarBreviario(){
		Intent i = new Intent(this, Breviario.class);
		
		// Reads the checkboxes as they are at the moment of the click rather than MyPrefsFile,
		// then sends both values as extras. The fields are looked up again on every launch.
		pantallaEncendida = (CheckBox) findViewById(R.id.pantallaEncendida);
		pantallaCompleta = (CheckBox) findViewById(R.id.pantallaCompleta);
		i.putExtra("pantallaOn",pantallaEncendida.isChecked());
		i.putExtra("pantallaFull",pantallaCompleta.isChecked());		
		startActivity(i);
	}

	public void lanzarFeria(){
		Intent i = new Intent(this, EscribeFeria.class);
		
		// Pantalla activa
		pantallaEncendida = (CheckBox) findViewById(R.id.pantallaEncendida);
		// The same two extras as for the breviary. EscribeFeria reads both in onCreate.
		pantallaCompleta = (CheckBox) findViewById(R.id.pantallaCompleta);
		i.putExtra("pantallaOn",pantallaEncendida.isChecked());
		i.putExtra("pantallaFull",pantallaCompleta.isChecked());
		
		startActivity(i);
	}

	public void lanzarAyuda(){
		Intent i = new Intent(this, Ayuda.class);
		
		// Pantalla activa
		pantallaEncendida = (CheckBox) findViewById(R.id.pantallaEncendida);
		// Ayuda reads the same pantallaOn and pantallaFull extras to set up its window.
		pantallaCompleta = (CheckBox) findViewById(R.id.pantallaCompleta);
		i.putExtra("pantallaOn",pantallaEncendida.isChecked());
		i.putExtra("pantallaFull",pantallaCompleta.isChecked());

		startActivity(i);
	}


	////////////////////////////////

	public void comprobarCheckbox (View view) {

		// The cast requires a CheckBox, and any other view throws ClassCastException. Only the
		// three ids below have any effect.
		boolean checked = ((CheckBox) view).isChecked();
		AudioManager audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// Check which checkbox was clicked
		switch(view.getId()) {
		case R.id.silencio:
			if (checked) {
				audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
			} else {
				// Unchecking always sets normal mode, not the mode in place before. For example,
				// if the ringer was on vibrate, checking and then unchecking leaves it on normal.
				audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			}
			break;

		case R.id.pantallaEncendida:
			if (checked) {
				// The window changes at once. The choice is committed to MyPrefsFile so that the
				// next onCreate restores the same state.
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("pantEncendida", true); // Se guarda la última posición seleccionada
				// Commit the edits!
				editor.commit();
			} else {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				//Guardando preferencias
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("pantEncendida", false); // Se guarda la última posición seleccionada
				// Commit the edits!
				editor.commit();
			}
			break;

		case R.id.pantallaCompleta:
			if (checked) {
				// Clears the force-not-fullscreen flag before adding fullscreen, because it would
				// otherwise override FLAG_FULLSCREEN. The saved value then restores this state on
				// the next start.
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("pantCompleta", true); // Se guarda la última posición seleccionada
				// Commit the edits!
				editor.commit();
			} else {
				// Reverses the pair, removing fullscreen and forcing the status bar to show.
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("pantCompleta", false); // Se guarda la última posición seleccionada
				// Commit the edits!
				editor.commit();
			}
			break;
		}
	}





	////////////////////////////
	// GETTER AND SETTER
	// Gestionan las variables que
	//contienen el estado de 
	//los componentes de la pantalla principal.
	///////////////////////////

	public Boolean getSonido() {
		// Null until setSonido is called, and onCreate does not call it.
		return statusSonido;
	}
	public void setSonido (Boolean sonido) {
		statusSonido = sonido;
	}

	public Boolean getBrillo() {
		// Holds the pantEncendida value passed to setBrillo in onCreate.
		return statusBrillo;
	}
	public void setBrillo (Boolean brillo) {
		statusBrillo = brillo;
	}

	public Boolean getPantalla() {
		// Holds the pantCompleta value passed to setPantalla in onCreate.
		return statusPantalla;
	}
	public void setPantalla (Boolean pantalla) {
		statusPantalla = pantalla;
	}

}
