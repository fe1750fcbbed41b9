/*
 * Holds two groups of public static int identifiers that other code reads by name: a block of
 * fixed integer literals and a block copied from fields of R.layout when the class is initialized.
 * The class is abstract and declares no methods or constructors of its own, so it is used only
 * through its static fields and never instantiated. None of the fields is final, so any code can
 * reassign one, and every later read sees the new value instead of the initializer.
 */
package app.res;

public abstract class ResourceIdsSecondary {
    /**
     * The upper-case fields hold literals that rise with the letter but are not contiguous:
     * resourceA through resourceG run from 2131558456 to 2131558462, then resourceH jumps to
     * 2131558471. There is no resourceN or resourceO, so code must not assume one id per letter or
     * a dense sequence.
     */
    public static int resourceA = 2131558456;
    public static int resourceB = 2131558457;
    public static int resourceC = 2131558458;
    public static int resourceD = 2131558459;
    public static int resourceE = 2131558460;
    public static int resourceF = 2131558461;
    public static int resourceG = 2131558462;
    public static int resourceH = 2131558471;
    public static int resourceI = 2131558472;
    public static int resourceJ = 2131558473;
    public static int resourceK = 2131558492;
    public static int resourceL = 2131558494;
    public static int resourceM = 2131558498;
    public static int resourceP = 2131558501;
    public static int resourceQ = 2131558503;
    public static int resourceR = 2131558504;
    public static int resourceS = 2131558505;
    public static int resourceT = 2131558506;
    public static int resourceU = 2131558507;
    public static int resourceV = 2131558508;
    public static int resourceW = 2131558512;
    public static int resourceX = 2131558513;
    public static int resourceY = 2131558514;
    public static int resourceZ = 2131558515;
    /**
     * Lower-case fields pair a plain name with a 0-suffixed name taken from a separate run of
     * literals. For example, resourceLowerA is 2131558428 while resourceLowerA0 is 2131558516, so
     * the two are distinct ids and not aliases of each other.
     */
    public static int resourceLowerA = 2131558428;
    public static int resourceLowerA0 = 2131558516;
    public static int resourceLowerB = 2131558429;
    public static int resourceLowerB0 = 2131558517;
    public static int resourceLowerC = 2131558430;
    public static int resourceLowerC0 = 2131558518;
    public static int resourceLowerD = 2131558431;
    public static int resourceLowerD0 = 2131558522;
    public static int resourceLowerE = 2131558432;
    public static int resourceLowerE0 = 2131558523;
    public static int resourceLowerF = 2131558433;
    public static int resourceLowerF0 = 2131558524;
    public static int resourceLowerG = 2131558434;
    public static int resourceLowerG0 = 2131558525;
    /**
     * Only the 0-suffixed form exists for H, and from S onward only the plain form exists, so a
     * lookup by letter has to check which variant is actually declared.
     */
    public static int resourceLowerH0 = 2131558527;
    public static int resourceLowerI = 2131558437;
    public static int resourceLowerI0 = 2131558528;
    public static int resourceLowerJ = 2131558438;
    public static int resourceLowerJ0 = 2131558529;
    public static int resourceLowerK = 2131558439;
    public static int resourceLowerK0 = 2131558532;
    public static int resourceLowerL = 2131558440;
    public static int resourceLowerL0 = 2131558533;
    public static int resourceLowerM = 2131558441;
    public static int resourceLowerM0 = 2131558535;
    public static int resourceLowerN = 2131558443;
    public static int resourceLowerN0 = 2131558536;
    public static int resourceLowerO = 2131558444;
    public static int resourceLowerO0 = 2131558544;
    public static int resourceLowerP = 2131558445;
    /**
     * The 0-suffixed run is sparse: it goes from 2131558544 at resourceLowerO0 to 2131558604 here,
     * then reaches 2131558629 at resourceLowerR0.
     */
    public static int resourceLowerP0 = 2131558604;
    public static int resourceLowerQ = 2131558446;
    public static int resourceLowerQ0 = 2131558605;
    public static int resourceLowerR = 2131558447;
    public static int resourceLowerR0 = 2131558629;
    public static int resourceLowerS = 2131558448;
    public static int resourceLowerT = 2131558449;
    public static int resourceLowerU = 2131558450;
    public static int resourceLowerV = 2131558451;
    public static int resourceLowerW = 2131558452;
    public static int resourceLowerX = 2131558453;
    public static int resourceLowerY = 2131558454;
    /**
     * The plain lower-case run ends at 2131558455, directly below resourceA at 2131558456, so the
     * two runs meet without overlapping.
     */
    public static int resourceLowerZ = 2131558455;
    /**
     * From here on, each field copies the value of an R.layout field during static initialization,
     * which runs in declaration order the first time this class is initialized. The copied int
     * does not track later changes, so reassigning either side afterwards leaves the other
     * unchanged.
     */
    public static int activity_splash_v_1 = R.layout.activity_splash_v_1;
    public static int activity_on_boarding = R.layout.activity_on_boarding;
    public static int activity_article = R.layout.activity_article;
    public static int activity_choose_locations = R.layout.activity_choose_locations;
    public static int activity_congrats = R.layout.activity_congrats;
    public static int activity_continue_guest = R.layout.activity_continue_guest;
    public static int activity_create_acc = R.layout.activity_create_acc;
    public static int activity_create_acc_id = R.layout.activity_create_acc_id;
    public static int activity_kill_switch = R.layout.activity_kill_switch;
    public static int activity_login_new = R.layout.activity_login_new;
    public static int activity_login_password = R.layout.activity_login_password;
    public static int activity_login_scanner = R.layout.activity_login_scanner;
    public static int activity_login_with_account = R.layout.activity_login_with_account;
    public static int activity_notification_permision = R.layout.activity_notification_permision;
    public static int activity_premium = R.layout.activity_premium;
    public static int activity_premium_new = R.layout.activity_premium_new;
    public static int activity_register = R.layout.activity_register;
    public static int activity_report_issue = R.layout.activity_report_issue;
    public static int activity_search_locations = R.layout.activity_search_locations;
    public static int activity_set_password = R.layout.activity_set_password;
    public static int activity_split_tunneling = R.layout.activity_split_tunneling;
    public static int activity_splittunneling_new = R.layout.activity_splittunneling_new;
    public static int activity_unsupported_region = R.layout.activity_unsupported_region;
    public static int activity_verify_otp = R.layout.activity_verify_otp;
    public static int activity_vpn_permision = R.layout.activity_vpn_permision;
    public static int activity_vpn_protcol = R.layout.activity_vpn_protcol;
    public static int chat_fragment = R.layout.chat_fragment;
    public static int child_servers_layout = R.layout.child_servers_layout;
    public static int fragment_account = R.layout.fragment_account;
    public static int fragment_connection = R.layout.fragment_connection;
    public static int fragment_excluded_apps = R.layout.fragment_excluded_apps;
    public static int fragment_help = R.layout.fragment_help;
    public static int fragment_vpn_settings = R.layout.fragment_vpn_settings;
    public static int free_servers_layout = R.layout.free_servers_layout;
    public static int loader_dialog = R.layout.loader_dialog;
    public static int parent_server_layout = R.layout.parent_server_layout;
    public static int server_bottom_sheet_layout = R.layout.server_bottom_sheet_layout;
    /**
     * Some fields here are renamed from their source, for example activityMain reads
     * R.layout.activity_main and drawerLayout reads R.layout.drawer_layout, so searching this
     * class for the source name will not find them.
     */
    public static int activityMain = R.layout.activity_main;
    public static int drawerLayout = R.layout.drawer_layout;
    /**
     * Naming is mixed in this block: dialog_logout_device and dialog_tax keep their source names,
     * while dialogConfirm, dialogLanguage and dialogMessage are camelCase.
     */
    public static int dialog_logout_device = R.layout.dialog_logout_device;
    public static int dialogConfirm = R.layout.dialog_confirm;
    public static int dialogLanguage = R.layout.dialog_language;
    public static int dialogMessage = R.layout.dialog_message;
    public static int dialog_tax = R.layout.dialog_tax;
}
