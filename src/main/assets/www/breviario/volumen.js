// Shared by the pages: the app sends the volume keys as Cordova document events, and each moves
// the page by the "avance" setting of the query string, a percent of the window's height.
var avance = parseInt(new URLSearchParams(location.search).get('avance'), 10) || 100;

function desplazar(sentido) {
	window.scrollBy(0, sentido * window.innerHeight * avance / 100);
}

document.addEventListener('volumedownbutton', function () { desplazar(1); }, false);
document.addEventListener('volumeupbutton', function () { desplazar(-1); }, false);
