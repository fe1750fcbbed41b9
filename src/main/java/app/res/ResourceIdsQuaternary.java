package app.res;

public abstract class ResourceIdsQuaternary {
    /**
     * Same pattern as the other tables: non-final static ints, read at run time and unusable as
     * switch case labels. Values are not in declaration order; for example, resourceLowerA
     * (2132017203) is smaller than resourceA (2132017386).
     */
    public static int resourceA = 2132017386;
    public static int resourceA0 = 2132018005;
    public static int resourceB = 2132017387;
    public static int resourceB0 = 2132018012;
    public static int resourceC = 2132017391;
    public static int resourceC0 = 2132018014;
    public static int resourceD = 2132017392;
    public static int resourceD0 = 2132018017;
    public static int resourceE = 2132017396;
    public static int resourceE0 = 2132018028;
    public static int resourceF = 2132017406;
    public static int resourceF0 = 2132018029;
    public static int resourceG = 2132017413;
    public static int resourceG0 = 2132018030;
    public static int resourceH = 2132017414;
    public static int resourceH0 = 2132018033;
    public static int resourceI = 2132017422;
    public static int resourceI0 = 2132018037;
    public static int resourceJ = 2132017425;
    public static int resourceJ0 = 2132018045;
    public static int resourceK = 2132017435;
    public static int resourceK0 = 2132018059;
    public static int resourceL = 2132017661;
    public static int resourceL0 = 2132018060;
    public static int resourceM = 2132017684;
    public static int resourceM0 = 2132018065;
    public static int resourceN = 2132017688;
    public static int resourceN0 = 2132018066;
    public static int resourceO = 2132017805;
    public static int resourceO0 = 2132018067;
    public static int resourceP = 2132017811;
    public static int resourceP0 = 2132018069;
    public static int resourceQ = 2132017812;
    public static int resourceQ0 = 2132018070;
    /**
     * From resourceR to resourceZ there is no 0-suffixed partner field. Only resourceA to
     * resourceQ have one.
     */
    public static int resourceR = 2132017813;
    public static int resourceS = 2132017817;
    public static int resourceT = 2132017818;
    public static int resourceU = 2132017822;
    public static int resourceV = 2132017823;
    public static int resourceW = 2132017824;
    public static int resourceX = 2132017830;
    public static int resourceY = 2132017835;
    public static int resourceZ = 2132017837;
    public static int resourceLowerA = 2132017203;
    public static int resourceLowerA0 = 2132017842;
    public static int resourceLowerB = 2132017204;
    public static int resourceLowerB0 = 2132017844;
    public static int resourceLowerC = 2132017231;
    public static int resourceLowerC0 = 2132017845;
    public static int resourceLowerD = 2132017246;
    public static int resourceLowerD0 = 2132017846;
    public static int resourceLowerE = 2132017270;
    public static int resourceLowerE0 = 2132017847;
    public static int resourceLowerF = 2132017276;
    public static int resourceLowerF0 = 2132017848;
    public static int resourceLowerG = 2132017300;
    public static int resourceLowerG0 = 2132017862;
    public static int resourceLowerH = 2132017304;
    public static int resourceLowerH0 = 2132017863;
    public static int resourceLowerI = 2132017305;
    public static int resourceLowerI0 = 2132017864;
    public static int resourceLowerJ = 2132017306;
    public static int resourceLowerJ0 = 2132017868;
    public static int resourceLowerK = 2132017330;
    public static int resourceLowerK0 = 2132017898;
    public static int resourceLowerL = 2132017332;
    public static int resourceLowerL0 = 2132017909;
    public static int resourceLowerM = 2132017333;
    public static int resourceLowerM0 = 2132017914;
    public static int resourceLowerN = 2132017336;
    public static int resourceLowerN0 = 2132017946;
    public static int resourceLowerO = 2132017351;
    public static int resourceLowerO0 = 2132017947;
    public static int resourceLowerP = 2132017354;
    public static int resourceLowerP0 = 2132017948;
    public static int resourceLowerQ = 2132017357;
    public static int resourceLowerQ0 = 2132017949;
    public static int resourceLowerR = 2132017358;
    public static int resourceLowerR0 = 2132017978;
    public static int resourceLowerS = 2132017359;
    public static int resourceLowerS0 = 2132017979;
    public static int resourceLowerT = 2132017361;
    public static int resourceLowerT0 = 2132017981;
    public static int resourceLowerU = 2132017364;
    public static int resourceLowerU0 = 2132017983;
    public static int resourceLowerV = 2132017365;
    public static int resourceLowerV0 = 2132017995;
    public static int resourceLowerW = 2132017368;
    public static int resourceLowerW0 = 2132017996;
    public static int resourceLowerX = 2132017383;
    public static int resourceLowerX0 = 2132017997;
    public static int resourceLowerY = 2132017384;
    public static int resourceLowerY0 = 2132017998;
    public static int resourceLowerZ = 2132017385;
    public static int resourceLowerZ0 = 2132018004;
    public static int active_devices_title = R.string.active_devices_title;
    public static int please_check_your_internet_connection = R.string.please_check_your_internet_connection;
    public static int you_logged_out = R.string.you_logged_out;
    public static int you_will_be_logged_out_from_all_of_your_connected_devices = R.string.you_will_be_logged_out_from_all_of_your_connected_devices;
    public static int vpn_protocol = R.string.vpn_protocol;
    public static int support_email_subject = R.string.support_email_subject;
    public static int help_title = R.string.help_title;
}
