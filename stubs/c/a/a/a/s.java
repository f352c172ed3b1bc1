// Stand-in for Play Billing's canned results (obfuscated c.a.a.a.s).
package c.a.a.a;

public final class s {
    public static final e b = new e(3, "Billing service unavailable on device.");
    public static final e c = new e(5, "Client is already in the process of connecting to billing service.");
    public static final e e = new e(5, "Invalid purchase token or SKU type.");
    public static final e f = new e(-2, "Client does not support extra params.");
    public static final e g = new e(-2, "Client does not support offer id tokens.");
    public static final e j = new e(0, "");
    public static final e k = new e(-1, "Service connection is disconnected.");
    public static final e l = new e(-3, "Timeout communicating with service.");
    public static final e m = new e(-2, "Client does not support subscriptions.");
    public static final e n = new e(-2, "Client does not support subscriptions update.");
    public static final e o = new e(-2, "Client does not support multi-item purchases.");

    private s() {
    }
}
