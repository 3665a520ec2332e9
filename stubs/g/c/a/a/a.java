// Stands in for the R8 string-concatenation outline g.c.a.a.a: working replacement.
package g.c.a.a;

public class a {
    public static String r(String first, String second) {
        return first + second;
    }
}
