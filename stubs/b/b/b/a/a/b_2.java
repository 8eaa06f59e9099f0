// Stand-in for the mobile ads SDK's ad listener: e() an ad loaded, a(int) loading failed,
// b() the ad closed.
package b.b.b.a.a;

public class b_2 {
    public void e() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }
}
