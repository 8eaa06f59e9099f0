// Stand-in for the mobile ads SDK's ad request: it carries nothing.
package b.b.b.a.a;

public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
