/*
 * Opens each page screen the way the start screen does, by clicking its button and building the
 * started activity from that same intent. Each screen must load its HTML asset into the WebView
 * with the settings appended as a query string. It must carry over the window flags from the start
 * screen's boxes and forward the volume keys to the page as Cordova document events. The asset
 * checks confirm that each page loads the two scripts that receive those events.
 */
package rcr.liturgia.horarum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PaginasTest {

	/**
	 * The query the pages receive when no setting has been changed. The keys appear in the order
	 * the screens append them.
	 */
	static final String AJUSTES = "fondo=1&tamanotexto=12&avance=100&tipoletra=0&tamanorubrica=80&segundoidioma=1"
			+ "&presentaciontexto=2&presentacionsalmos=2&presentacionpestanas=0&presentacionbotones=0&botoneszurdos=0";

	/** Opens the screen that the start screen's button starts, with the intent that button sends. */
	static Activity abrirDesde(int boton, boolean cajasMarcadas) {
		MainActivity inicio = MainActivityTest.abrir();
		// The boxes start checked, so one click on each unchecks both before the page button is
		// pressed.
		if (!cajasMarcadas) {
			MainActivityTest.caja(inicio, R.id.pantallaEncendida).performClick();
			MainActivityTest.caja(inicio, R.id.pantallaCompleta).performClick();
		}
		inicio.findViewById(boton).performClick();
		Intent intent = shadowOf(inicio).getNextStartedActivity();
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> pantalla = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(pantalla, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static String ultimaUrl(Activity pantalla) {
		return shadowOf((WebView) pantalla.findViewById(100)).getLastLoadedUrl();
	}

	private static String leerAsset(Activity pantalla, String ruta) throws Exception {
		try (InputStream entrada = pantalla.getAssets().open(ruta)) {
			// The `\A` delimiter makes the whole stream a single token. An empty asset would make
			// `next()` throw `NoSuchElementException`.
			return new Scanner(entrada, "UTF-8").useDelimiter("\\A").next();
		}
	}

	private void comprobar(int boton, String pagina) throws Exception {
		Activity pantalla = abrirDesde(boton, true);
		String url = "file:///android_asset/www/breviario/" + pagina + "?" + AJUSTES;
		assertEquals(url, ultimaUrl(pantalla));
		assertEquals(MainActivityTest.ENCENDIDA | MainActivityTest.COMPLETA, MainActivityTest.flags(pantalla));

		String html = leerAsset(pantalla, "www/breviario/" + pagina);
		assertTrue(html.contains("<script src=\"../cordova.js\">"));
		assertTrue(html.contains("<script src=\"volumen.js\">"));
		assertTrue(leerAsset(pantalla, "www/cordova.js").contains("fireDocumentEvent"));
		assertTrue(leerAsset(pantalla, "www/breviario/volumen.js").contains("'volumedownbutton'"));

		// `true` means the screen consumed the key. The screen then loads a javascript: URL that
		// fires the matching event, so the last loaded URL changes.
		assertTrue(pantalla.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertEquals("javascript:cordova.fireDocumentEvent('volumedownbutton');", ultimaUrl(pantalla));
		assertTrue(pantalla.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals("javascript:cordova.fireDocumentEvent('volumeupbutton');", ultimaUrl(pantalla));
	}

	@Test
	public void breviarioAbreComenzar() throws Exception {
		comprobar(R.id.breviario, "comenzar.html");
	}

	@Test
	public void feriaActualAbreSuPagina() throws Exception {
		comprobar(R.id.feriaActual, "feria_actual.html");
	}

	@Test
	public void ayudaAbreSuPagina() throws Exception {
		comprobar(R.id.ayuda, "ayuda.html");
	}

	@Test
	public void conLasCajasDesmarcadasLaPaginaQuitaAmbosFlags() {
		Activity pantalla = abrirDesde(R.id.ayuda, false);
		// With both boxes unchecked, only force-not-fullscreen remains among the three flags.
		assertEquals(MainActivityTest.NO_COMPLETA, MainActivityTest.flags(pantalla));
	}

	@Test
	@Config(qualifiers = "land")
	public void enHorizontalCadaPaginaQuedaHorizontal() {
		for (int boton : new int[] {R.id.breviario, R.id.feriaActual, R.id.ayuda}) {
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, abrirDesde(boton, true).getRequestedOrientation());
		}
	}
}
