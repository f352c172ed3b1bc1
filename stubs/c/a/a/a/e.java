// Stand-in for Play Billing's result (obfuscated c.a.a.a.e): a response code and a debug message.
package c.a.a.a;

public class e {
    public int a;
    public String b = "";

    public e() {
    }

    public e(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }
}
