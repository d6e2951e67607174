/*
 * Drives the start screen through Robolectric: `abrir` builds a fresh, fully set-up
 * `MainActivity`, `caja` reads its check boxes and `flags` masks the window flags those boxes
 * govern. The tests check how the boxes start out, given the ringer mode and the stored state.
 * They check that clicks on the screen boxes are saved, so a later `abrir` in the same test sees
 * them, and that the clicks switch the window flags. They also check that the silence box switches
 * the ringer, that each button starts its screen with the box values as extras, and that the menu
 * opens two screens.
 */
package rcr.liturgia.horarum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static final int ENCENDIDA = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
	static final int COMPLETA = WindowManager.LayoutParams.FLAG_FULLSCREEN;
	static final int NO_COMPLETA = WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;

	static MainActivity abrir() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static CheckBox caja(MainActivity actividad, int id) {
		return (CheckBox) actividad.findViewById(id);
	}

	/** The window's flags that the boxes govern. */
	static int flags(Activity actividad) {
		// Masking keeps any other window flag out of the comparison. For example, with both screen
		// boxes checked the result is `ENCENDIDA | COMPLETA`, whatever else the window sets.
		return actividad.getWindow().getAttributes().flags & (ENCENDIDA | COMPLETA | NO_COMPLETA);
	}

	private AudioManager audio() {
		return (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
	}

	@Test
	public void sinNadaGuardadoYEnSilencioMarcaLasTresCajas() {
		// The ringer is set before the activity is built, because the silence box takes its
		// initial state from the ringer mode when the screen opens; with the default ringer it
		// starts unchecked.
		audio().setRingerMode(AudioManager.RINGER_MODE_SILENT);
		MainActivity actividad = abrir();
		assertTrue(caja(actividad, R.id.silencio).isChecked());
		assertTrue(caja(actividad, R.id.pantallaEncendida).isChecked());
		assertTrue(caja(actividad, R.id.pantallaCompleta).isChecked());
		assertEquals(ENCENDIDA | COMPLETA, flags(actividad));
	}

	@Test
	public void lasCajasDePantallaGuardanSuEstadoYCambianLosFlags() {
		MainActivity actividad = abrir();
		assertFalse(caja(actividad, R.id.silencio).isChecked());
		// Both boxes start checked, so these clicks uncheck them. That clears keep-on and full
		// screen and leaves the force-not-fullscreen flag on this same instance.
		caja(actividad, R.id.pantallaEncendida).performClick();
		caja(actividad, R.id.pantallaCompleta).performClick();
		assertEquals(NO_COMPLETA, flags(actividad));

		// A new instance must read the saved unchecked state. There, unlike the clicked instance,
		// none of the three masked flags is set, so the result is 0.
		MainActivity siguiente = abrir();
		assertFalse(caja(siguiente, R.id.pantallaEncendida).isChecked());
		assertFalse(caja(siguiente, R.id.pantallaCompleta).isChecked());
		assertEquals(0, flags(siguiente));

		caja(siguiente, R.id.pantallaEncendida).performClick();
		caja(siguiente, R.id.pantallaCompleta).performClick();
		assertEquals(ENCENDIDA | COMPLETA, flags(siguiente));
		// Each `abrir()` call builds yet another instance, so these checks prove the re-checked
		// state was saved too.
		assertTrue(caja(abrir(), R.id.pantallaEncendida).isChecked());
		assertTrue(caja(abrir(), R.id.pantallaCompleta).isChecked());
	}

	@Test
	public void laCajaSilencioCambiaElTimbre() {
		CheckBox silencio = caja(abrir(), R.id.silencio);
		// The first click checks the box and silences the ringer; the second unchecks it and
		// restores normal mode.
		silencio.performClick();
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio().getRingerMode());
		silencio.performClick();
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio().getRingerMode());
	}

	@Test
	public void cadaBotonAbreSuPantallaConLasCajas() {
		MainActivity actividad = abrir();
		// Only full screen is unchecked, so the expected extras are pantallaOn true and
		// pantallaFull false. The defaults passed to `getBooleanExtra` are the opposite values, so
		// a missing extra fails the test.
		caja(actividad, R.id.pantallaCompleta).performClick();
		int[] botones = {R.id.breviario, R.id.feriaActual, R.id.ayuda};
		Class<?>[] pantallas = {Breviario.class, EscribeFeria.class, Ayuda.class};
		for (int i = 0; i < botones.length; i++) {
			actividad.findViewById(botones[i]).performClick();
			// `getNextStartedActivity` takes the queued intent off, so each pass sees only the
			// intent from its own button.
			Intent intent = shadowOf(actividad).getNextStartedActivity();
			assertEquals(pantallas[i].getName(), intent.getComponent().getClassName());
			assertTrue(intent.getBooleanExtra("pantallaOn", false));
			assertFalse(intent.getBooleanExtra("pantallaFull", true));
		}
		actividad.findViewById(R.id.buttonpreferencias).performClick();
		assertEquals(Preferencias.class.getName(),
				shadowOf(actividad).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void elMenuAbrePreferenciasYAcercaDe() {
		MainActivity actividad = abrir();
		Menu menu = new RoboMenu(actividad);
		actividad.onCreateOptionsMenu(menu);
		// The inflated menu must hold exactly two items: preferences and about.
		assertEquals(2, menu.size());

		actividad.onOptionsItemSelected(menu.findItem(R.id.preferencias));
		assertEquals(Preferencias.class.getName(),
				shadowOf(actividad).getNextStartedActivity().getComponent().getClassName());

		actividad.onOptionsItemSelected(menu.findItem(R.id.acercaDe));
		Intent intent = shadowOf(actividad).getNextStartedActivity();
		assertEquals(AcercaDe.class.getName(), intent.getComponent().getClassName());
		AcercaDe acercaDe = Robolectric.buildActivity(AcercaDe.class, intent).setup().get();
		ViewGroup contenido = (ViewGroup) acercaDe.findViewById(android.R.id.content);
		// The about text is taken as the second child of the first child of the content view. The
		// check fails if that layout is rearranged.
		TextView texto = (TextView) ((ViewGroup) contenido.getChildAt(0)).getChildAt(1);
		assertTrue(texto.getText().toString().startsWith("Liturgia de las Horas"));
	}
}
