/*
 * Sets every list setting on the preferences screen to a value different from its current one. It
 * then checks that the breviary and current-feria screens put exactly those values, in `CLAVES`
 * order, into the query of the URL they load. The values are saved by `setValue` and read by the
 * later screens, which are opened through the start screen.
 */
package rcr.liturgia.horarum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenciasTest {

	/**
	 * Keys in the order they must appear in the page query; `menus` is left out on purpose.
	 */
	private static final String[] CLAVES = {"fondo", "tamanotexto", "avance", "tipoletra", "tamanorubrica",
			"segundoidioma", "presentaciontexto", "presentacionsalmos", "presentacionpestanas",
			"presentacionbotones", "botoneszurdos"};

	@SuppressWarnings("deprecation")
	@Test
	public void loElegidoLlegaALaSiguientePagina() {
		MainActivity inicio = MainActivityTest.abrir();
		inicio.findViewById(R.id.buttonpreferencias).performClick();
		Intent intent = shadowOf(inicio).getNextStartedActivity();
		Preferencias preferencias = Robolectric.buildActivity(Preferencias.class, intent).setup().get();

		StringBuilder consulta = new StringBuilder();
		for (String clave : CLAVES) {
			ListPreference lista = (ListPreference) preferencias.findPreference(clave);
			CharSequence[] valores = lista.getEntryValues();
			// Picks the second entry value when the first one is current, otherwise the first. For
			// example, with current value `valores[0]` the choice is `valores[1]`, so each setting
			// really changes. Each list needs at least two values.
			String elegido = valores[valores[0].equals(lista.getValue()) ? 1 : 0].toString();
			lista.setValue(elegido);
			// Puts `&` before every pair except the first, matching the format of `AJUSTES`.
			consulta.append(consulta.length() == 0 ? "" : "&").append(clave).append('=').append(elegido);
		}
		ListPreference menus = (ListPreference) preferencias.findPreference("menus");
		// `menus` stays at its `.html` value and does not appear in the query.
		assertEquals(".html", menus.getValue());

		Activity breviario = PaginasTest.abrirDesde(R.id.breviario, true);
		assertEquals("file:///android_asset/www/breviario/comenzar.html?" + consulta, PaginasTest.ultimaUrl(breviario));
		Activity feria = PaginasTest.abrirDesde(R.id.feriaActual, true);
		assertEquals("file:///android_asset/www/breviario/feria_actual.html?" + consulta, PaginasTest.ultimaUrl(feria));
	}
}
