/*
 * Holds five mutable int ids that reuse ResourceIdsSecondary's resourceLowerA–E names with
 * different values, so references must name the class.
 */
package app.res;

public abstract class ResourceIdsTertiary {
    public static int resourceLowerA = 2131689475;
    public static int resourceLowerB = 2131689476;
    public static int resourceLowerC = 2131689482;
    public static int resourceLowerD = 2131689483;
    public static int resourceLowerE = 2131689484;
}
