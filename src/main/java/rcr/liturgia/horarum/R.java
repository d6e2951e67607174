package rcr.liturgia.horarum;

public final class R {
    public static final class array {
        public static final int avanceTextos=0x7f07000e;
        public static final int avanceValores=0x7f07000f;
        public static final int formatoBotonesupdown=0x7f070011;
        public static final int formatoBotonesupdownValores=0x7f070012;
        public static final int formatoPestanas=0x7f07000c;
        public static final int formatoPestanasValores=0x7f07000d;
        public static final int formatoPresentacion=0x7f07000a;
        public static final int formatoPresentacionValores=0x7f07000b;
        public static final int menusTextos=0x7f070010;
        public static final int menusValores=0x7f070013;
        public static final int segundoIdioma=0x7f070008;
        public static final int segundoIdiomaValores=0x7f070009;
        public static final int tamanoLetraRubrica=0x7f070006;
        public static final int tamanoLetraRubricaValores=0x7f070007;
        public static final int tamanoLetraTexto=0x7f070004;
        public static final int tamanoLetraTextoValores=0x7f070005;
        public static final int tipoFondo=0x7f070000;
        public static final int tipoLetraTexto=0x7f070002;
        public static final int tipoLetraValores=0x7f070003;
        public static final int tiposFondoValores=0x7f070001;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class dimen {
        public static final int padding_large=0x7f080002;
        public static final int padding_medium=0x7f080001;
        public static final int padding_small=0x7f080000;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int ic_action_next_item=0x7f020001;
        public static final int ic_action_previous_item=0x7f020002;
        public static final int ic_action_remove=0x7f020003;
        public static final int ic_action_search=0x7f020004;
        public static final int ic_launcher=0x7f020005;
    }
    public static final class id {
        public static final int TextView01=0x7f0b000a;
        public static final int TextView02=0x7f0b0008;
        public static final int TextView03=0x7f0b0009;
        public static final int TextView04=0x7f0b0000;
        public static final int acercaDe=0x7f0b000c;
        public static final int ayuda=0x7f0b0006;
        public static final int breviario=0x7f0b0004;
        public static final int buttonpreferencias=0x7f0b0007;
        public static final int feriaActual=0x7f0b0005;
        public static final int pantallaCompleta=0x7f0b0003;
        public static final int pantallaEncendida=0x7f0b0002;
        public static final int preferencias=0x7f0b000b;
        public static final int silencio=0x7f0b0001;
    }
    public static final class layout {
        public static final int acercade=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int breviario=0x7f030002;
        public static final int escribeferia=0x7f030003;
        public static final int misal=0x7f030004;
    }
    public static final class menu {
        public static final int activity_main_menu=0x7f0a0000;
    }
    public static final class string {
        public static final int acercaDe=0x7f050004;
        public static final int app_name=0x7f050001;
        public static final int ga_trackingId=0x7f050000;
        public static final int hello_world=0x7f050002;
        public static final int menu_settings=0x7f050003;
        public static final int title_activity_main=0x7f050005;
    }
    public static final class style {
        public static final int AppTheme=0x7f090000;
    }
    public static final class xml {
        public static final int config=0x7f040000;
        public static final int preferencias=0x7f040001;
    }
}
