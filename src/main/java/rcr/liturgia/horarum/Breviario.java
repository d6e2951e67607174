/*
 * Opens the breviary's starting page in a Cordova web view, with the reader's settings appended as
 * a query string. It sets the window up from the pantallaFull and pantallaOn extras sent by
 * MainActivity. onCreate fixes the orientation, applies the flags, reads the package's default
 * preferences file and loads the page. Afterwards onKeyDown forwards the volume keys to that page
 * as document events.
 */
package rcr.liturgia.horarum;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.apache.cordova.CordovaActivity;

public class Breviario extends CordovaActivity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Bundle extras = getIntent().getExtras();
     
        // Locks the requested orientation to the one in effect when the activity starts. A
        // portrait start stays portrait even if the device is rotated.
        this.setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // Pantalla completa
        if (extras.getBoolean("pantallaFull")){
            // Only one of the two fullscreen flags is left set, since FLAG_FORCE_NOT_FULLSCREEN
            // would override FLAG_FULLSCREEN.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else {
	        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}

        // Uses the package's default preferences file name. An unset key yields the literal beside
        // it, such as 12 for tamanotexto.
        SharedPreferences pref = getSharedPreferences("rcr.liturgia.horarum_preferences", Context.MODE_PRIVATE);
        String fondo = pref.getString("fondo", "1");
        String tamanotexto = pref.getString("tamanotexto", "12");
        String avance = pref.getString("avance", "100");
        String tipoletra = pref.getString("tipoletra", "0");
        String tamanorubrica = pref.getString("tamanorubrica", "80");
        String segundoidioma = pref.getString("segundoidioma", "1");
        String presentaciontexto = pref.getString("presentaciontexto", "2");
        String presentacionsalmos = pref.getString("presentacionsalmos", "2");
        String presentacionpestanas = pref.getString("presentacionpestanas", "0");
        String presentacionbotones = pref.getString("presentacionbotones", "0");
        String botoneszurdos = pref.getString("botoneszurdos", "0");
        // Builds eleven key=value pairs joined by &, in a fixed order. Values are inserted without
        // any change.
        String coletilla="fondo=" + fondo + "&tamanotexto=" + tamanotexto + "&avance=" + avance + "&tipoletra=" + tipoletra + "&tamanorubrica=" + tamanorubrica + "&segundoidioma=" + segundoidioma + "&presentaciontexto=" + presentaciontexto+ "&presentacionsalmos=" + presentacionsalmos + "&presentacionpestanas=" + presentacionpestanas + "&presentacionbotones=" + presentacionbotones + "&botoneszurdos=" + botoneszurdos;
        // The page name here is fixed as comenzar.html and does not read the menus preference.
        // With defaults the URL ends comenzar.html?fondo=1&tamanotexto=12&...
        super.loadUrl("file:///android_asset/www/breviario/comenzar"+".html"+"?"+coletilla);        

        
        // Pantalla encendida
        if (extras.getBoolean("pantallaOn")){
        	// The display stays on while this window is shown only when pantallaOn is true.
        	// Otherwise the flag is cleared.
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else {
        	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	}
        
        
        // Pantalla completa
        if (extras.getBoolean("pantallaFull")){
            // Applies the same fullscreen choice once more after the page load has begun, with the
            // same outcome as before.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else {
	        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
   
    }
    

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both volume keys are consumed, so the ringer and media volume do not change. The web
        // page gets volumedownbutton or volumeupbutton instead, fired through Cordova.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
	         loadUrl("javascript:cordova.fireDocumentEvent('volumedownbutton');");
	         return true;
      	} else
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
        	// Para recoger el evento pulsado por el usuario en la interfaz web con javascript dentro del html
	         loadUrl("javascript:cordova.fireDocumentEvent('volumeupbutton');");
	         return true;
        }
        // Returns true for all remaining keys as well, without calling the superclass handler.
        return true;
    }
}
