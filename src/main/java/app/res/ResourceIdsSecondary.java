package app.res;

/**
 * Same shape as the primary table: static, non-final int fields in an abstract class. They are
 * read at run time, cannot be used as switch case labels, and can be reassigned by any caller.
 */
public abstract class ResourceIdsSecondary {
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
    public static int resourceN = 2131558499;
    public static int resourceO = 2131558500;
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
     * Numbering is not sequential: resourceLowerA (2131558428) is smaller than resourceA
     * (2131558456), and values skip, for example from 2131558462 to 2131558471. Look up each field
     * by name; do not compute neighbours.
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
    public static int resourceLowerH = 2131558436;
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
    public static int resourceLowerP0 = 2131558604;
    public static int resourceLowerQ = 2131558446;
    public static int resourceLowerQ0 = 2131558605;
    public static int resourceLowerR = 2131558447;
    public static int resourceLowerR0 = 2131558629;
    /**
     * From resourceLowerS to resourceLowerZ there is no matching 0-suffixed field, unlike the
     * letters before them.
     */
    public static int resourceLowerS = 2131558448;
    public static int resourceLowerT = 2131558449;
    public static int resourceLowerU = 2131558450;
    public static int resourceLowerV = 2131558451;
    public static int resourceLowerW = 2131558452;
    public static int resourceLowerX = 2131558453;
    public static int resourceLowerY = 2131558454;
    public static int resourceLowerZ = 2131558455;
    public static int activity_splash_v_1 = R.layout.activity_splash_v_1;
    public static int activity_on_boarding = R.layout.activity_on_boarding;
}
