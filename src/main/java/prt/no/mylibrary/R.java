package prt.no.mylibrary;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name                                = 2131689849;
        public static final int serial_dialog_noPermissions             = 2131690014;

        private string() {}
    }
}
